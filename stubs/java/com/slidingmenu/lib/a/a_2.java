// Stand-in for SlidingMenu's activity helper: the state the hosting activity fills and reads.
package com.slidingmenu.lib.a;

import android.app.Activity;
import android.view.View;

import com.slidingmenu.lib.SlidingMenu;

public class a_2 {
	public Activity a;
	public SlidingMenu b;
	/** The content view. */
	public View c;
	/** The menu view. */
	public View d;
	/** Set once later content views are no longer recorded. */
	public boolean e;
	/** Set once the menu is attached. */
	public boolean f;
	/** Whether the whole decor child (with its title bar) slides, rather than only the content view. */
	public boolean g = true;

	public a_2(Activity activity) {
		a = activity;
	}
}
