/*
 * Card bar title callback that opens the tapped category in the hosting activity with an empty
 * parent id.
 */
package com.belvilin.views;

import com.belvilin.activities.BelviLinActivity;
import com.belvilin.fragments.CardBarTitleCallback;

final class CardPagerTitleListener implements CardBarTitleCallback {
	final CardPagerFragment fragment;
	CardPagerTitleListener(CardPagerFragment fragment) {
		this.fragment = fragment;
	}
	/**
	 * Tapping the title opens that category. The fragment's activity must be a BelviLinActivity, or
	 * the cast fails.
	 */
	@Override
	public void onTitleClick(String categoryId, String categoryName) {
		((BelviLinActivity)fragment.getActivity()).onItemSelected(categoryId, categoryName, "");
	}

}
