/*
 * Reloads the card list when the user picks a new sort order: it stores the spinner's selection as
 * the fragment's selectedSort and rebuilds the adapter with it.
 */
package com.belvilin.fragments;

import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;

import com.belvilin.app.SortOrder;

final class CardListSortListener implements OnItemSelectedListener {
	boolean ignoreNext;
	final CardListFragment fragment;

	CardListSortListener(CardListFragment fragment) {
		this.fragment = fragment;
		// Starts true so the spinner's initial selection event is ignored, since onActivityCreated
		// already built the adapter with that sort.
		ignoreNext = true;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		if (ignoreNext) {
			ignoreNext = false;
			return;
		}
		SortOrder selected = (SortOrder) fragment.sortSpinner.getSelectedItem();
		fragment.selectedSort = selected;
		fragment.resetAdapter(fragment.cardType, fragment.selectedSort);
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
