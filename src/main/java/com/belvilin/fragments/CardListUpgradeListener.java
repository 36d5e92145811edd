/*
 * Passes upgrade-button clicks to the host activity's Reloadable, captured in onAttach, through
 * onRefresh.
 */
package com.belvilin.fragments;

import android.view.View;
import android.view.View.OnClickListener;

final class CardListUpgradeListener implements OnClickListener {
	final CardListFragment fragment;

	CardListUpgradeListener(CardListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View view) {
		fragment.upgradeListener.onRefresh();
	}
}
