/*
 * Dialog button listener whose click does nothing, so the button only lets the dialog close.
 */
package com.belvilin.activities;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

	final BelviLinActivity activity;

	DialogDismissListener(BelviLinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// no op
	}
}
