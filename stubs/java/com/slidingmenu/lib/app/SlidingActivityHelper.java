// Stand-in for SlidingMenu's activity helper: the state the hosting activity fills and reads.
package com.slidingmenu.lib.app;

import android.app.Activity;
import android.view.View;

import com.slidingmenu.lib.SlidingMenu;

public class SlidingActivityHelper {
	public Activity activity;
	public SlidingMenu slidingMenu;
	/** The content view. */
	public View viewAbove;
	/** The menu view. */
	public View viewBehind;
	/** Set once later content views are no longer recorded. */
	public boolean broadcasting;
	/** Set once the menu is attached. */
	public boolean onPostCreateCalled;
	/** Whether the whole decor child (with its title bar) slides, rather than only the content view. */
	public boolean enableSlide = true;

	public SlidingActivityHelper(Activity activity) {
		this.activity = activity;
	}
}
