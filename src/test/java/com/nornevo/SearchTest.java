/*
 * Tests the Searchcases hub and Casestudy. open types into a field, clicks a button and returns
 * the next started intent, or null when the hub refused. The tests cover the screen each mode
 * opens and the language passed on, toasts for empty or blank fields, and opening a case by number
 * with its image grid and flag buttons. They also cover paging through keyword matches with a
 * search inside them, and the bookmark, history, random and home controls.
 */
package com.nornevo;

import static com.nornevo.AnatomystudyTest.click;
import static com.nornevo.AnatomystudyTest.paging;
import static com.nornevo.AnatomystudyTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.nornevo.LocalizationHelper.AppUtils;
import com.nornevo.values.Database;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class SearchTest extends AppTest {

	/**
	 * Returns null when the click started nothing, which the refusal checks assert.
	 */
	static Intent open(Searchcases hub, int field, String text, int button) {
		((EditText) hub.findViewById(field)).setText(text);
		hub.findViewById(button).performClick();
		return started();
	}

	@Test
	public void theHubOpensEachModeAndRefusesEmptyFields() {
		new AppUtils(RuntimeEnvironment.getApplication()).setCountryCode("fr");
		Searchcases hub = start(Searchcases.class, new Intent());
		int[] modes = { R.id.anatomy, R.id.pathology, R.id.random };
		Class<?>[] screens = { MultipleClickActivity.class, Pathology.class, Randomcasestudyclone2.class };
		Intent opened = null;
		for (int i = 0; i < modes.length; i++) {
			hub.findViewById(modes[i]).performClick();
			opened = started();
			assertEquals(screens[i].getName(), opened.getComponent().getClassName());
		}
		// Only the last mode's intent, for Randomcasestudyclone2, is checked for currentlanguage,
		// which carries the stored fr.
		assertEquals("fr", opened.getStringExtra("currentlanguage"));
		assertNull(open(hub, R.id.casenumber, "", R.id.btn_search));
		assertEquals(hub.getString(R.string.enter_casenumber), ShadowToast.getTextOfLatestToast());
		// A single space in the keyword field is refused like an empty one, with the enter_keyword
		// toast.
		assertNull(open(hub, R.id.keywordtext, " ", R.id.btn_keyword));
		assertEquals(hub.getString(R.string.enter_keyword), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aCaseNumberOpensThatCaseAndAnUnknownOneIsRefused() {
		Searchcases hub = start(Searchcases.class, new Intent());
		Casestudy casestudy = start(Casestudy.class, open(hub, R.id.casenumber, "104", R.id.btn_search));
		waitFor(() -> text(casestudy, R.id.casenumber).equals("104"));
		assertEquals("1/1 - - - -", paging(casestudy));
		assertEquals(2, ((GridView) casestudy.findViewById(R.id.gridview)).getAdapter().getCount());
		// Case 104 offers french_flg while china_flg stays GONE, and refine is hidden when a
		// single case is opened by number.
		assertEquals(View.VISIBLE, casestudy.findViewById(R.id.french_flg).getVisibility());
		assertEquals(View.GONE, casestudy.findViewById(R.id.china_flg).getVisibility());
		assertEquals(View.GONE, casestudy.findViewById(R.id.refine).getVisibility());
		casestudy.findViewById(R.id.french_flg).performClick();
		// The French flag reloads the history text in French, so the wait is on its French
		// opening.
		waitFor(() -> text(casestudy, R.id.historydetail).startsWith("Femme de 40 ans"));

		Casestudy unknown = start(Casestudy.class, open(hub, R.id.casenumber, "999", R.id.btn_search));
		waitFor(unknown::isFinishing);
		assertEquals(hub.getString(R.string.invalidcasenumber), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void aKeywordPagesThroughItsMatchesAndSearchesWithinThem() {
		Searchcases hub = start(Searchcases.class, new Intent());
		Casestudy casestudy = start(Casestudy.class, open(hub, R.id.keywordtext, "periosteal", R.id.btn_keyword));
		waitFor(() -> text(casestudy, R.id.casenumber).equals("101"));
		assertEquals("1/3 - - + +", paging(casestudy));
		casestudy.findViewById(R.id.french_flg).performClick();
		waitFor(() -> text(casestudy, R.id.historydetail).startsWith("Coureur de fond"));
		// Switching language keeps the position at 1/3.
		assertEquals("1/3 - - + +", paging(casestudy));
		click(casestudy, R.id.next, "103");
		assertEquals("2/3 + + + +", paging(casestudy));
		search(casestudy, "106");
		waitFor(() -> text(casestudy, R.id.casenumber).equals("106"));
		assertEquals("3/3 + + - -", paging(casestudy));
		// 102 is not among the keyword matches, so searching for it within them gives the
		// invalid-number toast.
		search(casestudy, "102");
		waitFor(() -> casestudy.getString(R.string.invalidcasenumber).equals(ShadowToast.getTextOfLatestToast()));
		click(casestudy, R.id.first, "101");
	}

	@Test
	public void theCaseControlsBookmarkAndLeaveForTheirScreens() {
		// The case is opened directly by CaseNumber, with fr as currentlanguage.
		Casestudy casestudy = start(Casestudy.class, new Intent().putExtra("CaseNumber", "109").putExtra("currentlanguage", "fr"));
		waitFor(() -> text(casestudy, R.id.casenumber).equals("109"));
		casestudy.findViewById(R.id.bookmark).performClick();
		// The second press finds 109 already stored and shows the already-bookmarked toast instead
		// of adding a row.
		casestudy.findViewById(R.id.bookmark).performClick();
		assertEquals("Case study 109 is already bookmarked", ShadowToast.getTextOfLatestToast());
		assertTrue(new Database(casestudy).isavailable_bookmark("109"));
		casestudy.findViewById(R.id.historyimg).performClick();
		Intent history = started();
		assertEquals(History.class.getName(), history.getComponent().getClassName());
		assertEquals("109", history.getStringExtra("Casenumber"));
		casestudy.findViewById(R.id.random).performClick();
		// The random control passes the current language, here fr, to the screen it starts.
		assertEquals("fr", started().getStringExtra("currentlanguage"));
		casestudy.findViewById(R.id.homeimg).performClick();
		assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
	}
}
