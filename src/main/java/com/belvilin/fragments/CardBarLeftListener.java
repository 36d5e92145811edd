/*
 * Forwards any click on the bar's left view to the fragment's leftListener, which must already be
 * assigned.
 */
package com.belvilin.fragments;

import android.view.View;
import android.view.View.OnClickListener;

final class CardBarLeftListener implements OnClickListener {
	final CardBarFragment cardBar;
	
	CardBarLeftListener(CardBarFragment cardBar) {
		this.cardBar = cardBar;
	}

	@Override
	public void onClick(View view) {
			cardBar.leftListener.onComplete();
	}
}
