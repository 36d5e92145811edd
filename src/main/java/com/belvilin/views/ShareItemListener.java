package com.belvilin.views;

import android.view.View;

/**
 * Opens the category for the stored URL and title through the owning adapter's activity.
 */
final class ShareItemListener implements android.view.View.OnClickListener {
	
	final CardCursorAdapter owner;
	final String shareUrl;
	final String shareTitle;
	
	ShareItemListener(CardCursorAdapter cardcursoradapter, String shareUrl, String shareTitle) {
		owner = cardcursoradapter;
		this.shareUrl = shareUrl;
		this.shareTitle = shareTitle;
	}

	public final void onClick(View view) {
		owner.activity.onItemSelected(shareUrl, shareTitle, "");
	}
}
