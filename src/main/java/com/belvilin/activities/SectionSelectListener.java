/*
 * Menu row handler that switches the activity's feed first and closes the sliding menu afterwards,
 * through a delayed MenuCloseTask posted to the view above.
 */
package com.belvilin.activities;

import com.belvilin.views.OnMenuClickListener;

final class SectionSelectListener implements OnMenuClickListener {
	final BelviLinActivity activity;

	SectionSelectListener(BelviLinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(String categoryId, String label, String parentId) {
		activity.onItemSelected(categoryId, label, parentId);
		// The menu toggle runs on the UI thread 200 ms after the chosen feed is shown.
		activity.slidingHelper.viewAbove.postDelayed(new MenuCloseTask(this), 200L);
	}
}
