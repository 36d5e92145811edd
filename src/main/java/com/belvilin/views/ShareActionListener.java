package com.belvilin.views;

import com.belvilin.activities.BelviLinActivity;
import com.belvilin.fragments.CardBarTitleCallback;

final class ShareActionListener implements CardBarTitleCallback {
	final CardPagerFragment fragment;
	ShareActionListener(CardPagerFragment fragment) {
		this.fragment = fragment;
	}
	/**
	 * Tapping the title opens that category. The fragment's u_2 must be a BelviLinActivity, or
	 * the cast fails.
	 */
	@Override
	public void onTitleClick(String categoryId, String categoryName) {
		((BelviLinActivity)fragment.u_2).onItemSelected(categoryId, categoryName, "");
	}

}
