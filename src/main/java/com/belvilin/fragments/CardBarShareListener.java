/*
 * Asks the fragment's shareListener to show its share sheet on each click; that listener must be
 * assigned beforehand.
 */
package com.belvilin.fragments;

import android.view.View;
import android.view.View.OnClickListener;

final class CardBarShareListener implements OnClickListener {
	final CardBarFragment cardBar;

	CardBarShareListener(CardBarFragment cardBar) {
		this.cardBar = cardBar;
	}

	@Override
	public void onClick(View view) {
		cardBar.shareListener.showShareSheet();
	}
}
