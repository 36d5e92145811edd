package com.belvilin.activities;

import android.app.FragmentTransaction;
import android.view.View;
import android.view.animation.Animation;

final class HideViewAnimationListener implements Animation.AnimationListener {
	final BelviLinActivity activity;

	HideViewAnimationListener(BelviLinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// The overlay view is hidden first. secondaryFragment must be read for the transaction
		// before it is cleared to null.
		activity.secondaryFragment.getView().setVisibility(View.GONE);
		FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
		transaction.remove(activity.secondaryFragment);
		transaction.commit();
		activity.secondaryFragment = null;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
