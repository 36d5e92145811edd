/*
 * When the card image loads, it is saved to a file and shared with text through an ACTION_SEND
 * image intent. The intent is aimed at the first matching activity whose package name contains
 * "whatsapp". If none matches, an alert offers to install the app, with WhatsAppInstallListener on
 * the positive button and WhatsAppDialogListener on the negative one.
 */
package com.belvilin.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.belvilin.StringIds;
import com.belvilin.image.ImageSaver;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

final class WhatsAppShareCallback extends SimpleImageLoadingListener {

	final BelviLinActivity activity;
	final String shareText;

	WhatsAppShareCallback(BelviLinActivity activity, String shareText) {
		this.activity = activity;
		this.shareText = shareText;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		Uri uriToImage = Uri.fromFile(ImageSaver.saveBitmap(loadedImage, activity));
		// The bitmap is recycled right after saving, so it must not be used after this line; the
		// intent refers to the saved file instead.
		loadedImage.recycle();
		final Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_STREAM, uriToImage);
		share.putExtra(Intent.EXTRA_TEXT, shareText);
		final List<ResolveInfo> resInfos = activity.getPackageManager().queryIntentActivities(share,
				PackageManager.MATCH_DEFAULT_ONLY);
		boolean installed = false;
		// Only the first matching package is used; the break stops the scan there.
		for (ResolveInfo resolveInfo : resInfos) {
			if (resolveInfo.activityInfo.packageName.contains("whatsapp")) {
				share.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
				installed = true;
				break;
			}
		}
		if (installed) {
			activity.startActivity(share);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(StringIds.whatsapp_unavailable);
			builder.setMessage(StringIds.whatsapp_install_question);
			builder.setPositiveButton(StringIds.whatsapp_positive_button, new WhatsAppInstallListener(
					this));
			builder.setNegativeButton(StringIds.whatsapp_negative_button, new WhatsAppDialogListener(
					this));
			builder.create().show();
		}
	}
}
