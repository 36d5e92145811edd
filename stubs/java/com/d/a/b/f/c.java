// Stand-in for the image loader's loading listener: a(Bitmap) is called on the main thread with the loaded image.
package com.d.a.b.f;

import android.graphics.Bitmap;

public class c {

	public void a(Bitmap loadedImage) {
	}
}
