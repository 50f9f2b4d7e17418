/*
 * Exercises the Bookmark screen using bookmarks written directly through Database. The list shows
 * the stored case numbers in insertion order. A left swipe reveals a delete button that removes
 * both the row and its record, a tap opens Bookmarkedcasestudy for that number, and back leads to
 * MainActivity. With no bookmarks, a dialog's positive button leads home and finishes the screen.
 * touch builds one gesture at a fixed height from a sequence of x positions.
 */
package com.nornevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.nornevo.values.Database;

import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

public class BookmarkTest extends AppTest {

	/**
	 * Sends one gesture at height y, with events 10 ms apart: the first x is ACTION_DOWN, the last
	 * is ACTION_UP and any in between are ACTION_MOVE. For example, xs 250, 200, 120, 60 gives
	 * down, move, move, up, sliding left by 190 px. Two equal values make a tap. The looper then
	 * idles 200 ms so the swipe animation and click handling can finish.
	 */
	static void touch(View view, float y, float... xs) {
		long time = SystemClock.uptimeMillis();
		for (int i = 0; i < xs.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			view.dispatchTouchEvent(MotionEvent.obtain(time, time + 10 * i, action, xs[i], y, 0));
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	@Test
	public void listsTheBookmarksSwipesOneAwayAndOpensAnother() {
		Database database = new Database(RuntimeEnvironment.getApplication());
		database.insert_bookmarks("101");
		database.insert_bookmarks("104");
		Bookmark bookmarks = start(Bookmark.class, new Intent());
		SwipeMenuListView list = bookmarks.findViewById(R.id.bookmarks);
		assertEquals("101", ((TextView) list.getChildAt(0).findViewById(R.id.casenum)).getText().toString());
		assertEquals("104", ((TextView) list.getChildAt(1).findViewById(R.id.casenum)).getText().toString());

		// Each row is a ViewGroup whose second child is the swipe menu, which stays GONE until the
		// row is swiped.
		ViewGroup row = (ViewGroup) list.getChildAt(0);
		View menu = row.getChildAt(1);
		assertEquals(View.GONE, menu.getVisibility());
		// This is the vertical centre of the first row in list coordinates, so the swipe lands on
		// case 101.
		float y = row.getTop() + row.getHeight() / 2f;
		touch(list, y, 250, 200, 120, 60);
		assertEquals(View.VISIBLE, menu.getVisibility());
		View delete = ((ViewGroup) menu).getChildAt(0);
		assertEquals(80, delete.getWidth());
		assertEquals(R.drawable.delete, shadowOf(delete.getBackground()).getCreatedFromResId());
		delete.performClick();
		idle();
		// Deleting removes both the row and the database record of 101 only, leaving 104.
		assertEquals(1, list.getCount());
		assertFalse(database.isavailable_bookmark("101"));
		assertTrue(database.isavailable_bookmark("104"));

		// A down and up at the same x, ten pixels below the top of the remaining row, count as a
		// tap on case 104.
		touch(list, list.getChildAt(0).getTop() + 10, 100, 100);
		Intent opened = started();
		assertEquals(Bookmarkedcasestudy.class.getName(), opened.getComponent().getClassName());
		assertEquals("104", opened.getStringExtra("CaseNumber"));

		bookmarks.onBackPressed();
		assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void withoutBookmarksTheDialogLeadsHome() {
		Bookmark bookmarks = start(Bookmark.class, new Intent());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
		assertTrue(bookmarks.isFinishing());
	}
}
