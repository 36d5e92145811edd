/*
 * Reaches the sliding menu through listener.activity only when run.
 */
package com.belvilin.activities;

/**
 * The delayed step posted by SectionSelectListener; it toggles the sliding menu.
 */
final class MenuCloseTask implements Runnable {
	final SectionSelectListener listener;

	MenuCloseTask(SectionSelectListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		// This is a toggle, so if the menu is already closed when this runs, it opens again.
		listener.activity.slidingHelper.slidingMenu.toggle();
	}
}
