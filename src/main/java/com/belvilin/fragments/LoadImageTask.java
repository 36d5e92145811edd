package com.belvilin.fragments;

import com.d.a.b.f_2;

final class LoadImageTask implements Runnable {

    final EmailActionListener owner;

    LoadImageTask(EmailActionListener emailActionListener) {
        this.owner = emailActionListener;
    }

    @Override
    public final void run() {
        // Passes the card image URL together with the listener that builds the email.
        f_2.a().a(owner.owner.cardUrl, new ImageLoadListener(this));
    }
}
