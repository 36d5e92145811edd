/*
 * On a title tap, looks up the current card's category id in CardDatabaseHelper and passes it,
 * together with the shown title text, to the fragment's titleListener. If no titleListener is set,
 * the tap is only logged.
 */
package com.belvilin.fragments;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;

import com.belvilin.app.CardDatabaseHelper;

final class CardBarTitleListener implements OnClickListener {
	final CardBarFragment cardBar;
	

	CardBarTitleListener(CardBarFragment cardBar) {
		this.cardBar = cardBar;
	}

	@Override
	public void onClick(View view) {
		Log.d("FragmentCardBar", "title onClick");
		if (cardBar.titleListener != null) {
			String slug = CardDatabaseHelper.getInstance().getCardCategoryId(cardBar.cardId);
			cardBar.titleListener.onTitleClick(slug, cardBar.titleView.getText().toString());
		}
		
	}
}
