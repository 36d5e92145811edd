/*
 * Closes the card pager shown over the list. It removes the fragment's secondaryFragment through
 * the child fragment manager, puts full-screen touch back on the host BelviLinActivity's sliding
 * menu, and rebuilds the list adapter with the current feed type and sort.
 */
package com.belvilin.fragments;

import android.app.FragmentManager;

import com.belvilin.activities.BelviLinActivity;
import com.belvilin.image.Callback;
import com.slidingmenu.lib.SlidingMenu;

final class CardListCloseListener implements Callback {
	
	final CardListFragment fragment;
	
	CardListCloseListener(CardListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onComplete() {
		FragmentManager fm = fragment.getChildFragmentManager();
		fm.beginTransaction().remove(fragment.secondaryFragment).commit();
		((BelviLinActivity)fragment.getActivity()).slidingHelper.slidingMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		fragment.resetAdapter(fragment.cardType, fragment.selectedSort);
	}
	
}
