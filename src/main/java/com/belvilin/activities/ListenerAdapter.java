package com.belvilin.activities;

import com.belvilin.fragments.SettingsCallback;

/**
 * Keeps the activity reference but implements no callbacks of its own.
 */
final class ListenerAdapter implements SettingsCallback {
	final BelviLinActivity activity;

	ListenerAdapter(BelviLinActivity activity) {
		this.activity = activity;
	}
}
