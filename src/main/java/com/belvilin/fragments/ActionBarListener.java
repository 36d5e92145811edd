/*
 * Receives the left, right and search taps from ActionBarFragment.
 */
package com.belvilin.fragments;

public interface ActionBarListener {
	void onLeftClick();
	void onRightClick();
	void onSearchClick();
}
