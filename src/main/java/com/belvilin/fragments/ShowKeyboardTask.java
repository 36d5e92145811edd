/*
 * Shows the soft keyboard for the search query field; SearchFragment posts it with a delay after
 * the field requests focus.
 */
package com.belvilin.fragments;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

final class ShowKeyboardTask implements Runnable {

    final SearchFragment owner;

    ShowKeyboardTask(SearchFragment searchFragment) {
        this.owner = searchFragment;
    }

    @Override
    public final void run() {
        InputMethodManager imm = (InputMethodManager) owner.getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(owner.searchQuery, InputMethodManager.SHOW_IMPLICIT);
    }
}
