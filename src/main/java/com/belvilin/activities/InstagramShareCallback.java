/*
 * When the card image loads, it is padded onto a square transparent canvas, saved to a file and
 * shared with text through an ACTION_SEND image intent. The intent is aimed at the first matching
 * activity whose package name contains "instagram". If no activity matches, an alert offers to
 * install the app, with InstagramInstallListener on the positive button and
 * InstagramDialogListener on the negative one.
 */
package com.belvilin.activities;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import com.belvilin.StringIds;
import com.belvilin.image.ImageSaver;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

final class InstagramShareCallback extends SimpleImageLoadingListener {

	final BelviLinActivity activity;
	final String shareText;

	InstagramShareCallback(BelviLinActivity activity, String shareText) {
		this.activity = activity;
		this.shareText = shareText;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// center the image on a square canvas
		boolean isTall = loadedImage.getWidth() < loadedImage.getHeight();
		// The square's side is the larger dimension. For example, a 600x800 image gives an 800x800
		// canvas, and the image is drawn from x 100 to x 700 at full height.
		int dim = Math.max(loadedImage.getWidth(), loadedImage.getHeight());
		Bitmap result = Bitmap.createBitmap(dim, dim, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(result);
		canvas.drawBitmap(
				loadedImage,
				new Rect(0, 0, loadedImage.getWidth(), loadedImage.getHeight()),
				isTall ? new Rect((result.getWidth() - loadedImage.getWidth()) / 2, 0, (result.getWidth() + loadedImage
						.getWidth()) / 2, loadedImage.getHeight()) : new Rect(0,
						(result.getHeight() - loadedImage.getHeight()) / 2, loadedImage.getWidth(), (result.getHeight() + loadedImage
								.getHeight()) / 2), null);
		// The source bitmap is recycled once it has been drawn, and result is recycled after
		// saving, so neither may be used after that.
		loadedImage.recycle();
		Uri uriToImage = Uri.fromFile(ImageSaver.saveBitmap(result, activity));
		result.recycle();
		final Intent share = new Intent(Intent.ACTION_SEND);
		share.setType("image/*");
		share.putExtra(Intent.EXTRA_STREAM, uriToImage);
		share.putExtra(Intent.EXTRA_TEXT, shareText);
		// Only activities that handle this exact intent in the default category are considered,
		// and the first package name containing "instagram" wins.
		final List<ResolveInfo> resInfos = activity.getPackageManager().queryIntentActivities(share,
				PackageManager.MATCH_DEFAULT_ONLY);
		boolean installed = false;
		for (ResolveInfo resolveInfo : resInfos) {
			if (resolveInfo.activityInfo.packageName.contains("instagram")) {
				share.setClassName(resolveInfo.activityInfo.packageName, resolveInfo.activityInfo.name);
				installed = true;
				break;
			}
		}
		if (installed) {
			activity.startActivity(share);
		} else {
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(StringIds.instagram_unavailable);
			builder.setMessage(StringIds.instagram_install_question);
			builder.setPositiveButton(StringIds.instagram_positive_button, new InstagramInstallListener(
					this));
			builder.setNegativeButton(StringIds.instagram_negative_button, new InstagramDialogListener(
					this));
			builder.create().show();
		}
	}
}
