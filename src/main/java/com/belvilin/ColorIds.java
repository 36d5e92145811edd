/*
 * Re-exports two color resource ids from R under the same names.
 */
package com.belvilin;

public final class ColorIds {

	public static final int soft_black = R.color.soft_black;
	public static final int offWhite = R.color.offWhite;

}
