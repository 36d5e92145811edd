/*
 * Moves the email form to its share step and runs through the fragment's handler. The bar is
 * replaced by one without the send icon. A ShareFragment built from the card, the prepared intent
 * and a fixed list of approved mail packages fills the form's fragment container. The new sheet is
 * recorded on EmailActionListener so a back press can slide it away, and picks go to
 * ShareTargetListener.
 */
package com.belvilin.fragments;

import android.content.Intent;
import android.app.FragmentTransaction;

import com.belvilin.DrawableIds;
import com.belvilin.ViewIds;

final class ShowShareChooserTask implements Runnable {

    final ImageLoadListener owner;
    final Intent intent;

    ShowShareChooserTask(ImageLoadListener imageLoadListener, Intent email) {
        this.owner = imageLoadListener;
        intent = email;
    }

    @Override
    public final void run() {
        FragmentTransaction tx = owner.owner.owner.owner.getChildFragmentManager().beginTransaction();
        int i = ViewIds.actionBar;
        // 0 takes the place of the send icon used when the form is set up.
        ActionBarFragment barFragment = ActionBarFragment.newInstance(DrawableIds.header_bar_btn_back_thin, "Email Card", 0);
        barFragment.listener = owner.owner.owner.owner.actionListener;
        tx.replace(i, barFragment);
        tx.commit();

        tx = owner.owner.owner.owner.getChildFragmentManager().beginTransaction();
        i = ViewIds.fragment;
        EmailActionListener cardFragment = owner.owner.owner;
        ShareFragment targetsFragment = ShareFragment.newInstance(
                owner.owner.owner.owner.cardId,
                intent,
                "com.mailboxapp",
                "com.google.android.gm",
                "com.fsck.k9",
                "com.outlook.Z7",
                "com.yahoo.mobile.client.android.mail",
                "com.google.android.email",
                "com.my.mail",
                "com.cloudmagic.mail",
                "com.google.android.apps.inbox");
        targetsFragment.targetListener = new ShareTargetListener(this);
        cardFragment.shareSheet = targetsFragment;
        tx.replace(i, targetsFragment);
        tx.commit();
    }
}
