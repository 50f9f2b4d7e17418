/*
 * Drives Anatomystudy's image grid for the Femur / Distal metaphysis region, then Imagezoom. The
 * grid holds three images, each with a name, a hidden progress view and an HTML legend. A tap
 * passes on the position and the full image URL array. In the zoom pager the arrow buttons step
 * pages and hide at either end. Last, a two-finger pinch on the shown image must more than double
 * its matrix scale.
 */
package com.nornevo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;

public class CaseImagesTest extends AppTest {

	/**
	 * Builds a two-pointer event with ids 0 and 1 at y 200 and x = 160 ∓ spread, so spread is half
	 * the finger distance. Spread 40 puts the fingers at 120 and 200; spread 300 puts them at -140
	 * and 460. Down time is the gesture start passed in; event time is now.
	 */
	static MotionEvent pinch(long time, int action, float spread) {
		MotionEvent.PointerProperties[] fingers = { new MotionEvent.PointerProperties(), new MotionEvent.PointerProperties() };
		MotionEvent.PointerCoords[] at = { new MotionEvent.PointerCoords(), new MotionEvent.PointerCoords() };
		for (int i = 0; i < 2; i++) {
			fingers[i].id = i;
			at[i].x = 160 + (i == 0 ? -spread : spread);
			at[i].y = 200;
		}
		return MotionEvent.obtain(time, SystemClock.uptimeMillis(), action, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0);
	}

	@Test
	public void theGridShowsEachImageAndATapZoomsFromIt() {
		Anatomystudy study = start(Anatomystudy.class, new Intent().putExtra("Header", "Femur").putExtra("Child", "Distal metaphysis"));
		final GridView grid = study.findViewById(R.id.gridview);
		// Images load on background threads, so the wait holds until the second cell exists and
		// its image view has a drawable.
		waitFor(() -> grid.getChildCount() >= 2 && ((ImageView) grid.getChildAt(1).findViewById(R.id.caseimg)).getDrawable() != null);
		assertEquals(3, grid.getAdapter().getCount());
		View second = grid.getChildAt(1);
		assertEquals("CT sagittal", ((TextView) second.findViewById(R.id.imgname)).getText().toString());
		assertTrue(shadowOf((WebView) second.findViewById(R.id.legend)).getLastLoadDataWithBaseURL().data.contains("Continuity of the marrow"));
		assertEquals(View.GONE, second.findViewById(R.id.progress).getVisibility());

		second.performClick();
		Intent opened = started();
		assertEquals(1, opened.getIntExtra("imgposition", -1));
		assertEquals("http://images.example/caseimages/c102_2.png", opened.getStringArrayExtra("imagearray")[1]);
		Imagezoom zoom = start(Imagezoom.class, opened);
		ViewPager pager = zoom.findViewById(R.id.pager);
		View left = zoom.findViewById(R.id.arrowleft), right = zoom.findViewById(R.id.arrowright);
		assertEquals(1, pager.getCurrentItem());
		right.performClick();
		assertEquals(2, pager.getCurrentItem());
		// On the last page (index 2 of 3) the right arrow is hidden and the left one shown. At
		// index 0 it is the reverse, as checked below.
		assertArrayEquals(new int[] { View.VISIBLE, View.INVISIBLE }, new int[] { left.getVisibility(), right.getVisibility() });
		left.performClick();
		left.performClick();
		assertEquals(0, pager.getCurrentItem());
		assertArrayEquals(new int[] { View.INVISIBLE, View.VISIBLE }, new int[] { left.getVisibility(), right.getVisibility() });
		idle();
		final ImageView page = (ImageView) pager.getChildAt(0).findViewById(R.id.imgDisplay);
		waitFor(() -> page.getDrawable() != null);
		Drawable full = page.getDrawable();
		// The page image is landscape 4:3, since 4 × height equals 3 × width. For example, 400 ×
		// 300 gives 1200 on both sides.
		assertEquals(4 * full.getIntrinsicHeight(), 3 * full.getIntrinsicWidth());

		float[] fitted = new float[9], zoomed = new float[9];
		page.getImageMatrix().getValues(fitted);
		long time = SystemClock.uptimeMillis();
		// The first finger goes down at x 120, which matches pointer 0 of pinch(…, 40). The second
		// pointer then joins, with its index shifted into the action bits.
		page.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 120, 200, 0));
		page.dispatchTouchEvent(pinch(time, MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 40));
		// Spreads of 120, 180, 240 and 300 widen the fingers from 80 px apart to 600 px. The scale
		// therefore has room to exceed twice the fitted scale.
		for (int spread = 120; spread <= 300; spread += 60) {
			page.dispatchTouchEvent(pinch(time, MotionEvent.ACTION_MOVE, spread));
		}
		page.getImageMatrix().getValues(zoomed);
		assertTrue(zoomed[Matrix.MSCALE_X] > 2 * fitted[Matrix.MSCALE_X]);
	}
}
