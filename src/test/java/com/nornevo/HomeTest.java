/*
 * Tests MainActivity. Tiles start their screens, and contact starts an intent carrying a mailto
 * ACTION_SENDTO intent in EXTRA_INTENT, or shows a toast when no client exists. Language buttons
 * store the code through AppUtils, highlight the button and restart in that locale. Each start
 * rebuilds the region table that Database.get_parents and get_child read. The checks read stored
 * state back through new AppUtils and Database instances.
 */
package com.nornevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nornevo.LocalizationHelper.AppUtils;
import com.nornevo.values.Database;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class HomeTest extends AppTest {

	@Test
	public void tilesOpenTheirScreens() {
		MainActivity home = start(MainActivity.class, new Intent());
		// tiles and screens are parallel arrays: tile i must start screens[i].
		int[] tiles = { R.id.search, R.id.people, R.id.related, R.id.about, R.id.bookmark };
		Class<?>[] screens = { Searchcases.class, People.class, Help.class, About.class, Bookmark.class };
		for (int i = 0; i < tiles.length; i++) {
			home.findViewById(tiles[i]).performClick();
			assertEquals(screens[i].getName(), started().getComponent().getClassName());
		}
	}

	@Test
	public void contactOffersAnEmailOrSaysThereIsNoClient() {
		MainActivity home = start(MainActivity.class, new Intent());
		home.findViewById(R.id.contact).performClick();
		Intent email = started().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SENDTO, email.getAction());
		assertEquals("mailto", email.getData().getScheme());
		assertEquals("info@sampleapp.example", email.getData().getSchemeSpecificPart());
		assertEquals("SAMPLE APP", email.getStringExtra(Intent.EXTRA_SUBJECT));

		// With checkActivities on, starting an intent that no activity resolves throws
		// ActivityNotFoundException. The screen reports this as the no-client toast.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		home.findViewById(R.id.contact).performClick();
		assertEquals(home.getString(R.string.noemail_client_installed), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void languageButtonsStoreHighlightAndRestartInThatLocale() {
		MainActivity home = start(MainActivity.class, new Intent());
		AppUtils utils = new AppUtils(home);
		assertEquals("en", utils.getcountryCode());
		home.findViewById(R.id.btn4).performClick();
		assertEquals("fr", utils.getcountryCode());
		// The pressed button takes the bgm colour, and the activity finishes so it can be
		// restarted with the intent it started.
		assertEquals(home.getColor(R.color.bgm), ((ColorDrawable) home.findViewById(R.id.btn4).getBackground()).getColor());
		assertTrue(home.isFinishing());
		MainActivity french = start(MainActivity.class, started());
		assertEquals("fr", french.getResources().getConfiguration().getLocales().get(0).getLanguage());
		assertEquals("Rechercher des cas", ((TextView) ((ViewGroup) french.findViewById(R.id.search)).getChildAt(0)).getText().toString());
		Cursor head = new Database(french).get_parents();
		// In get_parents rows, column 1 holds the name in the current language and column 2 the
		// English one. Under French the first parent reads Tête and Head.
		assertEquals("Tête", head.getString(1));
		assertEquals("Head", head.getString(2));

		// Switching from French to Spanish first shows a dialog. The code stays fr and nothing
		// starts until the positive button is clicked.
		french.findViewById(R.id.btn5).performClick();
		assertEquals("fr", utils.getcountryCode());
		assertNull(started());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals("es", utils.getcountryCode());
		MainActivity spanish = start(MainActivity.class, started());
		assertEquals("es", spanish.getResources().getConfiguration().getLocales().get(0).getLanguage());
		assertEquals(home.getColor(R.color.bgm), ((ColorDrawable) spanish.findViewById(R.id.btn5).getBackground()).getColor());
	}

	@Test
	public void eachStartRefillsTheRegionTable() {
		Database database = new Database(RuntimeEnvironment.getApplication());
		// A row with parent id 9 is inserted before the start. The parent list afterwards lacks
		// Old, so the start replaces the table contents rather than adding to them.
		database.insert_refine("9", "Old", "Old", null, null, null, null, null, null);
		start(MainActivity.class, new Intent());
		Cursor parents = database.get_parents();
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < parents.getCount(); i++, parents.moveToNext()) {
			names.append(parents.getString(2)).append(',');
		}
		assertEquals("Head,Thorax,Upperlimb,Pelvis,Lower Limb,Spine,", names.toString());
		Cursor femur = database.get_child("35");
		// Femur, id 35, has seven child rows; column 1 is the localized name and column 2 the
		// English one.
		assertEquals(7, femur.getCount());
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.txt_proximal_epiphysis_subarticular), femur.getString(1));
		assertEquals("Proximal epiphysis/subarticular", femur.getString(2));
		Cursor thoracic = database.get_child("46");
		// Ids go into a set, so the count is of distinct child ids under region 46, which is five.
		Set<String> ids = new HashSet<String>();
		for (int i = 0; i < thoracic.getCount(); i++, thoracic.moveToNext()) {
			ids.add(thoracic.getString(0));
		}
		assertEquals(5, ids.size());
	}
}
