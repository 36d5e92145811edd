// Stand-in for the image loader's memory-cache key comparator: keys are image URIs, compared as text.
package com.d.a.c;

import java.util.Comparator;

public final class g implements Comparator<String> {

	@Override
	public int compare(String key1, String key2) {
		return key1.compareTo(key2);
	}
}
