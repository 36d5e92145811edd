/*
 * Click handler for an error footer row: it switches the tapped LoadingMoreView back to its
 * progress display.
 */
package com.belvilin.views;

import android.view.View;

final class ErrorResetListener implements View.OnClickListener {
	final LoadMoreCursorAdapter layout;

	ErrorResetListener(LoadMoreCursorAdapter layout) {
		this.layout = layout;
	}

	public final void onClick(View view) {
		((LoadingMoreView)view).setError(false);
	}
}
