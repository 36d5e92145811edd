/*
 * Runs the same favorite toggle as the fragment-bound listener, but on a card id fixed at
 * construction. The id it toggles therefore does not follow later changes to the fragment's
 * cardId, while the result still updates the bar's one favoriteIcon.
 */
package com.belvilin.fragments;

import android.view.View;
import android.view.View.OnClickListener;

import com.belvilin.DrawableIds;
import com.belvilin.app.CardDatabaseHelper;

public final class CardBarFavoriteToggleListener implements OnClickListener {
	final CardBarFragment cardBar;
	final String cardId;
	

	public CardBarFavoriteToggleListener(CardBarFragment cardBar, String cardId) {
		this.cardBar = cardBar;
		this.cardId = cardId;
	}

	@Override
	public void onClick(View view) {
		boolean favorite = false;
		if (CardDatabaseHelper.getInstance().isFavorite(cardId)) {
			CardDatabaseHelper.getInstance().removeFavorite(cardId);
			favorite = false;
		} else {
			favorite = true;
			CardDatabaseHelper.getInstance().addFavorite(cardId);
		}
		int icon = favorite ? DrawableIds.ic_fav
				: DrawableIds.ic_fav_gray;
		cardBar.favoriteIcon.setImageResource(icon);
	}
}
