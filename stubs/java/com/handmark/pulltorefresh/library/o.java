// Stand-in for the pull-to-refresh library's refresh listener.
package com.handmark.pulltorefresh.library;

public interface o {
	/** The list was pulled down and released: refresh. */
	void a();
}
