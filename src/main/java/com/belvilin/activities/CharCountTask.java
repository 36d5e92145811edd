package com.belvilin.activities;

import com.textcount.TweetLengthCounter;

/**
 * Counts on the executor, adds 21 for the appended link, and hands the display update to the UI
 * thread.
 */
final class CharCountTask implements Runnable {
	final TweetActivity activity;

	CharCountTask(TweetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		TweetLengthCounter counter = new TweetLengthCounter();
		// the extra characters account for the link appended to the tweet
		activity.charCount = counter.count(activity.messageInput.getText().toString()).length + 21;
		// Views may only be touched on the main thread.
		activity.runOnUiThread(activity.updateCountTask);
	}
}
