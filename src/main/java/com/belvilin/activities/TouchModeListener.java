/*
 * On an action callback, sets the sliding menu's touch mode above the content to none, so touches
 * on the content no longer drag the menu.
 */
package com.belvilin.activities;

import com.belvilin.views.ActionCallback;
import com.slidingmenu.lib.SlidingMenu;

final class TouchModeListener implements ActionCallback {
	final BelviLinActivity activity;

	TouchModeListener(BelviLinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAction() {
		activity.slidingHelper.slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
	}
}
