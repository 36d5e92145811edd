/*
 * Closes settings when the bar's back action completes, by running the fragment's handleBackPress,
 * which saves and removes it.
 */
package com.belvilin.fragments;

import com.belvilin.image.Callback;

final class SettingsCloseListener implements Callback {

    final SettingsFragment fragment;
    final SettingsFragment owner;

    SettingsCloseListener(SettingsFragment settingsFragment, SettingsFragment fragment) {
        this.fragment = settingsFragment;
        this.owner = fragment;
    }

    @Override
    public final void onComplete() {
        owner.handleBackPress();
    }
}
