// Stand-in for the ad SDK's PublisherAdView: shows a plain placeholder banner and talks to no network.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;

public class PublisherAdView extends TextView {

	final Handler handler = new Handler(Looper.getMainLooper());
	AdListener listener;

	public PublisherAdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	/** Shows the placeholder strip, then reports it loaded on the main thread. */
	public void loadAd(PublisherAdRequest request) {
		setText("Ad");
		setGravity(Gravity.CENTER);
		setTextColor(Color.WHITE);
		setBackgroundColor(Color.GRAY);
		setMinHeight((int) (50 * getResources().getDisplayMetrics().density));
		// Ignores the request and only ever calls onAdLoaded, unlike the SDK, which fetches an ad
		// and may call onAdFailedToLoad.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null)
					listener.onAdLoaded();
			}
		});
	}

	public void destroy() {
		handler.removeCallbacksAndMessages(null);
	}

	public void pause() {
	}

	public void resume() {
	}
}
