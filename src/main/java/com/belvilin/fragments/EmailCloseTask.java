/*
 * Posted task that tells the e-mail form's owner it has finished by calling the fragment's
 * completion callback.
 */
package com.belvilin.fragments;

final class EmailCloseTask implements Runnable {

    final EmailCardFragment owner;

    EmailCloseTask(EmailCardFragment emailCardFragment) {
        this.owner = emailCardFragment;
    }

    @Override
    public final void run() {
        // Requires the fragment's callback to be set before this runs.
        owner.callback.onComplete();
    }
}
