// Stand-in for the image loader's memory cache: bitmaps by key (the image URI).
package com.d.a.a.b;

import android.graphics.Bitmap;

import java.util.Collection;

public interface c {

	Bitmap a(String key);

	void a(String key, Bitmap value);

	void b(String key);

	Collection<String> b();
}
