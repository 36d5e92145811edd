/*
 * Runs the search when Enter goes down in the query field, then clears focus and hides the
 * keyboard.
 */
package com.belvilin.fragments;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

final class SearchKeyListener implements View.OnKeyListener {

    final SearchFragment owner;

    SearchKeyListener(SearchFragment searchFragment) {
        this.owner = searchFragment;
    }

    @Override
    public final boolean onKey(View view, int eventcode, KeyEvent keyEvent) {
        // Only the down event searches, so one press runs one search; Enter up and all other keys
        // return false and reach the view.
        if (KeyEvent.KEYCODE_ENTER == eventcode && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {

            owner.performSearch();

            view.clearFocus();
            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(owner.searchQuery.getApplicationWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

            return true;
        }
        return false;
    }
}
