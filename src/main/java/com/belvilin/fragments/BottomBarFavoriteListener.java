/*
 * Flips the stored favorite flag of the fragment's card in CardDatabaseHelper on each click and
 * updates the icon to match: ic_fav when the card became a favorite, ic_fav_gray when it was
 * removed.
 */
package com.belvilin.fragments;

import android.view.View;
import android.view.View.OnClickListener;

import com.belvilin.DrawableIds;
import com.belvilin.app.CardDatabaseHelper;

final class BottomBarFavoriteListener implements OnClickListener {
	final BottomBarFragment fragment;
	

	BottomBarFavoriteListener(BottomBarFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		boolean favorite = false;
		// Reads cardId at click time, so onActivityCreated must already have set it.
		if(CardDatabaseHelper.getInstance().isFavorite(fragment.cardId)){
			 CardDatabaseHelper.getInstance().removeFavorite(fragment.cardId);
			favorite = false;
		} else {
			CardDatabaseHelper.getInstance().addFavorite(fragment.cardId);
			favorite = true;
		}
		int icon = favorite ? DrawableIds.ic_fav:DrawableIds.ic_fav_gray;
		fragment.favoriteIcon.setImageResource(icon);
	}
}
