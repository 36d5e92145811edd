/*
 * Text watcher that ties a FloatLabelLayout's label to whether its field holds text. The label is
 * shown once text appears and hidden once the field is emptied.
 */
package com.belvilin.views;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

final class FloatLabelTextWatcher implements TextWatcher {
	FloatLabelTextWatcher(FloatLabelLayout floatlabellayout) {
		layout = floatlabellayout;
	}

	public final void afterTextChanged(Editable editable) {

		// Visibility is checked first, so hideLabel and showLabel run only when emptiness changes,
		// not on every keystroke.
		if(TextUtils.isEmpty(editable)) {
			if(layout.label.getVisibility() == View.VISIBLE) {
				FloatLabelLayout.hideLabel(layout);
			}
		}
		else {
			if(layout.label.getVisibility() != View.VISIBLE) {
				FloatLabelLayout.showLabel(layout);
			}
		}
	}

	public final void beforeTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	public final void onTextChanged(CharSequence charsequence, int i, int j, int k) {
	}

	final FloatLabelLayout layout;
}
