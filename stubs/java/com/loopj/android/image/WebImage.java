// Stand-in for the smart image library's web image: a bitmap fetched from a URL.
package com.loopj.android.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class WebImage {
	final String url;

	public WebImage(String url) {
		this.url = url;
	}

	/** Downloads and decodes the image; null when the answer is no image. Blocks: call off the UI thread. */
	Bitmap getBitmap() throws IOException {
		// Downloads on every call with no memory or disk cache, unlike the library's web image.
		HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
		connection.setConnectTimeout(15000);
		connection.setReadTimeout(15000);
		try (InputStream in = connection.getInputStream()) {
			return BitmapFactory.decodeStream(in);
		} finally {
			connection.disconnect();
		}
	}
}
