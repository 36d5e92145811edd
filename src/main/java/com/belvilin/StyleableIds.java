/*
 * Re-exports two styleable arrays from R, and the fields share those arrays rather than copying
 * them.
 */
package com.belvilin;

public final class StyleableIds {

	public static final int[] FloatLabelLayout = R.styleable.FloatLabelLayout;
	public static final int[] SocialView = R.styleable.SocialView;

}
