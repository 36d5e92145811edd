/*
 * Notified when the card image in CardFragment is tapped.
 */
package com.belvilin.fragments;

public interface CardListener {
	void onCardClick();
}
