package com.belvilin.activities;

import com.belvilin.fragments.SearchBackListener;
import com.belvilin.fragments.SearchFragment;

final class FragmentShowAction implements SearchBackListener {
	final BelviLinActivity activity;
	final SearchFragment action;

	FragmentShowAction(BelviLinActivity activity, SearchFragment action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public final void onBack() {
		// On back, the search fragment is passed through the chained calls on activity.b.
		activity.getFragmentManager().beginTransaction().remove(action).commit();
		activity.secondaryFragment = null;
	}

}
