package com.belvilin.activities;

final class TweetTitleUpdater implements Runnable {
	final CardTextLoadTask task;

	TweetTitleUpdater(CardTextLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// Runs on the handler's thread. getShareText may return null, which leaves the view empty.
		task.parent.whoasView.setText(task.parent.getShareText());
	}
}
