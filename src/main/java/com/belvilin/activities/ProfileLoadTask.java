/*
 * Background step that loads the profile into activity.profile and then hands the name update to
 * UserNameUpdater on the activity's handler.
 */
package com.belvilin.activities;

final class ProfileLoadTask implements Runnable {
	final BaseTweetActivity activity;

	ProfileLoadTask(BaseTweetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// Runs off the UI thread. The handler posts the user name update back to the activity's
		// thread.
		activity.profile = activity.getProfile();
		activity.handler.post(new UserNameUpdater(this));
	}
}
