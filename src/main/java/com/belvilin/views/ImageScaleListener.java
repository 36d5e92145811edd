/*
 * Pinch-zoom handler for ScaleImageView that applies each scale step to the view's matrix. It
 * keeps the zoom between minScale and maxScale and keeps the image edges from moving inside the
 * view. It also updates currentScale, scaledWidthDelta and scaledHeightDelta, which
 * ImageTouchListener reads when clamping drags.
 */
package com.belvilin.views;

import android.graphics.Matrix;
import android.view.ScaleGestureDetector;

final class ImageScaleListener extends android.view.ScaleGestureDetector.SimpleOnScaleGestureListener {

	final ScaleImageView view;

	ImageScaleListener(ScaleImageView view) {
		this.view = view;
	}
	
	public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
		float mScaleFactor = scaleGestureDetector.getScaleFactor();
		// Each event's factor is clamped to the range 0.95 to 1.05, so a single event zooms by at
		// most five percent.
		mScaleFactor = Math.max(0.95F, mScaleFactor);
		mScaleFactor = (float)Math.min(mScaleFactor, 1.05);
		float deltaScale = mScaleFactor;
		float lastScale = view.currentScale;
		view.currentScale *= mScaleFactor;
		// When a bound is hit, deltaScale becomes the step that lands exactly on it. At 2.9 with a
		// max of 3 and a factor of 1.05, the scale becomes 3 and deltaScale becomes 3 / 2.9, about
		// 1.034.
		if(view.currentScale > view.maxScale) {
			view.currentScale = view.maxScale;
			deltaScale = view.maxScale / lastScale;
		} else
		if(view.currentScale < view.minScale) {
			view.currentScale = view.minScale;
			deltaScale = view.minScale / lastScale;
		}
		// This is how far the scaled image overhangs the view on each axis; the translation on
		// that axis is kept between minus this value and zero.
		view.scaledWidthDelta = view.viewWidth * view.currentScale - view.viewWidth - 2.0F * view.translateX * view.currentScale;
		view.scaledHeightDelta = view.viewHeight * view.currentScale - view.viewHeight - 2.0F * view.translateY * view.currentScale;
		// While the image does not fill the view on one axis, it zooms around the view center;
		// otherwise it zooms around the pinch focus.
		if(view.contentWidth * view.currentScale <= view.viewWidth || view.contentHeight * view.currentScale <= view.viewHeight) {
			view.matrix.postScale(deltaScale, deltaScale, view.viewWidth / 2.0F, view.viewHeight / 2.0F);
			if(deltaScale < 1.0F) {
				view.matrix.getValues(view.matrixValues);
				float x = view.matrixValues[Matrix.MTRANS_X];
				float y = view.matrixValues[Matrix.MTRANS_Y];
				if(deltaScale < 1.0F) {
					if(Math.round(view.contentWidth * view.currentScale) < view.viewWidth) {
						if(y < -view.scaledHeightDelta)
							view.matrix.postTranslate(0.0F, -(y + view.scaledHeightDelta));
						else
						if(y > 0.0F)
							view.matrix.postTranslate(0.0F, -y);
					} else
					if(x < -view.scaledWidthDelta)
						view.matrix.postTranslate(-(x + view.scaledWidthDelta), 0.0F);
					else
					if(x > 0.0F)
						view.matrix.postTranslate(-x, 0.0F);
				}
			}
		} else {
			view.matrix.postScale(deltaScale, deltaScale, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
			view.matrix.getValues(view.matrixValues);
			float x = view.matrixValues[Matrix.MTRANS_X];
			float y = view.matrixValues[Matrix.MTRANS_Y];
			// Only shrinking can pull an edge inward, so the translation is brought back into
			// range only when deltaScale is below 1.
			if(deltaScale < 1.0F) {
				if(x < -view.scaledWidthDelta)
					view.matrix.postTranslate(-(x + view.scaledWidthDelta), 0.0F);
				else
				if(x > 0.0F)
					view.matrix.postTranslate(-x, 0.0F);
				if(y < -view.scaledHeightDelta)
					view.matrix.postTranslate(0.0F, -(y + view.scaledHeightDelta));
				else
				if(y > 0.0F)
					view.matrix.postTranslate(0.0F, -y);
			}
		}
		return true;
	}

	public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
		view.mode = 2;
		return true;
	}
}
