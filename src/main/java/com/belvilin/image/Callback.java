/*
 * A single-method callback, so a lambda can supply it.
 */
package com.belvilin.image;

/**
 * Called when an action (closing a bar, a panel or a sheet) has finished.
 */
public interface Callback {

	void onComplete();
}
