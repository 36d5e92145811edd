// Stand-in for an animation library's alpha proxy: where the platform lacks View.setAlpha, it applies the alpha as a view animation.
package com.c.a.a;

import android.os.Build;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.lang.ref.WeakReference;

public final class a_2 extends Animation {
	/** Whether views need the proxy: only before View.setAlpha existed (API 11). */
	public static final boolean a = Build.VERSION.SDK_INT < 11;

	public final WeakReference<View> b;
	/** The alpha drawn; the writer invalidates the view after changing it. */
	public float c = 1f;

	private a_2(View view) {
		b = new WeakReference<View>(view);
		setDuration(0);
		setFillAfter(true);
		view.setAnimation(this);
	}

	public static a_2 a(View view) {
		return new a_2(view);
	}

	@Override
	protected void applyTransformation(float interpolatedTime, Transformation t) {
		t.setAlpha(c);
	}
}
