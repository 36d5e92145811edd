package com.belvilin.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Image-loaded callback. It writes the bitmap into app files and opens a chooser to send it with
 * the short link.
 */
final class ShareImageCallback extends SimpleImageLoadingListener {

	final BelviLinActivity activity;
	final String message, cardId;

	ShareImageCallback(BelviLinActivity activity, String cardId, String message) {
		this.activity = activity;
		this.cardId = cardId;
		this.message = message;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A card id of "1028" gives ".1028.png". An id containing a path separator makes
		// openFileOutput throw, and that lands in the catch below.
		String filename = "." + cardId + ".png";
		FileOutputStream out;
		try {
			out = activity.getApplicationContext().openFileOutput(filename, Context.MODE_WORLD_READABLE);
			loadedImage.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			Uri uriToImage = Uri.fromFile(new File(activity.getApplicationContext().getFilesDir() + File.separator
					+ filename));
			final Intent sendIntent = new Intent();
			sendIntent.setAction(Intent.ACTION_SEND);
			// The message is sent both as sms_body and as EXTRA_TEXT so that messaging apps and other
			// apps each find it.
			sendIntent.putExtra("sms_body", message);
			sendIntent.putExtra(Intent.EXTRA_TEXT, message);
			sendIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
			sendIntent.setType("image/*");
			Intent intent = Intent.createChooser(sendIntent, "Share someecard to");
			// Request code 5000 identifies this chooser's result in onActivityResult.
			activity.startActivityForResult(intent, 5000);
		} catch (Exception e) {
			Toast.makeText(activity.getApplicationContext(), "There was a problem opening the sharing options",
					Toast.LENGTH_LONG).show();
		}
	}
}
