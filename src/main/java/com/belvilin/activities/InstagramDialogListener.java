/*
 * Negative-button listener for the Instagram install dialog built by InstagramShareCallback; its
 * click does nothing, so the dialog just closes.
 */
package com.belvilin.activities;

import android.content.DialogInterface;

final class InstagramDialogListener implements DialogInterface.OnClickListener {

	final InstagramShareCallback callback;

	InstagramDialogListener(InstagramShareCallback callback) {
		this.callback = callback;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// no op
	}
}
