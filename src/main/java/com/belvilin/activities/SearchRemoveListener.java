/*
 * Search back handler that only removes the fragment; the activity's secondaryFragment field keeps
 * whatever it held.
 */
package com.belvilin.activities;

import com.belvilin.fragments.SearchBackListener;
import com.belvilin.fragments.SearchFragment;

final class SearchRemoveListener implements SearchBackListener {
	final BelviLinActivity activity;
	final SearchFragment searchFragment;

	SearchRemoveListener(BelviLinActivity activity, SearchFragment searchFragment) {
		this.activity = activity;
		this.searchFragment = searchFragment;
	}

	/**
	 * commit() schedules the removal, so the fragment is still attached when onBack returns.
	 */
	@Override
	public final void onBack() {
		// On back, the search fragment is removed from the secondary container.
		activity.getFragmentManager().beginTransaction().remove(searchFragment).commit();
	}
}
