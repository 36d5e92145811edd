// Stand-in for SmartImageView: an ImageView that loads its image from a URL off the UI thread.
package com.loopj.android.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SmartImageView extends ImageView {

	static final ExecutorService loader = Executors.newFixedThreadPool(4, r -> {
		Thread thread = new Thread(r, "SmartImageView");
		thread.setDaemon(true);
		return thread;
	});
	static final Handler mainHandler = new Handler(Looper.getMainLooper());

	/** The latest image asked for; an older load that ends later is dropped. */
	WebImage current;

	public SmartImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageUrl(String url) {
		setImage(new WebImage(url), 0);
	}

	/** Loads the image; on failure shows the fallback drawable, if one (non-zero) is given. */
	public void setImage(final WebImage image, final int fallbackRes) {
		// The old bitmap stays shown while loading, unlike the library, which shows the fallback
		// resource as a loading image first.
		current = image;
		loader.execute(() -> {
			Bitmap bitmap = null;
			try {
				bitmap = image.getBitmap();
			} catch (IOException e) {
				Log.w("SmartImageView", "Cannot load " + image.url + ": " + e);
			}
			final Bitmap loaded = bitmap;
			mainHandler.post(() -> {
				if (current != image) {
					return;
				}
				if (loaded != null) {
					setImageBitmap(loaded);
				} else if (fallbackRes != 0) {
					setImageResource(fallbackRes);
				}
			});
		});
	}
}
