// Stand-in for the image loader's LRU memory cache, limited by bitmap bytes.
package com.d.a.a.b.a;

import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.Collection;

public final class b_2 implements com.d.a.a.b.c {

	private final LruCache<String, Bitmap> cache;

	public b_2(int maxSize) {
		cache = new LruCache<String, Bitmap>(maxSize) {
			// by dimensions, so that a bitmap a listener recycles keeps the size it was added with
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return value.getWidth() * value.getHeight() * 4;
			}
		};
	}

	@Override
	public Bitmap a(String key) {
		return cache.get(key);
	}

	@Override
	public void a(String key, Bitmap value) {
		cache.put(key, value);
	}

	@Override
	public void b(String key) {
		cache.remove(key);
	}

	@Override
	public Collection<String> b() {
		return cache.snapshot().keySet();
	}
}
