/*
 * Writes a bitmap as a PNG to a fixed file in the external cache directory and returns that file.
 */
package com.belvilin.image;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Writes a card image to a PNG file that the app a share intent goes to can read.
 */
public final class ImageSaver {

	public static File saveBitmap(Bitmap bitmap, Context context) {
		// Uses the same name on every call, so each save overwrites the previous image.
		File file = new File(context.getExternalCacheDir(), "shared_card.png");
		try (FileOutputStream out = new FileOutputStream(file)) {
			// PNG is lossless, so the quality value of 100 has no effect.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		file.setReadable(true, false);
		return file;
	}
}
