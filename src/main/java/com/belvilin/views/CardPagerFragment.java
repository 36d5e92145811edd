/*
 * Fragment that pages through cards with a ViewPager and hosts child fragments for a top card bar,
 * a bottom bar and an optional share sheet. The helper listeners made in the constructor each hold
 * this fragment and act on its fields, so cardId, shareSheet and adapter are shared through
 * package-private fields. onActivityCreated rebuilds state from the argument bundle, creates or
 * rewires the bars, then attaches the adapter and page listener. Back closes the share sheet
 * first, then defers to shareDismissCallback.
 */
package com.belvilin.views;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.belvilin.LayoutIds;
import com.belvilin.ViewIds;
import com.belvilin.app.Constants;
import com.belvilin.app.FeedType;
import com.belvilin.app.SortOrder;
import com.belvilin.fragments.BottomBarFragment;
import com.belvilin.fragments.CardBarFragment;
import com.belvilin.fragments.CardBarTitleCallback;
import com.belvilin.fragments.CardPagerAdapter;
import com.belvilin.fragments.ShareFragment;
import com.belvilin.image.BackPressHandler;
import com.belvilin.image.Callback;

public final class CardPagerFragment extends Fragment implements BackPressHandler {

    Callback dismissListener;
    /**
     * Set from outside. It is copied into the top bar as its left listener in onActivityCreated,
     * so it must be assigned before that runs; handleBackPress also runs it when no share sheet is
     * open.
     */
    public Callback shareDismissCallback;
    String cardId;
	/**
	 * Receives the final share choice. ShareHandler forwards to it with the current cardId, so it
	 * must be set before a share target is picked.
	 */
	public ShareCallback shareCallback;
	int position;
    ViewPager pager;
    public ShareOwner shareOwner;
    Constants cardListener;
    FeedType type;
    String categoryId;
    SortOrder sort;
	private CardBarTitleCallback actionListener;
	CardBarFragment cardActionBar;
	/**
	 * Non-null only while a share sheet is shown; handleBackPress uses it to decide what Back
	 * closes.
	 */
	ShareFragment shareSheet;
	CardPagerAdapter adapter;
	ShareCallback shareHandler;
	Handler handler;

	/**
	 * Each helper holds this fragment and reads its fields when it fires, not values captured
	 * here.
	 */
	public CardPagerFragment() {
		dismissListener = new ShareDismissListener(this);
		handler = new Handler();
		actionListener = new CardPagerTitleListener(this);
		shareHandler = new ShareHandler(this);
	}
	
	/**
	 * Everything needed to rebuild the pager goes into the argument bundle, so it survives
	 * recreation. The keys must match those read back in onActivityCreated().
	 */
	public static CardPagerFragment newInstance(int position, FeedType type, String categoryId, String cardId, SortOrder sort) {
		Bundle bundle = new Bundle();
		bundle.putInt("position", position);
		bundle.putSerializable("type", type);
		bundle.putString("categoryId", categoryId);
		bundle.putSerializable("sort", sort);
		bundle.putString("cardId", cardId);
		CardPagerFragment fragment = new CardPagerFragment();
		fragment.setArguments(bundle);
		return fragment;
	}

	@Override
	public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		View view = layoutinflater.inflate(LayoutIds.fragment_card_pager, viewgroup, false);
		pager = (ViewPager)view.findViewById(ViewIds.pager);
		return view;
	}

	@Override
	public final void onActivityCreated(Bundle bundle) {
		final android.app.FragmentTransaction transaction;
		ShareFragment shareSheet;
		super.onActivityCreated(bundle);
		// Read back on every creation, including a restore after recreation.
		Bundle arguments = getArguments();
		position = arguments.getInt("position");
		type = (FeedType)arguments.getSerializable("type");
		sort = (SortOrder)arguments.getSerializable("sort");
		categoryId = arguments.getString("categoryId");
		cardId = arguments.getString("cardId");
		// The root view swallows all touches, so taps on blank areas do not reach views behind
		// this fragment.
		getView().setOnTouchListener(new ConsumeTouchListener(this));
		adapter = new CardPagerAdapter(getChildFragmentManager(), type, categoryId, sort);
		
		// Null saved state means a first creation, so both bars are created and added. Otherwise
		// the framework has restored them, and only their listeners are set again, since those are
		// plain fields and are not saved.
		if(bundle == null) {
			transaction = getChildFragmentManager().beginTransaction();
			cardActionBar = CardBarFragment.newInstance(cardId, (String)adapter.getPageTitle(position), position, adapter.getCount());
			cardActionBar.leftListener = shareDismissCallback;
			cardActionBar.setActivityInfo(cardListener);
			cardActionBar.shareListener = shareHandler;
			cardActionBar.titleListener = actionListener;
			transaction.replace(ViewIds.actionbar, cardActionBar);

			BottomBarFragment bottomBarFragment = BottomBarFragment.newInstance(cardId);
			bottomBarFragment.cardListener = shareOwner;
			bottomBarFragment.setActivityInfo(cardListener);
			bottomBarFragment.shareListener = shareHandler;
			transaction.replace(ViewIds.subactionbar, bottomBarFragment);
			transaction.commit();

			// This is the same split as the restore path below.
			if(getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE)
				getChildFragmentManager().beginTransaction().hide(bottomBarFragment).commit();
			else
				getChildFragmentManager().beginTransaction().show(bottomBarFragment).commit();

		} else {
			cardActionBar = (CardBarFragment)getChildFragmentManager().findFragmentById(ViewIds.actionbar);
			cardActionBar.leftListener = shareDismissCallback;
			cardActionBar.setActivityInfo(cardListener);
			cardActionBar.shareListener = shareHandler;
			cardActionBar.titleListener = actionListener;
			BottomBarFragment bottomBarFragment = (BottomBarFragment)getChildFragmentManager().findFragmentById(ViewIds.subactionbar);
			bottomBarFragment.cardListener = shareOwner;
			bottomBarFragment.setActivityInfo(cardListener);
			bottomBarFragment.shareListener = shareHandler;
			if(getActivity().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				getChildFragmentManager().beginTransaction().hide(bottomBarFragment).commit();
				System.out.println("hide");
			} else {
				System.out.println("show");
				getChildFragmentManager().beginTransaction().show(bottomBarFragment).commit();
			}
			
			// A share sheet exists here only if one was open when state was saved. It gets its
			// listeners back and becomes the current sheet, so handleBackPress can close it.
			shareSheet = (ShareFragment)getChildFragmentManager().findFragmentById(ViewIds.share);
			if(shareSheet != null) {
				this.shareSheet = shareSheet;
				shareSheet.targetListener = shareHandler;
				shareSheet.backListener = dismissListener;
			}
		}

		// The adapter is attached before setCurrentItem so the pager has pages to move to. The
		// page listener is set last, so the starting page is not reported to it and the bars built
		// above stay as they are.
		pager.setAdapter(adapter);
		pager.setCurrentItem(position);
		adapter.cardCallback = new ShareClickListener(this);
		CardPageChangeListener pageListener = new CardPageChangeListener(this);
		pager.setOnPageChangeListener(pageListener);
	}
	
	@Override
	public final boolean handleBackPress() {
		// Returns true when Back was consumed: an open share sheet is removed first, otherwise
		// shareDismissCallback runs. With neither present, false lets the caller handle Back.
		if(shareSheet != null) dismissListener.onComplete();
		else if(shareDismissCallback != null) shareDismissCallback.onComplete();
		else return false;
		return true;
	}

}
