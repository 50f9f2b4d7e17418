/*
 * Pinch zoom for an image view, applied through its image matrix.
 */
package com.nornevo;

import android.content.Context;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * The image of an Imagezoom page: a pinch zooms it between its fitted size and four times that,
 * around the fingers.
 */
public class TouchImageView extends ImageView {

	private final Matrix matrix = new Matrix();
	private float scale = 1f;
	private final ScaleGestureDetector detector;

	public TouchImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		detector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
			@Override
			public boolean onScale(ScaleGestureDetector gesture) {
				// Clamps the new total scale to between 1 and 4 and works out the step needed to
				// reach it. At scale 3.5, a gesture of 1.5 aims at 5.25, is capped at 4, and
				// factor becomes 4 / 3.5, about 1.14.
				float factor = Math.max(1f, Math.min(4f, scale * gesture.getScaleFactor())) / scale;
				if (getScaleType() != ScaleType.MATRIX) {
					// The first pinch starts from the matrix the previous scale type drew with, so
					// the image does not jump.
					matrix.set(getImageMatrix());
					setScaleType(ScaleType.MATRIX);
				}
				scale *= factor;
				matrix.postScale(factor, factor, gesture.getFocusX(), gesture.getFocusY());
				setImageMatrix(matrix);
				return true;
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		return detector.onTouchEvent(event);
	}
}
