/*
 * Flips the favorite flag of the card bar's current card in CardDatabaseHelper on each click, then
 * sets the bar's icon to ic_fav if the card became a favorite or to ic_fav_gray if it was removed.
 */
package com.belvilin.fragments;

import android.view.View;
import android.view.View.OnClickListener;

import com.belvilin.DrawableIds;
import com.belvilin.app.CardDatabaseHelper;

final class CardBarFavoriteListener implements OnClickListener {
	final CardBarFragment cardBar;

	CardBarFavoriteListener(CardBarFragment cardBar) {
		this.cardBar = cardBar;
	}

	@Override
	public void onClick(View view) {
		boolean favorite = false;
		// Uses the fragment's cardId as it stands at click time, which may come from saved state.
		if (CardDatabaseHelper.getInstance().isFavorite(cardBar.cardId)) {
			CardDatabaseHelper.getInstance().removeFavorite(cardBar.cardId);
			favorite = false;
		} else {
			favorite = true;
			CardDatabaseHelper.getInstance().addFavorite(cardBar.cardId);
		}
		int icon = favorite ? DrawableIds.ic_fav
				: DrawableIds.ic_fav_gray;
		cardBar.favoriteIcon.setImageResource(icon);
	}
}
