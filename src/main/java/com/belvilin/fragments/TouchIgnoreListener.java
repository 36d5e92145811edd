/*
 * Touch listener on the email form's root view that returns false, so it never consumes events.
 */
package com.belvilin.fragments;

import android.view.MotionEvent;
import android.view.View;

final class TouchIgnoreListener implements View.OnTouchListener {

    final EmailCardFragment owner;

    TouchIgnoreListener(EmailCardFragment emailCardFragment) {
        this.owner = emailCardFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        return false;
    }
}
