/*
 * Handles share-menu choices for a card. Picking a specific app sends the card title as title and
 * subject, and its short URL as text, straight to that activity. Picking a named service calls the
 * matching BelviLinActivity share helper, copies the title and short URL to the clipboard, or
 * opens a chooser. showShareSheet does nothing here.
 */
package com.belvilin.activities;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.text.ClipboardManager;
import android.widget.Toast;

import com.belvilin.app.CardDatabaseHelper;
import com.belvilin.app.ShareTarget;
import com.belvilin.views.ShareCallback;

final class ShareMenuListener implements ShareCallback {

	final BelviLinActivity activity;

	ShareMenuListener(BelviLinActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void showShareSheet() {
	}

	@Override
	public final void onShareTargetSelected(ResolveInfo shareTarget, String cardId) {
		final Intent intent = new Intent(Intent.ACTION_SEND);
		final String cardTitle = CardDatabaseHelper.getInstance().getCardTitle(cardId);
		intent.putExtra(Intent.EXTRA_TITLE, cardTitle);
		intent.putExtra(Intent.EXTRA_SUBJECT, cardTitle);
		final String shortUrl = CardDatabaseHelper.getInstance().getCardShortUrl(cardId);
		intent.putExtra(Intent.EXTRA_TEXT, shortUrl);
		intent.setType("text/plain");
		// setClassName makes the intent explicit, so the chosen activity opens without a chooser.
		intent.setClassName(shareTarget.activityInfo.packageName, shareTarget.activityInfo.name);
		activity.startActivity(intent);
	}

	@Override
	public final void onShareAppSelected(ShareTarget selected, String cardId) {
		// A target that matches none of these branches does nothing.
		if (selected == ShareTarget.FACEBOOK) {
			BelviLinActivity.shareOnFacebook(activity, cardId);
		} else if (selected == ShareTarget.TWITTER) {
			BelviLinActivity.shareOnTwitter(activity, cardId);
		} else if (selected == ShareTarget.INSTAGRAM) {
			BelviLinActivity.shareOnInstagram(activity, cardId);
		} else if (selected == ShareTarget.WHATSAPP) {
			BelviLinActivity.shareOnWhatsApp(activity, cardId);
		} else if (selected == ShareTarget.EMAIL) {
			BelviLinActivity.showEmailForm(activity, cardId);
		} else if (selected == ShareTarget.COPY_CLIPBOARD) {
			final String shortUrl = CardDatabaseHelper.getInstance().getCardShortUrl(cardId);
			// The clipboard text is the title, a space, then the short URL.
			final String clipText = CardDatabaseHelper.getInstance().getCardTitle(cardId) + " " + shortUrl;
			// Before Honeycomb only android.text.ClipboardManager with setText is available; newer
			// releases take a ClipData through android.content.ClipboardManager.
			if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
				ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setText(clipText);
			} else {
				ClipData clip = ClipData.newPlainText("Copied Text", clipText);
				android.content.ClipboardManager clipboard = (android.content.ClipboardManager) activity
						.getSystemService(Context.CLIPBOARD_SERVICE);
				clipboard.setPrimaryClip(clip);
			}
			Toast.makeText(activity.getApplicationContext(), "Link copied to clipboard", Toast.LENGTH_SHORT).show();
		} else if (selected == ShareTarget.SHARE_OPTIONS) {
			BelviLinActivity.shareWithChooser(activity, cardId);
		}
	}
}
