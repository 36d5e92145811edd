/*
 * Contract for opening a share sheet and receiving the chosen share target or app for a card.
 */
package com.belvilin.views;

import android.content.pm.ResolveInfo;

import com.belvilin.app.ShareTarget;

public interface ShareCallback {
	public void showShareSheet();
	public void onShareTargetSelected(ResolveInfo resolveinfo, String cardId);
	public void onShareAppSelected(ShareTarget target, String cardId);
}
