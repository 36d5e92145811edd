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
	final String text, shareText;

	ShareImageCallback(BelviLinActivity activity, String cardTitle, String shortUrl) {
		this.activity = activity;
		// The names are crossed: shareText holds the card title and is used only for the file
		// name, while text holds the short link.
		shareText = cardTitle;
		text = shortUrl;
	}

	@Override
	public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		// A title of "Hi" gives ".Hi.png". A title containing a path separator makes
		// openFileOutput throw, and that lands in the catch below.
		String filename = "." + shareText + ".png";
		FileOutputStream out;
		try {
			out = activity.getApplicationContext().openFileOutput(filename, Context.MODE_WORLD_READABLE);
			loadedImage.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
			Uri uriToImage = Uri.fromFile(new File(activity.getApplicationContext().getFilesDir() + File.separator
					+ filename));
			final Intent tweetIntent = new Intent();
			tweetIntent.setAction(Intent.ACTION_SEND);
			// The link is sent both as sms_body and as EXTRA_TEXT so that messaging apps and other
			// apps each find it.
			tweetIntent.putExtra("sms_body", text);
			tweetIntent.putExtra(Intent.EXTRA_TEXT, text);
			tweetIntent.putExtra(Intent.EXTRA_STREAM, uriToImage);
			tweetIntent.setType("image/*");
			Intent intent = Intent.createChooser(tweetIntent, "Share someecard to");
			// Request code 5000 identifies this chooser's result in onActivityResult.
			activity.startActivityForResult(intent, 5000);
		} catch (Exception e) {
			Toast.makeText(activity.getApplicationContext(), "There was a problem opening the sharing options",
					Toast.LENGTH_LONG).show();
		}
	}
}
