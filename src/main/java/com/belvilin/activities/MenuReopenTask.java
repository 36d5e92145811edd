/*
 * Wraps the toggle as a Runnable so it can be posted to run later; slidingHelper is read only at
 * run time.
 */
package com.belvilin.activities;

/**
 * Toggles the sliding menu between open and closed when run.
 */
final class MenuReopenTask implements Runnable {
	final BelviLinActivity activity;

	MenuReopenTask(BelviLinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.slidingHelper.slidingMenu.toggle();
	}
}
