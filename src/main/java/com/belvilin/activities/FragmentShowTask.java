package com.belvilin.activities;

import com.belvilin.fragments.SearchBackListener;
import com.belvilin.fragments.SearchFragment;

final class FragmentShowTask implements SearchBackListener {
	final BelviLinActivity activity;
	final SearchFragment action;

	FragmentShowTask(BelviLinActivity activity, SearchFragment action) {
		this.activity = activity;
		this.action = action;
	}

	@Override
	public final void onBack() {
		// On back, the search fragment is passed through the chained calls on activity.b.
		activity.getFragmentManager().beginTransaction().remove(action).commit();
	}
}
