/*
 * Click handler for the title shown above the search results; it closes the search through
 * SlidingMenuView.hideSearch.
 */
package com.belvilin.views;

import android.view.View;

final class TitleClickListener implements View.OnClickListener {
    final SlidingMenuView owner;

    TitleClickListener(SlidingMenuView slidingMenuView) {
        owner = slidingMenuView;
    }

    @Override
    public final void onClick(View v) {
        owner.hideSearch();
    }
}
