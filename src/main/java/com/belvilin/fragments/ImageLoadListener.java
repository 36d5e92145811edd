/*
 * Receives the loaded card image during sending, saves it to a file and asks EmailApi for the
 * card's email data. It then builds a send intent with the file, the subject and a body made from
 * the returned hash and key. The intent goes to ShowShareChooserTask through the email fragment's
 * handler; a failure posts EmailErrorTask instead.
 */
package com.belvilin.fragments;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.belvilin.app.EmailApi;
import com.belvilin.app.EmailInfo;
import com.belvilin.image.ImageSaver;

import java.io.File;

final class ImageLoadListener extends SimpleImageLoadingListener {

    final LoadImageTask owner;

    ImageLoadListener(LoadImageTask loadImageTask) {
        this.owner = loadImageTask;
    }

    // Called with the loaded card image
    @Override
    public final void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        EmailApi api = new EmailApi(owner.owner.owner.getActivity());
        // Saving the file and building its Uri happen before the try, so only the data request and
        // intent building fall to the error path.
        File file = ImageSaver.saveBitmap(loadedImage, owner.owner.owner.getActivity());
        Uri uri = Uri.fromFile(file);

        try {
            // Passes the card id, address and message; the name field is not sent.
            EmailInfo info = api.getEmailData(
                    owner.owner.owner.cardId,
                    owner.owner.owner.emailInput.getText().toString(),
                    owner.owner.owner.messageInput.getText().toString()
            );
            owner.owner.owner.sentCard = info;

            Intent email = new Intent(android.content.Intent.ACTION_SEND, Uri.parse("mailto:"));
            email.setType("image/*");
            email.putExtra(android.content.Intent.EXTRA_STREAM, uri);
            email.putExtra(Intent.EXTRA_SUBJECT, info.subject);
            email.putExtra(Intent.EXTRA_TEXT, String.format("http://www.greetings.example/pickup/%s?token=%s", info.hash, info.key));

            owner.owner.owner.handler.post(new ShowShareChooserTask(this, email));

        } catch (Exception e) {
            Log.e(EmailCardFragment.TAG, "Unable to get the email data", e);
            owner.owner.owner.handler.post(new EmailErrorTask(owner.owner.owner));
        }
    }
}
