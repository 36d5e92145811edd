/*
 * Receives the mail app picked on the email share sheet, starts the prepared send intent at that
 * app with request code 5000, and removes the sheet from the email form.
 */
package com.belvilin.fragments;

import android.content.pm.ResolveInfo;
import android.app.FragmentTransaction;

import com.belvilin.app.ShareTarget;
import com.belvilin.views.ShareCallback;

final class ShareTargetListener implements ShareCallback {

    final ShowShareChooserTask owner;

    ShareTargetListener(ShowShareChooserTask showShareChooserTask) {
        this.owner = showShareChooserTask;
    }

    @Override
    public final void showShareSheet() {
    }

    @Override
    public final void onShareTargetSelected(ResolveInfo target, String cardId) {
        // setClassName changes the shared intent itself, and the email fragment's onActivityResult
        // checks for this same 5000.
        owner.owner.owner.owner.owner.getActivity().startActivityForResult(
                owner.intent.setClassName(target.activityInfo.packageName, target.activityInfo.name),
                5000
        );

        FragmentTransaction transaction = owner.owner.owner.owner.owner.getChildFragmentManager().beginTransaction();
        transaction.remove(owner.owner.owner.owner.shareSheet);
        transaction.commit();
    }

    @Override
    public final void onShareAppSelected(ShareTarget shareTarget, String cardId) {
    }
}
