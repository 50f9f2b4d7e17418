/*
 * Covers Pathologycasestudy, Randomcasestudyclone2 and Bookmarkedcasestudy, reusing click, paging
 * and search from AnatomystudyTest. category sets up the Pathology screen, then the case screen
 * for a category id, and waits for a first case number. pick clicks a named entry in the latest
 * alert dialog. The tests check paging strings, search within a category, refining by region
 * through nested dialogs, localized random cases, and opening a bookmarked number or finishing on
 * an unknown one.
 */
package com.nornevo;

import static com.nornevo.AnatomystudyTest.click;
import static com.nornevo.AnatomystudyTest.paging;
import static com.nornevo.AnatomystudyTest.search;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The pathology, random and bookmarked case screens.
 */
public class CaseScreensTest extends AppTest {

	static Pathologycasestudy category(String id) {
		// The Pathology screen is set up before the case screen, which alone receives the category
		// id as selectedpathology.
		start(Pathology.class, new Intent());
		Pathologycasestudy cases = start(Pathologycasestudy.class, new Intent().putExtra("selectedpathology", id));
		// A non-empty case number shows that the category's first case has arrived.
		waitFor(() -> text(cases, R.id.casenumber).length() > 0);
		return cases;
	}

	/**
	 * Clicks the first dialog item whose text equals region, then runs the queued work. If no item
	 * matches, the test fails with the region name as the message.
	 */
	static void pick(String region) {
		ShadowAlertDialog dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
		for (int i = 0; i < dialog.getItems().length; i++) {
			if (dialog.getItems()[i].toString().equals(region)) {
				dialog.clickOnItem(i);
				idle();
				return;
			}
		}
		throw new AssertionError(region);
	}

	@Test
	public void aCategoryPagesToItsNextCaseAndSearchesWithinIt() {
		Pathologycasestudy trauma = category("1");
		assertEquals("101", text(trauma, R.id.casenumber));
		assertEquals("1/4 - - + +", paging(trauma));
		assertEquals(View.VISIBLE, trauma.findViewById(R.id.refine).getVisibility());
		click(trauma, R.id.next, "104");
		assertEquals("2/4 + + + +", paging(trauma));
		// Searching 107 inside the Trauma category jumps to position 4 of 4.
		search(trauma, "107");
		waitFor(() -> text(trauma, R.id.casenumber).equals("107"));
		assertEquals("4/4 + + - -", paging(trauma));

		trauma.onBackPressed();
		assertEquals(Pathology.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void refineNarrowsTheCasesToThePickedRegion() {
		// Starting MainActivity refills the region table, as
		// HomeTest.eachStartRefillsTheRegionTable shows, before the refine dialog is used.
		start(MainActivity.class, new Intent());
		Pathologycasestudy tumour = category("6");
		tumour.findViewById(R.id.refine).performClick();
		pick("Lower limb");
		pick("Soft tissues thigh");
		waitFor(() -> text(tumour, R.id.casenumber).equals("111"));
		assertEquals("1/1 - - - -", paging(tumour));
		// refineclicked and anatomy are static fields of Pathologycasestudy, so they are read from
		// the class rather than the instance.
		assertEquals(1, Pathologycasestudy.refineclicked);

		tumour.findViewById(R.id.refine).performClick();
		pick("Lower limb");
		pick("Tibia");
		pick("Diaphysis");
		waitFor(() -> text(tumour, R.id.casenumber).equals("106"));
		assertEquals("Tibia Diaphysis", Pathologycasestudy.anatomy);

		// Femur's diaphysis holds no tumour, so the tibia's case and region stay.
		tumour.findViewById(R.id.refine).performClick();
		pick("Lower limb");
		pick("Femur");
		pick("Diaphysis");
		waitFor(() -> tumour.getString(R.string.no_records_found).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("106", text(tumour, R.id.casenumber));
		// Searching for the shown case inside the refined set also gives the no-records toast. The
		// test waits for progressDialog to close before reading the toast, and the region stays
		// Tibia Diaphysis.
		search(tumour, "106");
		waitFor(() -> !tumour.progressDialog.isShowing());
		assertEquals(tumour.getString(R.string.no_records_found), ShadowToast.getTextOfLatestToast());
		assertEquals("Tibia Diaphysis", Pathologycasestudy.anatomy);
	}

	@Test
	public void randomCasesOpenOnOneAndNextShowsAnother() {
		// With flag "1" and currentlanguage "fr", the screen shows French case text, as the
		// history line checked at the end shows.
		Randomcasestudyclone2 random = start(Randomcasestudyclone2.class,
				new Intent().putExtra("flag", "1").putExtra("currentlanguage", "fr"));
		waitFor(() -> text(random, R.id.casenumber).length() > 0);
		String first = text(random, R.id.casenumber);
		// Random mode pages over 13 cases.
		assertEquals("1/13 - - + +", paging(random));
		random.findViewById(R.id.next).performClick();
		waitFor(() -> text(random, R.id.startnum).equals("2"));
		assertNotEquals(first, text(random, R.id.casenumber));
		// An empty search is refused with the enter-case-number toast, which is read at once
		// without waiting.
		search(random, "");
		assertEquals(random.getString(R.string.enter_casenumber), ShadowToast.getTextOfLatestToast());
		search(random, "112");
		waitFor(() -> text(random, R.id.casenumber).equals("112"));
		assertEquals("Homme de 68 ans, douleurs osseuses, anémie et hypercalcémie.", text(random, R.id.historydetail));
	}

	@Test
	public void aBookmarkedNumberOpensThatCase() {
		Bookmarkedcasestudy bookmarked = start(Bookmarkedcasestudy.class, new Intent().putExtra("CaseNumber", "106"));
		waitFor(() -> text(bookmarked, R.id.casenumber).equals("106"));
		assertEquals("A 19-year-old man with shin pain at night, relieved by aspirin.", text(bookmarked, R.id.historydetail));
		bookmarked.onBackPressed();
		assertEquals(Bookmark.class.getName(), started().getComponent().getClassName());

		// No case has number 999, so the screen finishes and shows the no-records toast.
		Bookmarkedcasestudy unknown = start(Bookmarkedcasestudy.class, new Intent().putExtra("CaseNumber", "999"));
		waitFor(unknown::isFinishing);
		assertEquals(unknown.getString(R.string.no_records_found), ShadowToast.getTextOfLatestToast());
	}
}
