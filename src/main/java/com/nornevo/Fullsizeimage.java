/*
 * Shows a series of drawable images, passed as resource ids, with a heading and text taken from
 * the intent extras. Touch events on the activity go to a GestureDetector, whose fling handler
 * steps the index forward or back and redraws the image. The arrow views are shown or hidden as
 * the index reaches either end.
 */
package com.nornevo;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevo.LocalizationHelper.BaseActivity;

public class Fullsizeimage extends BaseActivity {
    private int[] images;
    int position;
    ImageView img,arrowleft,arrowright;
    public int i = 0;
    TextView head, content;
    public String contenttext, headtext;
    /**
     * A fling counts only if it moves more than 120 px horizontally and is faster than 200 px per
     * second.
     */
    private static final int SWIPE_MIN_DISTANCE = 120;
    private static final int SWIPE_THRESHOLD_VELOCITY = 200;
	private GestureDetector gestureDetector;
	View.OnTouchListener gestureListener;





    @Override
    public void onCreate(Bundle savedinstancestate) {
        super.onCreate(savedinstancestate);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.fullsizeimage);
        head = (TextView) findViewById(R.id.heading);
        content = (TextView) findViewById(R.id.relative2);
        img = (ImageView) findViewById(R.id.enlargedImage);
        arrowleft=(ImageView)findViewById(R.id.arrowleft);
        arrowright=(ImageView)findViewById(R.id.arrowright);

        Bundle extras = getIntent().getExtras();
        // The array needs at least one id, because the image at index 0 is shown right away.
        images = extras.getIntArray("Images");
        headtext = extras.getString("Head");
        contenttext = extras.getString("Content");
        head.setText(headtext);
        content.setText(contenttext);

        position = 0;
        img.setImageResource(images[position]);

		gestureDetector = new GestureDetector(new MyGestureDetector());
		gestureListener = new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		};

    }

	@Override
	public boolean onTouchEvent(MotionEvent me) {
		// Every touch the activity receives goes through the detector, and that is how onFling
		// gets called.
		return gestureDetector.onTouchEvent(me);
	}

	class MyGestureDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// Example: a fling that starts at x = 500 and ends at x = 300 covers 200 px, more than
			// 120. It counts as a left fling and moves to the next image, unless the last image is
			// already showing, in which case only the right arrow is hidden.
			if (e1.getX() - e2.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				// fling left
				
				if (position == images.length-1) {
					arrowright.setVisibility(View.INVISIBLE);
				} else {
					position = position + 1;
					arrowright.setVisibility(View.VISIBLE);
					arrowleft.setVisibility(View.VISIBLE);
				}
			} else if (e2.getX() - e1.getX() > SWIPE_MIN_DISTANCE && Math.abs(velocityX) > SWIPE_THRESHOLD_VELOCITY) {
				// fling right
				if (position == 0) {
					arrowleft.setVisibility(View.INVISIBLE);
				} else {
					position = position - 1;
					arrowright.setVisibility(View.VISIBLE);
					arrowleft.setVisibility(View.VISIBLE);
				}
			}

			// Runs after every fling, even one that did not change the position.
			img.setImageResource(images[position]);

			return false;
		}
    }

    public void zoomImage(View v) {
    }
}
