// Stand-in for the image loader's configuration builder: the fields BelviLinApp fills before building g_2.
package com.d.a.b;

import android.content.Context;

import java.util.concurrent.Executor;

public class i {

	public Context b;
	// c runs downloads, d loads of images already on disk; e and f mark them as given by the app
	public Executor c, d;
	public boolean e, f;
	public int g = 3, h_2 = Thread.NORM_PRIORITY - 2;
	public boolean i;
	// queue order of the executors: true = last in, first out
	public boolean j;
	public int k;
	public long l;
	public int m;
	public com.d.a.a.b.c n;
	public com.d.a.a.a.a o;
	public com.d.a.a.a.b.a p;
	public com.d.a.b.d.a_2 q;
	public com.d.a.b.b.a_2 r;
	public d_2 s;
	public boolean t;

	public i(Context context) {
		b = context;
	}
}
