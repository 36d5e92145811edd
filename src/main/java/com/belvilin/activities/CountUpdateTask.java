/*
 * Shows how many characters are left out of 140 and enables submit only while the count is at most
 * 140. For example, a count of 150 shows -10 and disables the button.
 */
package com.belvilin.activities;

final class CountUpdateTask implements Runnable {
	final TweetActivity activity;

	CountUpdateTask(TweetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.countView.setText(String.valueOf(140 - activity.charCount));
		if (activity.charCount <= 140)
			activity.submitButton.setEnabled(true);
		else
			activity.submitButton.setEnabled(false);
	}
}
