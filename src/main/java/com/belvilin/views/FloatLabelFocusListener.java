/*
 * Focus-change listener that keeps a reference to a FloatLabelLayout for use when focus changes.
 */
package com.belvilin.views;

import android.view.View;

final class FloatLabelFocusListener implements android.view.View.OnFocusChangeListener {

	final FloatLabelLayout layout;

	FloatLabelFocusListener(FloatLabelLayout layout) {
		this.layout = layout;
	}
	public final void onFocusChange(View view, boolean hasFocus) {
		int sdkVersion = android.os.Build.VERSION.SDK_INT;
	}
}
