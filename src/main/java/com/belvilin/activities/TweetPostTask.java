package com.belvilin.activities;

import android.util.Log;
import android.widget.Toast;

import com.belvilin.social.Message;
import com.belvilin.social.Response;

/**
 * Runs on the executor to post, then again on the UI thread with the response. Only status 200
 * shows success and closes the screen, and any exception is just printed.
 */
final class TweetPostTask implements Runnable {
	final TweetActivity activity;
	Response response;

	TweetPostTask(TweetActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (response != null) {
			if (response.statusCode == 200) {
				Toast.makeText(activity.getApplicationContext(), "Tweet sent", Toast.LENGTH_SHORT).show();
				activity.finish();
			} else {
				Toast.makeText(activity.getApplicationContext(), "Unable to send tweet", Toast.LENGTH_SHORT).show();
			}
			return;
		}
		try {
			final Message message = new Message();
			// Text and link are joined by one space; for example "Hi" and "abc" give "Hi abc".
			message.text = activity.messageInput.getText().toString() + " " + activity.shortUrl;
			Log.d("TweetActivity", "Getting ready to post " + message);
			response = activity.twitter.getSession().post(message);
			Log.d("TweetActivity", "Posted with " + response.statusCode);
			// Toasts and finish() belong on the UI thread.
			activity.runOnUiThread(this);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
