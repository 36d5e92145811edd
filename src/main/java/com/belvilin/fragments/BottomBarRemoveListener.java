package com.belvilin.fragments;

import android.view.View;
import android.view.View.OnClickListener;

import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.views.ShareCallback;

/**
 * Opens the share sheet through fragment.removeListener, which must be set before a click.
 */
final class BottomBarRemoveListener implements OnClickListener {
	final BottomBarFragment fragment;
	

	BottomBarRemoveListener(BottomBarFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		ShareCallback listener = fragment.removeListener;
		CardDatabaseHelper.getInstance().getCardShortUrl(fragment.cardId);
		listener.showShareSheet();
	}
}
