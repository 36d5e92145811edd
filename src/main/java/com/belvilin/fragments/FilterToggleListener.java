/*
 * Switches search between regular and user results: only the clicked button's separator stays
 * visible, and performSearch reads that visibility to pick the feed type.
 */
package com.belvilin.fragments;

import android.view.View;

final class FilterToggleListener implements View.OnClickListener {

    final SearchFragment owner;

    FilterToggleListener(SearchFragment searchFragment) {
        this.owner = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        owner.userSeparator.setVisibility(View.INVISIBLE);
        owner.regularSeparator.setVisibility(View.INVISIBLE);

        if (view == owner.regularButton) {
            owner.regularSeparator.setVisibility(View.VISIBLE);
        } else {
            owner.userSeparator.setVisibility(View.VISIBLE);
        }

        owner.performSearch();
    }
}
