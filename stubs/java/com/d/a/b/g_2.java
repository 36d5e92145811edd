// Stand-in for the image loader's configuration, taken from a filled builder i.
package com.d.a.b;

import java.util.concurrent.Executor;

public final class g_2 {

	final Executor c, d;
	final com.d.a.a.b.c n;
	final com.d.a.a.a.a o;
	final com.d.a.b.d.a_2 q;
	final com.d.a.b.b.a_2 r;
	final d_2 s;

	public g_2(i builder, byte unused) {
		c = builder.c;
		d = builder.d;
		n = builder.n;
		o = builder.o;
		q = builder.q;
		r = builder.r;
		s = builder.s;
	}
}
