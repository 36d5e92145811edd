// Stand-in for the image loader's hash-code file-name generator.
package com.d.a.a.a.b;

public final class b_2 implements a {

	@Override
	public String a(String uri) {
		return String.valueOf(uri.hashCode());
	}
}
