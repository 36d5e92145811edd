// Stand-in for the image loader's decoder: BitmapFactory, with an optional log line per image.
package com.d.a.b.b;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.InputStream;

public class a_2 {

	private final boolean log;

	public a_2(boolean log) {
		this.log = log;
	}

	public Bitmap a(InputStream in) {
		Bitmap bitmap = BitmapFactory.decodeStream(in);
		if (log && bitmap != null) {
			Log.d("ImageLoader", "Decoded image " + bitmap.getWidth() + "x" + bitmap.getHeight());
		}
		return bitmap;
	}
}
