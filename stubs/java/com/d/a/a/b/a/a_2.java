// Stand-in for the image loader's memory cache that keeps one bitmap per group of keys the comparator calls equal.
package com.d.a.a.b.a;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;

public final class a_2 implements com.d.a.a.b.c {

	private final com.d.a.a.b.c cache;
	private final Comparator<String> keys;

	public a_2(com.d.a.a.b.c cache, Comparator<String> keys) {
		this.cache = cache;
		this.keys = keys;
	}

	@Override
	public Bitmap a(String key) {
		return cache.a(key);
	}

	@Override
	public void a(String key, Bitmap value) {
		for (String old : new ArrayList<String>(cache.b())) {
			if (keys.compare(old, key) == 0) {
				cache.b(old);
			}
		}
		cache.a(key, value);
	}

	@Override
	public void b(String key) {
		cache.b(key);
	}

	@Override
	public Collection<String> b() {
		return cache.b();
	}
}
