/*
 * Keeps the pager fragment's bars in step with the page the user lands on. When a page is
 * selected, it reads that card's id from the adapter's cursor and stores it on the fragment. It
 * then refreshes the top card bar's title, page counter and favorite icon, and swaps in a new
 * bottom bar built for that card. Scrolling only logs the offsets.
 */
package com.belvilin.views;

import android.content.res.Configuration;
import android.support.v4.view.ViewPager;
import android.util.Log;

import com.belvilin.DrawableIds;
import com.belvilin.ViewIds;
import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.fragments.BottomBarFragment;
import com.belvilin.fragments.CardBarFavoriteToggleListener;
import com.belvilin.fragments.CardBarFragment;
import com.belvilin.fragments.CardPagerAdapter;

final class CardPageChangeListener implements ViewPager.OnPageChangeListener {

	final CardPagerFragment fragment;
	CardPageChangeListener(CardPagerFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public final void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		Log.i("onpage", positionOffset + " " + positionOffsetPixels);
	}

	@Override
	public final void onPageSelected(int position) {
		final CardPagerAdapter adapter = fragment.adapter;
		// The cursor is moved first because the id is read from its current row. The fragment's
		// cardId must be set before the bottom bar below is built from it.
		adapter.cursor.moveToPosition(position);
		fragment.cardId = adapter.cursor.getString(adapter.cursor.getColumnIndex("id"));
		CardBarFragment cardActionBar = fragment.cardActionBar;
		final String cardId = fragment.cardId;
		CharSequence titleText = adapter.getPageTitle(position);

		final int cardCount = adapter.getCount();
		cardActionBar.cardId = cardId;
		cardActionBar.titleView.setText(titleText);
		// The counter is one-based: position 2 of 10 cards shows "3 / 10".
		cardActionBar.pagingView.setText((position + 1) + " / " + cardCount);
		// The favorite icon is refreshed only when the bar has a favorite container, and its new
		// click listener is bound to this card's id.
		if(cardActionBar.favoriteContainer != null) {
			int favoriteResource = CardDatabaseHelper.getInstance().isFavorite(cardId) ? DrawableIds.ic_fav : DrawableIds.ic_fav_gray;
			cardActionBar.favoriteIcon.setImageResource(favoriteResource);
			cardActionBar.favoriteIcon.setOnClickListener(new CardBarFavoriteToggleListener(cardActionBar, cardId));
		}
		
		final android.app.FragmentTransaction transaction = fragment.getChildFragmentManager().beginTransaction();
		BottomBarFragment bottomBarFragment = BottomBarFragment.newInstance(fragment.cardId);
		bottomBarFragment.cardListener = fragment.shareOwner;
		bottomBarFragment.setActivityInfo(fragment.cardListener);
		bottomBarFragment.shareListener = fragment.shareHandler;
		transaction.replace(ViewIds.subactionbar, bottomBarFragment);
		if(fragment.getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
			transaction.hide(bottomBarFragment);
		else
			transaction.show(bottomBarFragment);
		transaction.commit();
	}
}
