/*
 * Animation listener for a FloatLabelLayout that sets the label to GONE when an animation ends, so
 * the hidden label takes no space.
 */
package com.belvilin.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

final class FloatLabelAnimatorListener extends AnimatorListenerAdapter {

	final FloatLabelLayout layout;

	FloatLabelAnimatorListener(FloatLabelLayout layout) {
		this.layout = layout;
	}

	public final void onAnimationEnd(Animator animator) {
		layout.label.setVisibility(View.GONE);
	}
}
