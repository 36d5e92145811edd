/*
 * Dialog click listener whose handler does nothing, for buttons that only need to close the
 * dialog.
 */
package com.belvilin.activities;

import android.content.DialogInterface;

final class NoopDialogListener implements DialogInterface.OnClickListener {
	final BelviLinActivity activity;

	NoopDialogListener(BelviLinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
