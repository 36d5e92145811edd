/*
 * Touch handler for ScaleImageView that passes every event to its scale detector, pans the image
 * on one-finger drags and treats a short tap as a click. Pans are clamped with the
 * scaledWidthDelta and scaledHeightDelta kept by ImageScaleListener. The resulting matrix is
 * applied and the view redrawn after every event.
 */
package com.belvilin.views;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;

final class ImageTouchListener implements View.OnTouchListener {
	final ScaleImageView scaleView;

	ImageTouchListener(ScaleImageView view) {
		scaleView = view;
	}

	public final boolean onTouch(View view, MotionEvent event) {
		float dx;
		float dy;
		// The scale detector sees every event first.
		scaleView.scaleDetector.onTouchEvent(event);
		scaleView.matrix.getValues(scaleView.matrixValues);
		float x = scaleView.matrixValues[Matrix.MTRANS_X];
		float y = scaleView.matrixValues[Matrix.MTRANS_Y];
		PointF point = new PointF(event.getX(), event.getY());

		switch(event.getAction()) {
		// Mode 1 is dragging, 2 is pinching and 0 is idle.
		case MotionEvent.ACTION_DOWN:
			scaleView.lastPoint.set(event.getX(), event.getY());
			scaleView.startPoint.set(scaleView.lastPoint);
			scaleView.mode = 1;
			break;

		case MotionEvent.ACTION_MOVE:
			// Moves pan only in drag mode, so a pinch in progress does not also shift the image.
			if(scaleView.mode == 1) {
				dx = point.x - scaleView.lastPoint.x;
				dy = point.y - scaleView.lastPoint.y;
				float scaleWidth = Math.round((float)scaleView.contentWidth * scaleView.currentScale);
				float scaleHeight = Math.round((float)scaleView.contentHeight * scaleView.currentScale);
				// Each step is trimmed so the translation stays between minus the overhang and
				// zero. For example, y of -50 with dy of 80 becomes dy of 50, which stops at 0. An
				// axis where the scaled image is smaller than the view gets no movement.
				if(scaleWidth < (float)scaleView.viewWidth) {
					dx = 0.0F;
					if(y + dy > 0.0F)
						dy = -y;
					else
					if(y + dy < -scaleView.scaledHeightDelta)
						dy = -(scaleView.scaledHeightDelta + y);
				} else
				if(scaleHeight < (float)scaleView.viewHeight) {
					dy = 0.0F;
					if(x + dx > 0.0F)
						dx = -x;
					else
					if(x + dx < -scaleView.scaledWidthDelta)
						dx = -(scaleView.scaledWidthDelta + x);
				} else {
					if(x + dx > 0.0F)
						dx = -x;
					else
					if(x + dx < -scaleView.scaledWidthDelta)
						dx = -(scaleView.scaledWidthDelta + x);
					if(y + dy > 0.0F)
						dy = -y;
					else
					if(y + dy < -scaleView.scaledHeightDelta)
						dy = -(scaleView.scaledHeightDelta + y);
				}
				scaleView.matrix.postTranslate(dx, dy);
				scaleView.lastPoint.set(point.x, point.y);
			}
			break;

			case MotionEvent.ACTION_POINTER_UP:
			scaleView.mode = 0;
            break;

        case MotionEvent.ACTION_UP:
		scaleView.mode = 0;
		// a release close to the touch-down point counts as a click
		int xDiff = (int)Math.abs(point.x - scaleView.startPoint.x);
		int yDiff = (int)Math.abs(point.y - scaleView.startPoint.y);
		if(xDiff < 3 && yDiff < 3) {
			scaleView.performClick();
		}
			break;
		}
		scaleView.setImageMatrix(scaleView.matrix);
		scaleView.invalidate();
		return true;
	}
}
