/*
 * Closes an email form restored inside a ShareFragment by removing it from that fragment's child
 * fragments when the form reports completion.
 */
package com.belvilin.fragments;

import android.app.FragmentTransaction;

import com.belvilin.image.Callback;

final class ShareEmailBackListener implements Callback {

    final ShareFragment owner;
    final EmailCardFragment emailFragment;

    ShareEmailBackListener(ShareFragment shareFragment, EmailCardFragment emailCardFragment) {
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
