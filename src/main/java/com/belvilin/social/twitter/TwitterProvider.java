/*
 * Sends account and status requests to the Twitter REST API over HttpURLConnection. The provider
 * owns one Session. fetchUser loads the screen name and caches it in the provider's user field,
 * which getUser returns. post sends a form-encoded status and returns only the HTTP status code.
 */
package com.belvilin.social.twitter;

import android.content.Context;
import android.util.Log;

import com.belvilin.app.ApiClient;
import com.belvilin.social.Message;
import com.belvilin.social.Response;
import com.belvilin.social.UserProfile;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Talks to the Twitter API: loads the user's profile and posts statuses.
 */
public class TwitterProvider {

	/**
	 * Request paths are appended to this base, which ends in a slash.
	 */
	static final String API_URL = "https://api.twitter.com/1.1/";

	final Session session = new Session();
	/**
	 * Written only by a successful fetchUser; a failed fetch leaves the earlier value.
	 */
	UserProfile user;

	public TwitterProvider(Context context) {
	}

	/** The profile fetched so far, or null. */
	public UserProfile getUser() {
		return user;
	}

	public Session getSession() {
		return session;
	}

	// Sign-in (OAuth) is a separate service that is not rebuilt here, so requests carry no auth headers.
	static HttpURLConnection open(String path) throws IOException {
		// openConnection does not connect yet; the request goes out when the caller asks for a
		// stream or a status.
		HttpURLConnection connection = (HttpURLConnection) new URL(API_URL + path).openConnection();
		for (Map.Entry<String, String> header : ApiClient.defaultHeaders().entrySet())
			connection.setRequestProperty(header.getKey(), header.getValue());
		return connection;
	}

	public final class Session {

		/** Loads the user's profile; null when it cannot be loaded. */
		public UserProfile fetchUser() {
			try {
				// Sent as a GET, since output is never enabled on this connection.
				HttpURLConnection connection = open("account/verify_credentials.json");
				try (InputStream in = connection.getInputStream()) {
					UserProfile profile = new UserProfile();
					// A missing screen_name key throws JSONException, which the catch below turns
					// into null.
					profile.username = ApiClient.parseJson(new String(in.readAllBytes(), StandardCharsets.UTF_8))
							.getString("screen_name");
					user = profile;
					return profile;
				}
			} catch (Exception e) {
				// Network and parse failures alike are logged and give null rather than
				// propagating.
				Log.e("TwitterProvider", "Unable to fetch the user", e);
				return null;
			}
		}

		/** Posts the message's text as a status. */
		public Response post(Message message) throws IOException {
			// Sends the text as the form field status; the response body is not read.
			HttpURLConnection connection = ApiClient.send(ApiClient.buildParams("status", message.text),
					ApiClient.defaultHeaders(), API_URL + "statuses/update.json");
			Response response = new Response();
			// getResponseCode returns the status line, so an error status comes back here rather
			// than as an exception.
			response.statusCode = connection.getResponseCode();
			connection.disconnect();
			return response;
		}
	}
}
