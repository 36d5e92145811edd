/*
 * Action bar listener bound to one BelviLinActivity; each button forwards to it and the listener
 * keeps no other state.
 */
package com.belvilin.activities;

import com.belvilin.fragments.ActionBarListener;

/**
 * Maps action bar clicks: left toggles the sliding menu, and search and right call the activity's
 * matching methods.
 */
final class MainActionBarListener implements ActionBarListener {

	final BelviLinActivity activity;

	MainActionBarListener(BelviLinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onLeftClick() {
		// Toggle closes an open menu and opens a closed one, so the one button does both.
		activity.slidingHelper.slidingMenu.toggle();
	}

	@Override
	public final void onSearchClick() {
		BelviLinActivity.showSearch(activity);
	}

	@Override
	public final void onRightClick() {
		BelviLinActivity.showSettings(activity);
	}
}
