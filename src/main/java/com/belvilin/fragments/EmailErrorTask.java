/*
 * Shows a short toast through the application context. The fragment must still be attached when
 * this runs, since getActivity() is dereferenced.
 */
package com.belvilin.fragments;

import android.widget.Toast;

/**
 * Tells the user that the card could not be e-mailed. Posted to the form's handler, since the
 * e-mail data request fails on the loader's thread.
 */
final class EmailErrorTask implements Runnable {

    final EmailCardFragment owner;

    EmailErrorTask(EmailCardFragment emailCardFragment) {
        this.owner = emailCardFragment;
    }

    @Override
    public final void run() {
        Toast.makeText(owner.getActivity().getApplicationContext(), "Unable to email the card", Toast.LENGTH_SHORT).show();
    }
}
