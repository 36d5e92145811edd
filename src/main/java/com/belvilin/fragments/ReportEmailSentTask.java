/*
 * Runs the sent report for the card in owner.sentCard, reading that field only when the task runs.
 */
package com.belvilin.fragments;

import android.util.Log;

import com.belvilin.app.EmailApi;

/**
 * Reports the card recorded by ImageLoadListener. Failures are only logged, so the flow continues
 * either way.
 */
final class ReportEmailSentTask implements Runnable {

    final EmailCardFragment owner;

    ReportEmailSentTask(EmailCardFragment emailCardFragment) {
        this.owner = emailCardFragment;
    }

    @Override
    public final void run() {
        new EmailApi(owner.getActivity());
        try {
            // sentRequest is static, and any exception it throws ends here, with the card in the
            // log line.
            EmailApi.sentRequest(owner.sentCard);
        } catch (Exception e) {
            Log.e(EmailCardFragment.TAG, "Unable to send email complete: " + owner.sentCard, e);
        }
    }
}
