/*
 * Handles the email form's action bar. The right button checks the address, then the name, and
 * submits LoadImageTask to the shared executor, which leads on to the share sheet. The left button
 * saves the fields and either slides that sheet away or reports completion through the fragment's
 * callback.
 */
package com.belvilin.fragments;

import android.app.AlertDialog;
import android.util.Patterns;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.belvilin.AnimIds;
import com.belvilin.image.ExecutorHolder;

final class EmailActionListener implements ActionBarListener {

    final EmailCardFragment owner;
    ShareFragment shareSheet;

    EmailActionListener(EmailCardFragment cardFragment) {
        owner = cardFragment;
    }

    @Override
    public final void onLeftClick() {
        owner.saveFields();

        // While the sheet is showing, a left press only animates it out and SlideOutListener
        // removes it; once the sheet has no view, the press reaches the callback.
        if (shareSheet != null) {
            Animation slideOut = AnimationUtils.loadAnimation(owner.getActivity(), AnimIds.slide_off);
            slideOut.setAnimationListener(new SlideOutListener(this));

            if (shareSheet.getView() != null) {
                shareSheet.getView().startAnimation(slideOut);
                return;
            }
        }
        owner.callback.onComplete();
    }

    @Override
    public final void onSearchClick() {
    }

    @Override
    public final void onRightClick() {

        owner.saveFields();

        // The email is checked first, so with both fields blank only the email message shows.
        if (!android.util.Patterns.EMAIL_ADDRESS.matcher(owner.emailInput.getText().toString()).matches()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
            builder.setCancelable(true).setMessage("Invalid email address");
            builder.create().show();
        } else if (owner.nameInput.getText().toString().trim().length() == 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(owner.getActivity());
            builder.setCancelable(true).setMessage("Name required");
            builder.create().show();
        } else {
            owner.sendTask = ExecutorHolder.getExecutor().submit(new LoadImageTask(this));
        }
    }
}
