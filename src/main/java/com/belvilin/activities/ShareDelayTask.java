package com.belvilin.activities;

/**
 * The delayed step posted by ShareListener; it toggles the sliding menu.
 */
final class ShareDelayTask implements Runnable {
	final ShareListener listener;

	ShareDelayTask(ShareListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		listener.activity.slidingHelper.slidingMenu.toggle();
	}
}
