// Stand-in for the image loader's downloader: opens the image URL with HttpURLConnection.
package com.d.a.b.d;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class a_2 {

	public a_2(Context context) {
	}

	public InputStream a(String uri) throws IOException {
		HttpURLConnection connection = (HttpURLConnection) new URL(uri).openConnection();
		connection.setConnectTimeout(5000);
		connection.setReadTimeout(20000);
		int code = connection.getResponseCode();
		if (code / 100 != 2) {
			connection.disconnect();
			throw new IOException("HTTP " + code + " for " + uri);
		}
		return connection.getInputStream();
	}
}
