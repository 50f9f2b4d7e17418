/*
 * Case study screen for bookmarked cases: its search goes to the bookmark lookup, and back returns
 * to Bookmark.
 */
package com.nornevo;

import android.content.Intent;
import android.os.Bundle;

import com.meltavik.Webservice;

import java.io.IOException;

/**
 * The bookmarked case whose number Bookmark hands in as "CaseNumber".
 */
public class Bookmarkedcasestudy extends Casestudy {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Set before super.onCreate, which may already start the first request.
		notFound = R.string.no_records_found;
		super.onCreate(savedInstanceState);
	}

	@Override
	protected String find(String number) throws IOException {
		return Webservice.bookmarkget(number);
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		startActivity(new Intent(this, Bookmark.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
	}
}
