/*
 * Closes the pager fragment's open share sheet by removing it and clearing the fragment's
 * reference, so the next Back press falls through to the dismiss callback.
 */
package com.belvilin.views;

import com.belvilin.image.Callback;

final class ShareDismissListener implements Callback {
	final CardPagerFragment fragment;
	ShareDismissListener(CardPagerFragment fragment) {
		this.fragment = fragment;
	}

	public final void onComplete() {
		fragment.getChildFragmentManager().beginTransaction().remove(fragment.shareSheet).commit();
		fragment.shareSheet = null;
		System.gc();
	}

}
