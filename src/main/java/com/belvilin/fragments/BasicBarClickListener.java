/*
 * Sends any click on its view to the fragment's backListener, which must be set beforehand.
 */
package com.belvilin.fragments;

import android.view.View;
import android.view.View.OnClickListener;

final class BasicBarClickListener implements OnClickListener {
	final BasicBarFragment fragment;
	

	BasicBarClickListener(BasicBarFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.backListener.onComplete();
	}
}
