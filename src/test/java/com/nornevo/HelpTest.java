/*
 * Checks the Help screen in French. Four entries open help screens showing the matching French
 * drawable, and two entries pass an Images array. Fullsizeimage steps through the pathology array
 * under horizontal flings, updating the image and the arrows. image reads the resource id a view's
 * drawable came from. fling sends a three-event drag across the activity at height 200.
 */
package com.nornevo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.nornevo.LocalizationHelper.AppUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class HelpTest extends AppTest {

	/**
	 * Returns the resource id the ImageView's drawable was created from, read through its
	 * Robolectric shadow.
	 */
	static int image(Activity screen, int id) {
		return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
	}

	@Test
	public void eachEntryOpensItsScreenInTheStoredLanguage() {
		new AppUtils(RuntimeEnvironment.getApplication()).setCountryCode("fr");
		Help help = start(Help.class, new Intent());
		int[] entries = { R.id.relate1, R.id.relate3, R.id.relate4, R.id.relate6 };
		Class<?>[] screens = { Anatomyhelp.class, Randomhelp.class, Casenumberhelp.class, Keywordhelp.class };
		int[] images = { R.drawable.franat, R.drawable.frapthfour, R.drawable.frnumber, R.drawable.frkeyword };
		// entries, screens and images are parallel arrays: entry i must start screens[i], which
		// must show images[i] in its anatomyimg view.
		for (int i = 0; i < entries.length; i++) {
			help.findViewById(entries[i]).performClick();
			Intent opened = started();
			assertEquals(screens[i].getName(), opened.getComponent().getClassName());
			Activity screen = start(screens[i].asSubclass(Activity.class), opened);
			assertEquals(images[i], image(screen, R.id.anatomyimg));
		}
		help.findViewById(R.id.relate2).performClick();
		Intent pathology = started();
		assertArrayEquals(new int[] { R.drawable.frpathone, R.drawable.frpathtwo, R.drawable.frpaththree, R.drawable.frapthfour },
				pathology.getIntArrayExtra("Images"));
		help.findViewById(R.id.relate5).performClick();
		assertArrayEquals(new int[] { R.drawable.frapthfour, R.drawable.frdiaog }, started().getIntArrayExtra("Images"));

		// The intent from relate2 carries four images. Fullsizeimage heads them with
		// search_pathology and shows the helppath text.
		Fullsizeimage full = start(Fullsizeimage.class, pathology);
		assertEquals(help.getString(R.string.search_pathology), text(full, R.id.heading));
		assertEquals(help.getString(R.string.helppath), text(full, R.id.relative2));
		// These are the images expected after each fling, starting from frpathone. The four
		// right-to-left flings advance to frapthfour, and the fourth stays there; only that fling,
		// past the end, hides the right arrow. The four left-to-right flings then go back, and the
		// last stays on frpathone with the left arrow hidden.
		int[] shown = { R.drawable.frpathtwo, R.drawable.frpaththree, R.drawable.frapthfour, R.drawable.frapthfour,
				R.drawable.frpaththree, R.drawable.frpathtwo, R.drawable.frpathone, R.drawable.frpathone };
		for (int i = 0; i < shown.length; i++) {
			fling(full, i < 4 ? 280 : 80, i < 4 ? 80 : 280);
			assertEquals(shown[i], image(full, R.id.enlargedImage));
			assertEquals(i == 3 ? View.INVISIBLE : View.VISIBLE, full.findViewById(R.id.arrowright).getVisibility());
			assertEquals(i == 7 ? View.INVISIBLE : View.VISIBLE, full.findViewById(R.id.arrowleft).getVisibility());
		}
	}

	/**
	 * Sends down, a move to the midpoint and up, 20 ms apart, to the activity itself so its own
	 * gesture handling sees them. For example, 280 to 80 passes through 180.
	 */
	static void fling(Activity screen, float fromX, float toX) {
		long time = SystemClock.uptimeMillis();
		screen.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, fromX, 200, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 20, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, 200, 0));
		screen.dispatchTouchEvent(MotionEvent.obtain(time, time + 40, MotionEvent.ACTION_UP, toX, 200, 0));
	}
}
