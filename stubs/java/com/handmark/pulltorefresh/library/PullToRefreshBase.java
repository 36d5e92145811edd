// Stand-in for the pull-to-refresh library's base class: its refresh listener.
package com.handmark.pulltorefresh.library;

public final class PullToRefreshBase {

	public interface OnRefreshListener {
		/** The list was pulled down and released: refresh. */
		void onRefresh();
	}
}
