/*
 * Settings callback bound to one activity; the class declares no methods, only the activity field.
 */
package com.belvilin.activities;

import com.belvilin.fragments.SettingsCallback;

/**
 * Keeps the activity reference but implements no callbacks of its own.
 */
final class SettingsPanelCallback implements SettingsCallback {
	final BelviLinActivity activity;

	SettingsPanelCallback(BelviLinActivity activity) {
		this.activity = activity;
	}
}
