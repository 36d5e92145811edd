// Stand-in for the image loader's display options, built by e_2.
package com.d.a.b;

public final class d_2 {

	final boolean i;

	d_2(e_2 builder) {
		i = builder.i;
	}
}
