package com.belvilin.activities;

import android.app.FragmentTransaction;
import android.view.animation.Animation;

final class RemoveFragmentListener implements Animation.AnimationListener {
	final BelviLinActivity activity;

	RemoveFragmentListener(BelviLinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onAnimationEnd(Animation animation) {
		// Deferred to animation end. tertiaryFragment must be handed to the transaction before it is
		// set to null.
		FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
		transaction.remove(activity.tertiaryFragment);
		transaction.commit();
		activity.tertiaryFragment = null;
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
