package com.belvilin.fragments;

import android.support.v4.app.ab;
import android.view.animation.Animation;

/**
 * Runs the transaction on the share sheet only when the slide-out ends, not when it starts, so the
 * sheet stays on screen while it animates.
 */
final class SlideOutListener implements Animation.AnimationListener {

    final EmailActionListener owner;

    SlideOutListener(EmailActionListener emailActionListener) {
        this.owner = emailActionListener;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        ab transaction = owner.owner.b().a();
        transaction.a(owner.slideAnimationTarget);
        transaction.a();
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }
}
