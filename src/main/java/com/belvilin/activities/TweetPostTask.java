package com.belvilin.activities;

import android.util.Log;
import android.widget.Toast;

import com.belvilin.social.Message;
import com.belvilin.social.Response;

/**
 * Runs on the executor. Only status 200 shows success and closes the screen, and any exception is
 * just printed.
 */
final class TweetPostTask implements Runnable {
	final TweetActivity activity;

	TweetPostTask(TweetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		try {
			final Message message = new Message();
			// Text and link are joined by one space; for example "Hi" and "abc" give "Hi abc".
			message.text = activity.messageInput.getText().toString() + " " + activity.suffix;
			Log.d("TweetActivity", "Getting ready to post " + message);
			final Response response = activity.cardManager.getSession().post();
			Log.d("TweetActivity", "Posted with " + response.statusCode);
			if (response.statusCode == 200) {
				Toast.makeText(activity.getApplicationContext(), "Tweet sent", Toast.LENGTH_SHORT).show();
				activity.finish();
			} else {
				Toast.makeText(activity.getApplicationContext(), "Unable to send tweet", Toast.LENGTH_SHORT).show();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
