/*
 * Drives the skeleton picture screen with synthetic taps placed at fractions of the image size. It
 * checks the intent each tap starts and the header lists the tap fills. It then checks the dialog
 * that opens cases by group row or by child row. touch is the step both tests share. The second
 * test opens the dialog with an intent made by a tap, so it relies on the same tap-to-region
 * mapping as the first.
 */
package com.nornevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import org.junit.Test;

public class SkeletonTest extends AppTest {

	/**
	 * Turns fractions of the image's laid-out width and height into pixels by truncation, so 0.5
	 * of a 300-pixel width gives x = 150. It then sends a down and an up 50 ms apart at that
	 * point, which the view receives as one complete tap. If the tap started something, its
	 * Xcordinate and ycordinate extras must equal those pixels. A null result, meaning nothing
	 * started, is returned without any checks.
	 */
	static Intent touch(MultipleClickActivity skeleton, float xPart, float yPart) {
		View image = skeleton.findViewById(R.id.image);
		int x = (int) (xPart * image.getWidth()), y = (int) (yPart * image.getHeight());
		long time = SystemClock.uptimeMillis();
		image.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
		image.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
		Intent dialog = started();
		if (dialog != null) {
			assertEquals(x, dialog.getIntExtra("Xcordinate", -1));
			assertEquals(y, dialog.getIntExtra("ycordinate", -1));
		}
		return dialog;
	}

	@Test
	public void aTouchOnEachColourOpensItsRegionAtTheTouchPoint() {
		MultipleClickActivity skeleton = start(MultipleClickActivity.class, new Intent());
		// The points, firstHeaders and headers arrays pair up by index. For example, the tap at
		// (.5, .07) expects Skull as the first header and a listDataHeader of size 2.
		float[][] points = { { .15f, .35f }, { .35f, .3f }, { .5f, .07f }, { .5f, .3f }, { .5f, .56f }, { .38f, .8f } };
		String[] firstHeaders = { "Scapula", "Clavicle", "Skull", "Cervical", "Ilium", "Hip joint" };
		int[] headers = { 11, 9, 2, 5, 7, 11 };
		for (int i = 0; i < points.length; i++) {
			Intent dialog = touch(skeleton, points[i][0], points[i][1]);
			assertEquals(Skeletondialog.class.getName(), dialog.getComponent().getClassName());
			// Both header lists are static fields, read right after each tap, so each check sees
			// the lists as the latest tap left them.
			assertEquals(firstHeaders[i], MultipleClickActivity.listDataHeader_new.get(0));
			assertEquals(headers[i], MultipleClickActivity.listDataHeader.size());
		}
		// A tap near the top-left corner lies outside every region and must start nothing.
		assertNull(touch(skeleton, .02f, .02f));

		skeleton.onBackPressed();
		assertEquals(Searchcases.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void theDialogOpensCasesByHeaderOrChildAndKeepsOneGroupOpen() {
		// lastExpandedPosition is static, so it is reset first to keep a value left by another
		// test from carrying into this one.
		Skeletondialog.lastExpandedPosition = -1;
		Intent spine = touch(start(MultipleClickActivity.class, new Intent()), .5f, .3f);
		Skeletondialog dialog = start(Skeletondialog.class, spine);
		// The dialog's window must sit at the pixel point of the tap that opened it.
		assertEquals(spine.getIntExtra("Xcordinate", -1), dialog.getWindow().getAttributes().x);
		assertEquals(spine.getIntExtra("ycordinate", -1), dialog.getWindow().getAttributes().y);
		ExpandableListView list = dialog.findViewById(R.id.lvExp);
		assertEquals(View.INVISIBLE, list.getChildAt(3).findViewById(R.id.expand).getVisibility());
		// Clicking the second group row must start Anatomystudy with Header Thoracic and must
		// leave that group collapsed.
		list.performItemClick(list.getChildAt(1), 1, 1);
		Intent thoracic = started();
		assertEquals(Anatomystudy.class.getName(), thoracic.getComponent().getClassName());
		assertEquals("Thoracic", thoracic.getStringExtra("Header"));
		assertFalse(list.isGroupExpanded(1));

		// Groups expand through their expand control, not through a row click, and idle runs
		// before each expansion check.
		list.getChildAt(0).findViewById(R.id.expand).performClick();
		idle();
		assertTrue(list.isGroupExpanded(0));
		// Group 0 is now open and its children take up rows, so Thoracic's row is looked up again
		// from its packed group position.
		int thoracicRow = list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1));
		list.getChildAt(thoracicRow).findViewById(R.id.expand).performClick();
		idle();
		// Opening Thoracic must close group 0, so only one group stays expanded.
		assertFalse(list.isGroupExpanded(0));
		assertTrue(list.isGroupExpanded(1));

		int disc = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 3));
		// The child's flat row is passed together with id 3, its child index, and the click must
		// send both the group's Header and the Child name.
		list.performItemClick(list.getChildAt(disc), disc, 3);
		Intent child = started();
		assertEquals("Thoracic", child.getStringExtra("Header"));
		assertEquals("Disc", child.getStringExtra("Child"));
	}
}
