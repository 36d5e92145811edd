/*
 * Closes an email form opened from a share list by removing it from that ShareFragment's child
 * fragments when the form reports completion.
 */
package com.belvilin.fragments;

import android.app.FragmentTransaction;

import com.belvilin.image.Callback;

final class EmailBackListener implements Callback {

    final ShareFragment owner;
    final EmailCardFragment emailFragment;

    EmailBackListener(ShareFragment shareFragment, EmailCardFragment emailCardFragment) {
        this.owner = shareFragment;
        this.emailFragment = emailCardFragment;
    }

    @Override
    public final void onComplete() {
        FragmentTransaction tx = owner.getChildFragmentManager().beginTransaction();
        tx.remove(emailFragment);
        tx.commit();
    }
}
