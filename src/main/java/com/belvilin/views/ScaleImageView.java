/*
 * An image view that fits a bitmap inside its bounds and lets the user drag and pinch-zoom it
 * through one shared Matrix. setImageBitmap records the bitmap size, and onMeasure fits and
 * centres the image and resets the zoom to 1. The touch and scale handlers then change the matrix
 * with postTranslate and postScale, keeping currentScale between minScale and maxScale. The drag
 * handler clamps moves so that the edges of an image larger than the view are never pulled inside
 * it. Each handler finishes by applying the matrix and invalidating the view.
 */
package com.belvilin.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

import com.loopj.android.image.SmartImageView;

public class ScaleImageView extends SmartImageView {
 
    Matrix matrix;
    /**
     * 0 means idle, 1 dragging after ACTION_DOWN, and 2 during a pinch.
     */
    int mode;
    PointF lastPoint;
    PointF startPoint;
    float minScale;
    float maxScale; 
    /**
     * Zoom relative to the fitted size. It is 1 right after onMeasure, and onScale keeps it
     * between minScale and maxScale.
     */
    float currentScale;
    /**
     * Scratch array for Matrix.getValues, indexed with constants such as Matrix.MTRANS_X.
     */
    float[] matrixValues;
    float viewWidth, viewHeight;
    float imageWidth, imageHeight;
    Context context;
    ScaleGestureDetector scaleDetector;
    float scaledWidthDelta;
    float scaledHeightDelta;
    /**
     * Half of the empty space beside and above the fitted image, set in onMeasure.
     */
    float translateY;
    float translateX;
    /**
     * Size of the fitted image in view pixels: the view size minus both margins.
     */
    float contentHeight;
    float contentWidth;
    
    public ScaleImageView(Context context) {
        this(context, null);
    }
    
    public ScaleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

    	super.setClickable(true);
        this.context = context;
        scaleDetector = new ScaleGestureDetector(context, new com.belvilin.views.ImageScaleListener(this));

        matrix = new Matrix();
        lastPoint = new PointF();
        startPoint = new PointF();
        // onMeasure replaces this translation, because setScale resets the whole matrix.
        matrix.setTranslate(1f, 1f);
        matrixValues = new float[9];
        mode = 0;
        // By default, pinch zoom stays between 1x and 3x of the fitted size; setMaxZoom changes
        // the upper bound.
        minScale = 1;
        maxScale = 3;
        currentScale = 1;
        
        setImageMatrix(matrix);
        // The MATRIX scale type makes the ImageView draw with the matrix given to it instead of
        // its own fitting.
        setScaleType(ImageView.ScaleType.MATRIX);  
        
    	this.setOnTouchListener(new com.belvilin.views.ImageTouchListener(this));
		
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        
        // Takes the smaller ratio so that the whole image fits. For example, a 2000×1000 bitmap in
        // a 1000×1000 view gives min(0.5, 1.0) = 0.5.
        float minimumScale = Math.min(viewWidth / imageWidth, viewHeight / imageHeight);
        
        // setScale replaces the entire matrix, so every measure pass discards any pan or zoom, and
        // currentScale is reset to 1 to match.
        matrix.setScale(minimumScale, minimumScale);
        setImageMatrix(matrix);
        currentScale = 1;        
        
