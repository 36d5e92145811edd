// Stand-in for the store billing library's processor: a billing service that answers unpaid and talks to no network.
package com.b.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class c {

	/** The error every purchase reports: billing is unavailable, so nothing is sold. */
	public static final int BILLING_UNAVAILABLE = 3;

	static final Set<String> owned = new HashSet<String>();

	final e handler;
	final Handler mainHandler = new Handler(Looper.getMainLooper());
	final Runnable ready;

	public c(Context context, String key, final e handler) {
		this.handler = handler;
		// Posted, so the caller is fully built before it hears that billing is ready.
		ready = new Runnable() {
			@Override
			public void run() {
				handler.c_();
			}
		};
		mainHandler.post(ready);
	}

	/** Test-only: marks a product owned or not. The app never calls this. */
	public static void markOwnedForTest(String productId, boolean isOwned) {
		if (isOwned)
			owned.add(productId);
		else
			owned.remove(productId);
	}

	/** Whether the product is owned. */
	public boolean a(String productId) {
		return owned.contains(productId);
	}

	/** Purchase flow: the store answers unpaid, so the handler gets an error and nothing is granted. */
	public boolean a(Activity activity, String productId) {
		handler.a(BILLING_UNAVAILABLE);
		return false;
	}

	/** Activity result of a purchase flow; this stand-in starts none, so it consumes nothing. */
	public boolean a(int requestCode, int resultCode, Intent data) {
		return false;
	}

	/** Release. */
	public void d() {
		mainHandler.removeCallbacks(ready);
	}

	/** Owned product ids. */
	public List<String> e() {
		return new ArrayList<String>(owned);
	}
}
