/*
 * Tests Pathology's category list and the nested dialog opened by each row's arrow. The dialog's
 * list, back and cancel views are static fields of Pathology_Adapter, so the helpers read them
 * afresh after each click. expand goes down one level and back goes up one. tap clicks a row and
 * returns the selectedpathology id sent to Pathologycasestudy. Under Tumour the levels run from
 * bone or soft-tissue tumour, through benign or malignant, to named tumours, whose expand arrows
 * are hidden and disabled.
 */
package com.nornevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.nornevo.Adapter.Pathology_Adapter;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class PathologyTest extends AppTest {

	/**
	 * Joins the name text of each visible row, each followed by a comma, for example
	 * "Trauma,Tumour,Infection,Arthritis,".
	 */
	static String rows(ListView list) {
		StringBuilder names = new StringBuilder();
		for (int i = 0; i < list.getChildCount(); i++) {
			names.append(((TextView) list.getChildAt(i).findViewById(R.id.name)).getText()).append(',');
		}
		return names.toString();
	}

	static String tap(ListView list, int row) {
		// The row index is passed as both the position and the id of the click.
		list.performItemClick(list.getChildAt(row), row, row);
		Intent opened = started();
		assertEquals(Pathologycasestudy.class.getName(), opened.getComponent().getClassName());
		return opened.getStringExtra("selectedpathology");
	}

	static void expand(int row) {
		// Pathology_Adapter.list holds the current level's list, replaced whenever the dialog goes
		// down or up. idle lets the new rows lay out before they are read.
		Pathology_Adapter.list.getChildAt(row).findViewById(R.id.expand).performClick();
		idle();
	}

	static ListView openDialog(ListView categories, int row) {
		categories.getChildAt(row).findViewById(R.id.arrow).performClick();
		idle();
		return Pathology_Adapter.list;
	}

	@Test
	public void listsTheCategoriesAndATapOpensTheirCases() {
		Pathology pathology = start(Pathology.class, new Intent());
		ListView categories = pathology.findViewById(R.id.image);
		waitFor(() -> categories.getChildCount() == 4);
		assertEquals("Trauma,Tumour,Infection,Arthritis,", rows(categories));
		assertEquals("6", tap(categories, 1));

		pathology.onBackPressed();
		assertEquals(Searchcases.class.getName(), started().getComponent().getClassName());
	}

	@Test
	public void theArrowsDialogGoesDownToTheFourthLevelAndBack() {
		Pathology pathology = start(Pathology.class, new Intent());
		ListView categories = pathology.findViewById(R.id.image);
		waitFor(() -> categories.getChildCount() == 4);
		ListView level = openDialog(categories, 1);
		assertEquals("Bone tumour,Soft tissue tumour,", rows(level));
		assertEquals(View.GONE, Pathology_Adapter.back.getVisibility());
		// Soft tissue tumour has no deeper level, so its expand arrow is invisible, yet tapping
		// the row still opens its cases with id 13.
		assertEquals(View.INVISIBLE, level.getChildAt(1).findViewById(R.id.expand).getVisibility());
		assertEquals("13", tap(level, 1));
		expand(0);
		assertEquals("Benign bone tumour,Malignant bone tumour,", rows(Pathology_Adapter.list));
		assertEquals(View.VISIBLE, Pathology_Adapter.back.getVisibility());
		expand(0);
		assertEquals("Osteochondroma,Osteoid osteoma,", rows(Pathology_Adapter.list));
		for (int row = 0; row < 2; row++) {
			assertEquals(View.INVISIBLE, Pathology_Adapter.list.getChildAt(row).findViewById(R.id.expand).getVisibility());
			assertFalse(Pathology_Adapter.list.getChildAt(row).findViewById(R.id.expand).isEnabled());
		}
		Pathology_Adapter.back.performClick();
		idle();
		assertEquals("Benign bone tumour,Malignant bone tumour,", rows(Pathology_Adapter.list));
		Pathology_Adapter.back.performClick();
		idle();
		assertEquals("Bone tumour,Soft tissue tumour,", rows(Pathology_Adapter.list));
		// At the top level back is GONE again, as it was when the dialog opened.
		assertEquals(View.GONE, Pathology_Adapter.back.getVisibility());
		expand(0);
		assertEquals("11", tap(Pathology_Adapter.list, 1));
		Pathology_Adapter.cancel.performClick();
		assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());

		// A reopened dialog starts again at the top level. Two expands reach the named benign
		// tumours, and the first row's id is 9.
		openDialog(categories, 1);
		expand(0);
		expand(0);
		assertEquals("9", tap(Pathology_Adapter.list, 0));
	}
}
