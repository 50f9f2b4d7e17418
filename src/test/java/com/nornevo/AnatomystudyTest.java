/*
 * Robolectric tests that drive Anatomystudy by clicking its views and waiting on the shown text,
 * then check the screen, the latest toast, the latest dialog or the intent it started. They expect
 * the selection "Femur" to list cases 101 to 103, with French available but not Spanish, and
 * "Mandible" to list none. The paging helper checks each control's enabled state against its
 * greyed image before summarising it, so every paging assert covers both.
 */
package com.nornevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevo.values.Database;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AnatomystudyTest extends AppTest {

	static Anatomystudy open(String header, String child) {
		return start(Anatomystudy.class, new Intent().putExtra("Header", header).putExtra("Child", child));
	}

	static void click(Activity screen, int id, String caseNumber) {
		screen.findViewById(id).performClick();
		// Waits for the expected case number rather than for a fixed time, because the answer
		// arrives from a background request.
		waitFor(() -> text(screen, R.id.casenumber).equals(caseNumber));
	}

	/**
	 * The position and total, then for first, previous, next and last whether each may move.
	 */
	static String paging(Activity screen) {
		// For example "2/3 + + + +" for the middle of three cases, where every move is possible.
		StringBuilder state = new StringBuilder(text(screen, R.id.startnum) + "/" + text(screen, R.id.totalnum));
		int[] controls = { R.id.first, R.id.prev, R.id.next, R.id.last };
		int[] images = { R.id.firstimg, R.id.previmg, R.id.nextimg, R.id.lastimg };
		int[] greyed = { R.drawable.first_sh, R.drawable.previous_sh, R.drawable.next_sh, R.drawable.last_sh };
		for (int i = 0; i < 4; i++) {
			boolean enabled = screen.findViewById(controls[i]).isEnabled();
			ImageView image = screen.findViewById(images[i]);
			// A control must be enabled exactly when its image is not the greyed drawable.
			assertEquals(enabled, shadowOf(image.getDrawable()).getCreatedFromResId() != greyed[i]);
			state.append(enabled ? " +" : " -");
		}
		return state.toString();
	}

	static void search(Activity screen, String number) {
		((EditText) screen.findViewById(R.id.search_anatonynew)).setText(number);
		screen.findViewById(R.id.btn_search).performClick();
	}

	@Test
	public void pagesThroughTheSelection() {
		Anatomystudy study = open("Femur", null);
		waitFor(() -> text(study, R.id.casenumber).equals("101"));
		// On the first of three cases only next and last are possible.
		assertEquals("1/3 - - + +", paging(study));
		click(study, R.id.next, "102");
		assertEquals("2/3 + + + +", paging(study));
		click(study, R.id.last, "103");
		assertEquals("3/3 + + - -", paging(study));
		click(study, R.id.prev, "102");
		assertEquals("2/3 + + + +", paging(study));
		click(study, R.id.first, "101");
		assertEquals("1/3 - - + +", paging(study));
	}

	@Test
	public void searchBoxFindsANumberWithinTheSelectionOnly() {
		Anatomystudy study = open("Femur", null);
		waitFor(() -> text(study, R.id.casenumber).equals("101"));
		search(study, "");
		assertEquals(study.getString(R.string.enter_casenumber), ShadowToast.getTextOfLatestToast());
		search(study, "103");
		waitFor(() -> text(study, R.id.casenumber).equals("103"));
		assertEquals("3/3", text(study, R.id.startnum) + "/" + text(study, R.id.totalnum));
		search(study, "104");
		// A number outside the selection gets no_records_found, and the case shown before stays.
		waitFor(() -> text(study, R.id.startnum).equals("0"));
		assertEquals(study.getString(R.string.no_records_found), ShadowToast.getTextOfLatestToast());
		assertEquals("103", text(study, R.id.casenumber));
	}

	@Test
	public void aFlagReloadsThePagedCaseOrOpensTheSearchedOneInThatLanguage() {
		Anatomystudy study = open("Femur", null);
		waitFor(() -> text(study, R.id.casenumber).equals("101"));
		assertEquals(View.VISIBLE, study.findViewById(R.id.french_flg).getVisibility());
		assertEquals(View.GONE, study.findViewById(R.id.spain_flg).getVisibility());
		click(study, R.id.next, "102");
		study.findViewById(R.id.french_flg).performClick();
		// The French reload keeps case 102, the paged one, and swaps only its text.
		waitFor(() -> text(study, R.id.historydetail).startsWith("Jeune fille"));
		assertEquals("102", text(study, R.id.casenumber));

		search(study, "101");
		waitFor(() -> text(study, R.id.casenumber).equals("101"));
		study.findViewById(R.id.englsh_flg).performClick();
		// On a searched case the English flag closes this screen and starts Casestudy instead; the
		// test starts that intent itself to check which case it opens.
		waitFor(study::isFinishing);
		Casestudy casestudy = start(Casestudy.class, started());
		assertEquals("101", text(casestudy, R.id.casenumber));
		assertTrue(text(casestudy, R.id.historydetail).startsWith("A 24-year-old"));
		assertEquals("1/1 - - - -", paging(casestudy));
	}

	@Test
	public void bookmarksACaseOnceAndRefusesZero() {
		Anatomystudy study = open("Femur", null);
		waitFor(() -> text(study, R.id.casenumber).equals("101"));
		study.findViewById(R.id.bookmark).performClick();
		assertEquals("Case study 101 has been bookmarked", ShadowToast.getTextOfLatestToast());
		study.findViewById(R.id.bookmark).performClick();
		assertEquals("Case study 101 is already bookmarked", ShadowToast.getTextOfLatestToast());
		// Two clicks leave one stored bookmark.
		assertEquals(1, new Database(study).get_bookmarks().getCount());
		((TextView) study.findViewById(R.id.casenumber)).setText("0");
		study.findViewById(R.id.bookmark).performClick();
		assertEquals(study.getString(R.string.not_supported), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void diagnosisRandomAndHomeLeaveForTheirScreens() {
		Anatomystudy study = open("Femur", null);
		waitFor(() -> text(study, R.id.casenumber).equals("101"));
		study.findViewById(R.id.historyimg).performClick();
		Intent history = started();
		assertEquals("101", history.getStringExtra("Casenumber"));
		assertTrue(history.getStringExtra("diagnosis").length() > 0);
		study.findViewById(R.id.random).performClick();
		Intent random = started();
		assertEquals(Randomcasestudyclone2.class.getName(), random.getComponent().getClassName());
		assertEquals("1", random.getStringExtra("flag"));
		assertEquals("", random.getStringExtra("currentlanguage"));
		study.findViewById(R.id.homeimg).performClick();
		assertEquals(MainActivity.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void aSelectionWithoutCasesLeadsBackToTheSkeleton() {
		Anatomystudy study = open("Mandible", null);
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		// Confirming the no-cases dialog should lead to MultipleClickActivity and close this
		// screen.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(MultipleClickActivity.class.getName(), started().getComponent().getClassName());
		assertTrue(study.isFinishing());
		// No case was ever shown.
		assertEquals("", text(study, R.id.casenumber));
	}
}
