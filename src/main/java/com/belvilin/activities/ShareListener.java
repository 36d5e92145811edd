package com.belvilin.activities;

import com.belvilin.views.OnMenuClickListener;

final class ShareListener implements OnMenuClickListener {
	final BelviLinActivity activity;

	ShareListener(BelviLinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(String cardId, String cardTitle, String shortUrl) {
		activity.onItemSelected(cardId, cardTitle, shortUrl);
		// The menu toggle runs on the UI thread 200 ms after the card is opened.
		activity.slidingHelper.viewAbove.postDelayed(new ShareDelayTask(this), 200L);
	}
}
