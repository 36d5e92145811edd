// Stand-in for SlidingMenu's layout ids: its main layout is the app's slidingmenumain.
package com.slidingmenu.lib;

public final class i {
	public static final int slidingmenumain = com.belvilin.R.layout.slidingmenumain;
}
