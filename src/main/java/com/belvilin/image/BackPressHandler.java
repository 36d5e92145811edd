/*
 * Lets a fragment claim the back press before the activity acts on it.
 */
package com.belvilin.image;

/**
 * A fragment that handles the back press itself. handleBackPress() returns true when it did.
 */
public interface BackPressHandler {

	boolean handleBackPress();
}
