/*
 * Leaves search from the home view: hides the keyboard using the query field's window token, then
 * calls the fragment's backListener, which the host must set before any click.
 */
package com.belvilin.fragments;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class HideKeyboardClickListener implements View.OnClickListener {

    final SearchFragment owner;

    HideKeyboardClickListener(SearchFragment searchFragment) {
        this.owner = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(owner.searchQuery.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        owner.backListener.onBack();
    }
}
