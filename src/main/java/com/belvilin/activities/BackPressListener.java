/*
 * Callback that, on completion, runs the activity's back-press handling as if the user had pressed
 * Back.
 */
package com.belvilin.activities;

import com.belvilin.image.Callback;

final class BackPressListener implements Callback {

	final BelviLinActivity activity;

	BackPressListener(BelviLinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete() {
		activity.onBackPressed();
	}
}
