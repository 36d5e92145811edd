/*
 * Re-exports the sliding menu offset dimension id from R.
 */
package com.belvilin;

public final class DimenIds {

	public static final int slidingMenuOffset = R.dimen.slidingMenuOffset;

}
