/*
 * Card-click listener for the pager adapter: a click on a card opens the pager fragment's share
 * sheet.
 */
package com.belvilin.views;

import com.belvilin.fragments.CardListener;

final class ShareClickListener implements CardListener {
	final CardPagerFragment fragment;
	ShareClickListener(CardPagerFragment fragment) {
		this.fragment = fragment;
	}
	public void onCardClick() {
		fragment.shareHandler.showShareSheet();
	}
}
