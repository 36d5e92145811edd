/*
 * Bottom bar share click handler: it looks up the card's short URL through the shared database
 * helper, then shows the share sheet.
 */
package com.belvilin.fragments;

import android.view.View;
import android.view.View.OnClickListener;

import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.views.ShareCallback;

/**
 * Opens the share sheet through fragment.shareListener, which must be set before a click.
 */
final class BottomBarShareListener implements OnClickListener {
	final BottomBarFragment fragment;
	

	BottomBarShareListener(BottomBarFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		// Read at click time, so a callback set after construction is the one used.
		ShareCallback listener = fragment.shareListener;
		CardDatabaseHelper.getInstance().getCardShortUrl(fragment.cardId);
		listener.showShareSheet();
	}
}
