/*
 * Contract for a view that shows a card from three strings and exposes its category TextView.
 */
package com.belvilin.views;

import android.widget.TextView;

public interface CardDisplay {
	public void update(String cardImage, String altText, String footer);
	public TextView getCategory();
}
