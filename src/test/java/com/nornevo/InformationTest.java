/*
 * Checks the web text of About and History. About wraps its text in a justified paragraph at
 * default font size 15. History shows the case number and loads the diagnosis into a WebView, at
 * font size 25 under the sw720dp qualifier.
 */
package com.nornevo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.annotation.Config;

public class InformationTest extends AppTest {

	/**
	 * Returns the HTML last passed to loadData, read from the WebView's shadow.
	 */
	static String page(WebView view) {
		return shadowOf(view).getLastLoadData().data;
	}

	@Test
	public void aboutShowsItsTextJustified() {
		About about = start(About.class, new Intent());
		WebView text = about.findViewById(R.id.webView1);
		assertTrue(page(text).startsWith("<p style=\"text-align: justify\">"));
		assertTrue(page(text).contains(about.getString(R.string.aboutus_txt)));
		assertEquals(15, text.getSettings().getDefaultFontSize());
	}

	@Test
	@Config(qualifiers = "sw720dp")
	public void historyShowsTheCaseNumberAndDiagnosisLargerOnABigTablet() {
		History history = start(History.class, new Intent().putExtra("Casenumber", "104").putExtra("diagnosis", "Trimalleolar fracture"));
		assertEquals("104", text(history, R.id.casenum));
		WebView diagnosis = history.findViewById(R.id.diagnosisdetail);
		assertTrue(shadowOf(diagnosis).getLastLoadDataWithBaseURL().data.contains("Trimalleolar fracture"));
		assertEquals(25, diagnosis.getSettings().getDefaultFontSize());
	}
}
