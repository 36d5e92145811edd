/*
 * Calls SlidingMenuView.search on every text change with the field's full current text. An empty
 * string makes search hide the results again.
 */
package com.belvilin.views;

import android.text.Editable;
import android.text.TextWatcher;

final class SearchTextWatcher implements TextWatcher {
    final SlidingMenuView owner;

    SearchTextWatcher(SlidingMenuView slidingMenuView) {
        owner = slidingMenuView;
    }

    public final void afterTextChanged(Editable s) {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        owner.search(s.toString());
    }
}
