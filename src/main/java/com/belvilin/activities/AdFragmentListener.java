/*
 * Reacts to ad events for an AdFragment. When an ad loads in any orientation except landscape, it
 * shows the ad's parent container and slides it in from the bottom. Failures and open, close and
 * leave events are only logged under the activity's tag.
 */
package com.belvilin.activities;

import android.content.res.Configuration;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;

final class AdFragmentListener extends AdListener {

	final BelviLinActivity.AdFragment fragment;

	AdFragmentListener(BelviLinActivity.AdFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		// In landscape the container is left alone, so it keeps whatever visibility it already
		// had.
		if (fragment.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
			// The cast assumes the ad view sits directly inside a RelativeLayout; any other parent
			// throws ClassCastException.
			RelativeLayout container = (RelativeLayout) (fragment.adView.getParent());
			container.setVisibility(View.VISIBLE);
			Animation ani = AnimationUtils.makeInChildBottomAnimation(fragment.adView.getContext());
			container.startAnimation(ani);
		}
	}

	@Override
	public final void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		Log.e(BelviLinActivity.TAG, "Ad failed to Load. Code: " + errorCode);
	}

	@Override
	public final void onAdOpened() {
		super.onAdOpened();
		Log.d(BelviLinActivity.TAG, "Ad Opened");
	}

	@Override
	public final void onAdClosed() {
		super.onAdClosed();
		Log.d(BelviLinActivity.TAG, "Ad Closed");
	}

	@Override
	public final void onAdLeftApplication() {
		super.onAdLeftApplication();
		Log.d(BelviLinActivity.TAG, "Ad Left Application");
	}
}
