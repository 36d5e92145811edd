/*
 * Forwards clicks on a card image to the fragment's CardListener, and does nothing when no
 * listener has been assigned.
 */
package com.belvilin.fragments;

import android.view.View;
import android.view.View.OnClickListener;

final class CardClickListener implements OnClickListener {
	
	final CardFragment fragment;
	CardClickListener(CardFragment fragment){
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		if(fragment.listener != null ){
			fragment.listener.onCardClick();
		}
	}
	
	
}
