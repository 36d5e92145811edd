/*
 * Dialog click handler that starts a view intent for a store URI, using the activity held by its
 * callback.
 */
package com.belvilin.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Positive button of the install prompt; it opens the app's store page.
 */
final class WhatsAppInstallListener implements DialogInterface.OnClickListener {

	final WhatsAppShareCallback callback;

	WhatsAppInstallListener(WhatsAppShareCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The which argument is ignored, so any button wired to this listener opens the store
		// page.
		callback.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.whatsapp")));
	}
}
