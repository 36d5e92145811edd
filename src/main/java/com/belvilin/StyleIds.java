/*
 * Re-exports the ComposeTheme style id from R.
 */
package com.belvilin;

public final class StyleIds {

	public static final int ComposeTheme = R.style.ComposeTheme;

}
