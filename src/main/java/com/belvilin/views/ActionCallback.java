/*
 * Callback contract with one method, onAction, that takes no arguments and returns nothing.
 */
package com.belvilin.views;

public interface ActionCallback {
	void onAction();
}
