/*
 * Re-exports three animation resource ids from R under the same names.
 */
package com.belvilin;

public final class AnimIds {

	public static final int slide_off = R.anim.slide_off;
	public static final int slide_in_left = R.anim.slide_in_left;
	public static final int slide_in_from_bottom = R.anim.slide_in_from_bottom;

}
