package com.belvilin.activities;

import android.content.DialogInterface;

/**
 * Negative button of the install prompt; it does nothing and the dialog closes.
 */
final class WhatsAppDialogListener implements DialogInterface.OnClickListener {

	final WhatsAppShareCallback dialog;

	WhatsAppDialogListener(WhatsAppShareCallback callback) {
		dialog = callback;
	}

	@Override
	public final void onClick(DialogInterface arg0, int arg1) {
		// no op
	}
}
