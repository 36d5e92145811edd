/*
 * Pull-to-refresh handler for the sections list. It cancels any earlier refresh still held in
 * refreshFuture, interrupting it if it is running, then submits refreshTask to the shared executor
 * and keeps the new Future.
 */
package com.belvilin.views;

import com.belvilin.image.ExecutorHolder;

final class SectionsRefreshListener implements com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener {
    final SlidingMenuView owner;

    SectionsRefreshListener(SlidingMenuView slidingMenuView) {
        owner = slidingMenuView;
    }

    @Override
    public final void onRefresh() {
        if (owner.refreshFuture != null) {
            owner.refreshFuture.cancel(true);
        }
        owner.refreshFuture = ExecutorHolder.getExecutor().submit(owner.refreshTask);
    }
}
