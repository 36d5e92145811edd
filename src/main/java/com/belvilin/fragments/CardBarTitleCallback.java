/*
 * Gets the card's category id and the title text when the bar title is tapped.
 */
package com.belvilin.fragments;

public interface CardBarTitleCallback {
	public void onTitleClick(String categoryId, String title);
}
