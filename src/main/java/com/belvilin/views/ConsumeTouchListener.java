/*
 * Touch listener that reports every event as handled, so touches stop at the view it is set on.
 */
package com.belvilin.views;

import android.view.MotionEvent;
import android.view.View;

final class ConsumeTouchListener implements android.view.View.OnTouchListener {
	final CardPagerFragment fragment;
	
	ConsumeTouchListener(CardPagerFragment fragment) {
		this.fragment = fragment;
	}

	public boolean onTouch(View view, MotionEvent event) {
			return true;
	}
}
