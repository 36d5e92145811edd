/*
 * Click handler for the sliding menu's close button; it hides the search results through
 * SlidingMenuView.hideSearch.
 */
package com.belvilin.views;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
    final SlidingMenuView owner;

    CloseClickListener(SlidingMenuView slidingMenuView) {
        owner = slidingMenuView;
    }

    @Override
    public final void onClick(View v) {
        owner.hideSearch();
    }
}
