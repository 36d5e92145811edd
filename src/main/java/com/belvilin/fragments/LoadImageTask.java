/*
 * Runs on the shared executor and asks the image loader for the card's image URL, continuing the
 * send in ImageLoadListener.
 */
package com.belvilin.fragments;

import com.nostra13.universalimageloader.core.ImageLoader;

final class LoadImageTask implements Runnable {

    final EmailActionListener owner;

    LoadImageTask(EmailActionListener emailActionListener) {
        this.owner = emailActionListener;
    }

    @Override
    public final void run() {
        ImageLoader.getInstance().loadImage(owner.owner.imageUrl, new ImageLoadListener(this));
    }
}
