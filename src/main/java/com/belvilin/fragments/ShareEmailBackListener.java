package com.belvilin.fragments;

import android.support.v4.app.ab;

import com.belvilin.image.Callback;

/**
 * Back callback for an email form found on restore. It behaves like EmailBackListener and acts on
 * that form.
 */
final class ShareEmailBackListener implements Callback {

    final ShareFragment owner;
    final EmailCardFragment emailFragment;

    ShareEmailBackListener(ShareFragment shareFragment, EmailCardFragment emailCardFragment) {
        this.owner = shareFragment;
        this.emailFragment = emailCardFragment;
    }

    @Override
    public final void onComplete() {
        ab tx = owner.b().a();
        tx.a(emailFragment);
        tx.a();
    }
}