        // Centring offsets. In the example above the fitted image is 1000×500, so translateX =
        // (1000 − 1000) / 2 = 0 and translateY = (1000 − 500) / 2 = 250.
        translateY = viewHeight - (imageHeight * minimumScale);
        translateX = viewWidth - (imageWidth * minimumScale);
        translateY /= 2;
        translateX /= 2;
        matrix.postTranslate(translateX, translateY);
        // In that example this gives a width of 1000 − 0 = 1000 and a height of 1000 − 500 = 500.
        contentWidth =  viewWidth - (2 * translateX);
        contentHeight = viewHeight - (2 * translateY);
        scaledWidthDelta = (viewWidth * currentScale) - viewWidth - (2 * translateX * currentScale);
        scaledHeightDelta = (viewHeight * currentScale) - viewHeight - (2 * translateY * currentScale);
        setImageMatrix(matrix);
    }
    
    @Override
    public void setImageBitmap(Bitmap bitmap) {
    	super.setImageBitmap(bitmap);
    	// The size is only recorded here, so images set through other setters leave imageWidth and
    	// imageHeight unchanged.
    	imageWidth = (float) bitmap.getWidth();
    	imageHeight = (float) bitmap.getHeight();
    }
    
    /**
     * Takes effect on the next onScale. A bound below the current zoom makes that step clamp down
     * to it: at zoom 3 with a new maximum of 2, the factor becomes 2/3.
     */
    public void setMaxZoom(float x) {
        maxScale = x;
    }
    
    private class ImageTouchListener implements OnTouchListener {

		@Override
		public boolean onTouch(View v, MotionEvent event) {

            // The scale detector sees every event before the drag logic below does.
            scaleDetector.onTouchEvent(event);
            
            matrix.getValues(matrixValues);
                                    
            PointF currentPoint = new PointF(event.getX(), event.getY());

            // getAction includes the pointer index bits, so ACTION_POINTER_UP only matches here
            // when the lifted pointer has index 0.
            switch (event.getAction()) {
            
            	case MotionEvent.ACTION_DOWN: {
            		lastPoint.set(currentPoint);
            		startPoint.set(lastPoint);
            		mode = 1;
            		break;
            	}
            	
            	case MotionEvent.ACTION_MOVE: {
            		
            		// x and y are the movement since the previous event. scaleX and scaleY are the
            		// displayed image size, which is the fitted size times currentScale.
            		float x = currentPoint.x - lastPoint.x;
            		float y = currentPoint.y - lastPoint.y;
            		float scaleX = currentScale * contentWidth;
            		float scaleY = currentScale * contentHeight;
            		float[] matrixValues = new float[9];
            			
            		matrix.getValues(matrixValues);

            		float translateX = matrixValues[Matrix.MTRANS_X]; 
            		float translateY = matrixValues[Matrix.MTRANS_Y]; 
            		
            		// The image's right edge is at translateX + scaleX. While the image is wider than
            		// the view, a leftward move is applied in full only while that edge stays beyond
            		// viewWidth. Otherwise the image is shifted so the edge lines up with the view.
            		if(x < 0.0f && scaleX > viewWidth) {

            			// Example: the view is 1000 wide and the image is 1500 wide at translateX
            			// −300, so its right edge is at 1200. A move of −100 leaves the edge at
            			// 1100 and is applied in full. A move of −300 would leave it at 900, so
            			// the image shifts by 1000 − 1200 = −200 instead.
            			if(scaleX + translateX + x > viewWidth) { 
            				matrix.postTranslate(x, 0.0f);
            			}
            			else {
            				matrix.postTranslate(viewWidth - (translateX + scaleX), 0.0f);
            				x = 0;
            			}
            		}

            		if(x >= 0.0f && scaleX > viewWidth) {

            			// Rightward moves keep the left edge at or left of 0. From translateX
            			// −300, a move of 100 is applied in full, while a move of 400 is cut to
            			// +300, which puts the edge at 0.
            			if(translateX + x <= 0.0f) { 
            				matrix.postTranslate(x, 0.0f);
            				
            			}
            			else {
            				
            				matrix.postTranslate(-translateX, 0.0f);
            				x = 0;
            			}
            		}

            		// This is the vertical counterpart of the horizontal clamps, using viewHeight
            		// and the top edge. An image no larger than the view keeps its centred place.
            		if(y < 0.0f && scaleY > viewHeight) {
            			
            			if(scaleY + translateY + y > viewHeight) { 
            				matrix.postTranslate(0.0f, y);
            			}
            			else {
            				matrix.postTranslate(0.0f, viewHeight - (translateY + scaleY));
            				y = 0;
            			}
            		}

            		if(y >= 0.0f && scaleY > viewHeight) {

            			if(translateY + y <= 0.0f) { 
            				matrix.postTranslate(0.0f, y);
            			}
            			else {
            				matrix.postTranslate(0.0f, -translateY);
            				y = 0;
            			}
            		}
            		
            		
            		// lastPoint is updated on every move, so each delta is measured from the
            		// previous event, not from where the drag started.
            		lastPoint.set(currentPoint.x, currentPoint.y);
            		break;
            	}
            	
            	case MotionEvent.ACTION_UP:
            	case MotionEvent.ACTION_POINTER_UP:
            		mode = 0;
            		break;
            }
            setImageMatrix(matrix);

            invalidate();

    		
    		// Returning true consumes the event, so this listener keeps receiving the rest of the
    		// gesture.
    		return true;
		}
	
    }
    
    private class ImageScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    	
        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Returning true lets the detector go on to deliver onScale calls for this pinch.
            mode = 2;   	
        	return true;
        }
        
        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
        	currentScale = currentScale * detector.getScaleFactor();
            mode = 0;   		
        }
        
        @Override
        public boolean onScale(ScaleGestureDetector detector) {  			
  			float scaleFactor = detector.getScaleFactor();
  			float origScale = currentScale;
  			currentScale *= scaleFactor;
  			
  			// The factor is clamped so that currentScale lands exactly on a bound. For example, at
  			// 2.5 with a maximum of 3, a factor of 1.5 would give 3.75, so currentScale becomes 3
  			// and the factor applied is 3 / 2.5 = 1.2.
  			if (currentScale > maxScale) {
  				currentScale = maxScale;
  				scaleFactor = maxScale / origScale;
  			}
  			else if (currentScale < minScale) {
  				currentScale = minScale;
  				scaleFactor = minScale / origScale;
  			}

  			
  			// At the minimum zoom the image is scaled around the view centre instead of the pinch
  			// focus.
  			if (currentScale <= minScale) {	
  				matrix.postScale(scaleFactor, scaleFactor, viewWidth / 2, viewHeight / 2);
   				matrix.getValues(matrixValues);
  				
  				float translateX = matrixValues[Matrix.MTRANS_X];
  				float translateY = matrixValues[Matrix.MTRANS_Y];
  				
  				if (scaleFactor < 1) {
  					
  					// Math.round on both sides stops an axis that differs from the view size only
  					// by float error from being corrected.
  					if (Math.round(viewWidth) < Math.round((contentWidth * currentScale))) {
  						if (translateX < -translateX) {
  							matrix.postTranslate(Math.abs(translateX), 0);
  						}
  						else if (translateX > -translateX + scaledWidthDelta) {
  							matrix.postTranslate(-(translateX + scaledWidthDelta), 0);
  						}
  					}
  					else {
  						matrix.postTranslate(-(translateX - translateX * currentScale), 0);
  					}
  					
  					if (Math.round(viewHeight) < Math.round((contentHeight * currentScale))) {
  						
  						if (translateY < -translateY) {
  							matrix.postTranslate(0, Math.abs(translateY));
  						}
  						else if (translateY > -translateY + scaledHeightDelta) {
  							matrix.postTranslate(0, -(translateY + scaledHeightDelta));
  						}
  					}
  					else {
  						matrix.postTranslate(0, -(translateY - translateY * currentScale));
  					}
  				}
  			}
  			else {
  				// Above the minimum, postScale pivots on the pinch focus, so the point under the
  				// fingers stays where it is on screen.
  				matrix.postScale(scaleFactor, scaleFactor, detector.getFocusX(), detector.getFocusY());
  		
  				if (scaleFactor < 1) {
  					matrix.getValues(matrixValues);
  					float translateX = matrixValues[Matrix.MTRANS_X];
  					float translateY = matrixValues[Matrix.MTRANS_Y];
  					
  					if (scaleFactor < 1) {
  						
  						// When the image is wider than the view, translateX is kept between
  						// −(imageWidth × currentScale − viewWidth) and 0. For example, a 1500-wide
  						// bitmap at scale 1 in a 1000-wide view allows −500 to 0, so a translateX
  						// of 50 is shifted by −50.
  						if (Math.round(viewWidth) < Math.round((imageWidth * currentScale))) {
  							if (translateX < -((imageWidth * currentScale) - viewWidth)) {
  								matrix.postTranslate(-(translateX + ((imageWidth * currentScale) - viewWidth)), 0);
  							}
  							else if (translateX > 0) {
  								matrix.postTranslate(-translateX, 0);
  							}
  						}
  						else {
  							if (translateX < 0) {
  								matrix.postTranslate(-translateX, 0);
  							}
  							else if (translateX > (imageWidth * currentScale) - viewWidth) {
  								matrix.postTranslate(-(translateX + ((imageWidth * currentScale) - viewWidth)), 0);
  							}
  						}
  						
  						if (Math.round(viewHeight) < Math.round((imageHeight * currentScale))) {
  							if (translateY < -((imageHeight * currentScale) - viewHeight)) {
  								matrix.postTranslate(0, -(translateY + ((imageHeight * currentScale) - viewHeight)));
  							}
  							else if (translateY > 0) {
  								matrix.postTranslate(0, -translateY);
  							}
  						}
  						else {
  							if (translateY < 0) {
  								matrix.postTranslate(0, -translateY);
  							}
  							else if (translateY > (imageHeight * currentScale) - viewHeight) {
  								matrix.postTranslate(0, -(translateY + ((imageHeight * currentScale) - viewHeight)));
  							}
  						}
  					}
  				}
  			}
      		setImageMatrix(matrix);

            invalidate();
            
            // Returning true tells the detector the factor was used, so the next factor is
            // measured from this event.
            return true;
        }
    }

}
