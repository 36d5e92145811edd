// Stand-in for the image loader's log helper: c(String) writes a warning.
package com.d.a.c;

import android.util.Log;

public final class e {

	public static void c(String message) {
		Log.w("ImageLoader", message);
	}
}
