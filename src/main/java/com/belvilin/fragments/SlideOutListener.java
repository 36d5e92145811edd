/*
 * Removes the share sheet from the email form once its slide-off animation ends; the sheet
 * reference on EmailActionListener stays set.
 */
package com.belvilin.fragments;

import android.app.FragmentTransaction;
import android.view.animation.Animation;

final class SlideOutListener implements Animation.AnimationListener {

    final EmailActionListener owner;

    SlideOutListener(EmailActionListener emailActionListener) {
        this.owner = emailActionListener;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // Removal waits for the end so the animation plays on a view that is still attached.
        FragmentTransaction transaction = owner.owner.getChildFragmentManager().beginTransaction();
        transaction.remove(owner.shareSheet);
        transaction.commit();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
