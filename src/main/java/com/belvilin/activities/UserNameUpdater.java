/*
 * Second step of ProfileLoadTask, run on the handler; it shows the activity's user name in
 * whoasView.
 */
package com.belvilin.activities;

final class UserNameUpdater implements Runnable {
	final ProfileLoadTask task;

	UserNameUpdater(ProfileLoadTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		// Runs on the handler's thread. getUserName may return null, which leaves the view empty.
		task.activity.whoasView.setText(task.activity.getUserName());
	}
}
