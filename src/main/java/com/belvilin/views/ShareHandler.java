/*
 * Share flow for the card pager. It opens a share sheet for the current card and forwards the
 * chosen target or app to the fragment's shareCallback.
 */
package com.belvilin.views;

import android.content.pm.ResolveInfo;
import android.util.Log;

import com.belvilin.AnimIds;
import com.belvilin.ViewIds;
import com.belvilin.app.ShareTarget;
import com.belvilin.fragments.ShareFragment;

final class ShareHandler implements ShareCallback {
	
	final CardPagerFragment fragment;
	
	ShareHandler(CardPagerFragment fragment) {
		this.fragment = fragment;
	}
	
	public final void showShareSheet() {
		android.app.FragmentTransaction fragmentTransaction = fragment.getChildFragmentManager().beginTransaction();
		ShareFragment sheet = ShareFragment.newInstance(fragment.cardId, null, null);
		sheet.targetListener = fragment.shareHandler;
		sheet.backListener = fragment.dismissListener;
		// Recording the sheet lets handleBackPress close it, and replace keeps at most one sheet
		// in the share container.
		fragment.shareSheet = sheet;
		fragmentTransaction.setCustomAnimations(AnimIds.slide_in_from_bottom, 0);
		fragmentTransaction.replace(ViewIds.share, sheet);
		fragmentTransaction.commit();
	}

	@Override
	public void onShareTargetSelected(ResolveInfo resolveInfo, String extra) {
		// The second argument is ignored; the fragment's current cardId is passed on instead.
		fragment.shareCallback.onShareTargetSelected(resolveInfo, fragment.cardId);
		
	}

	@Override
	public void onShareAppSelected(ShareTarget target, String extra) {
		Log.d("FragmentCardPager", "onShare []" + target.displayName);
		// As with targets, the fragment's current cardId replaces the passed string.
		fragment.shareCallback.onShareAppSelected(target, fragment.cardId);
		
	}
}
