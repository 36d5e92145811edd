/*
 * Upgrade button handler that starts the premium purchase, or shows a toast and stops if billing
 * is not ready.
 */
package com.belvilin.activities;

import android.content.DialogInterface;
import android.util.Log;

final class UpgradeDialogListener implements DialogInterface.OnClickListener {
	final BelviLinActivity activity;

	UpgradeDialogListener(BelviLinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Log.d("IAB", "Upgrade button clicked; launching purchase flow for upgrade.");
		if (!activity.billingReady) {
			BelviLinActivity.showToast(activity, "Billing not initialized.");
			return;
		}

		// The purchase flow is launched only when billingProcessor.a returns false for the premium
		// product id.
		if (!activity.billingProcessor.a("com.belvilin.full.premium")) {
			activity.billingProcessor.a(activity, "com.belvilin.full.premium");
		}

	}
}
