package com.belvilin.activities;

final class CardTextLoadTask implements Runnable {
	final BaseTweetActivity parent;

	CardTextLoadTask(BaseTweetActivity parent) {
		this.parent = parent;
	}

	@Override
	public final void run() {
		// Runs off the UI thread. The handler posts the title update back to the activity's
		// thread.
		parent.shareCard = parent.getShareCard();
		parent.handler.post(new TweetTitleUpdater(this));
	}
}
