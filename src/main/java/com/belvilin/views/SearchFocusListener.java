/*
 * When the search field gains focus and already holds text, the search runs again for that text,
 * which makes the results list visible.
 */
package com.belvilin.views;

import android.view.View;

final class SearchFocusListener implements View.OnFocusChangeListener {
    final SlidingMenuView owner;

    SearchFocusListener(SlidingMenuView slidingMenuView) {
        owner = slidingMenuView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus && owner.searchField.length() > 0) {
            owner.search(owner.searchField.getText().toString());
        }
    }
}
