// Stand-in for the image loader: one instance; loads, disk-caches and decodes images off the UI thread.
// A load asked on the main thread answers on the main looper; one asked elsewhere answers on the
// thread that loaded the image (the asking thread for a memory-cache hit).
package com.d.a.b;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import com.d.a.b.f.c;
import com.d.a.c.e;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class f_2 {

	private static final f_2 INSTANCE = new f_2();

	private volatile g_2 config;

	public static f_2 a() {
		return INSTANCE;
	}

	public void a(g_2 config) {
		this.config = config;
	}

	public void a(final String uri, final c listener) {
		final g_2 config = this.config;
		if (config == null) {
			throw new IllegalStateException("image loader not initialised");
		}
		final boolean onMain = Looper.myLooper() == Looper.getMainLooper();
		Bitmap cached = config.n.a(uri);
		if (cached != null && !cached.isRecycled()) {
			deliver(cached, listener, onMain);
			return;
		}
		(config.o.a(uri) != null ? config.d : config.c).execute(new Runnable() {
			@Override
			public void run() {
				load(config, uri, listener, onMain);
			}
		});
	}

	private static void load(g_2 config, String uri, c listener, boolean onMain) {
		try {
			File file = config.o.a(uri);
			if (file == null && config.s.i) {
				try (InputStream in = config.q.a(uri)) {
					file = config.o.a(uri, in);
				}
			}
			Bitmap bitmap;
			try (InputStream in = file != null ? new FileInputStream(file) : config.q.a(uri)) {
				bitmap = config.r.a(in);
			}
			if (bitmap == null) {
				e.c("Image can't be decoded [" + uri + "]");
				return;
			}
			config.n.a(uri, bitmap);
			deliver(bitmap, listener, onMain);
		} catch (IOException ex) {
			e.c("Image can't be loaded [" + uri + "]: " + ex);
		}
	}

	private static void deliver(final Bitmap bitmap, final c listener, boolean onMain) {
		if (!onMain) {
			listener.a(bitmap);
			return;
		}
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				listener.a(bitmap);
			}
		});
	}
}
