/*
 * Loads more cards when the list nears its end by submitting the list's loadTask to the shared
 * executor; page and count are only logged.
 */
package com.belvilin.fragments;

import android.util.Log;

import com.belvilin.image.ExecutorHolder;

final class LoadMoreListener extends EndlessScrollListener {

    final CardListFragment owner;

    LoadMoreListener(CardListFragment cardListFragment) {
        this.owner = cardListFragment;
    }

    @Override
    public final void onLoadMore(int page, int totalItemsCount) {
        Log.d(CardListFragment.TAG, String.format("onLoadMore(%s,%s)", page, totalItemsCount));
        ExecutorHolder.getExecutor().submit(owner.loadTask);
    }
}
