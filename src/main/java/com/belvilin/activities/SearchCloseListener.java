/*
 * Search back handler that removes the search fragment and clears secondaryFragment, unlike
 * SearchRemoveListener, which leaves that field set.
 */
package com.belvilin.activities;

import com.belvilin.fragments.SearchBackListener;
import com.belvilin.fragments.SearchFragment;

final class SearchCloseListener implements SearchBackListener {
	final BelviLinActivity activity;
	final SearchFragment searchFragment;

	SearchCloseListener(BelviLinActivity activity, SearchFragment searchFragment) {
		this.activity = activity;
		this.searchFragment = searchFragment;
	}

	@Override
	public final void onBack() {
		// On back, the search fragment is removed from the secondary container.
		activity.getFragmentManager().beginTransaction().remove(searchFragment).commit();
		// Cleared after the commit call, so the activity's field no longer points at the removed
		// fragment.
		activity.secondaryFragment = null;
	}

}
