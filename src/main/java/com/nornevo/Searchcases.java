/*
 * Entry screen for the case searches. Three buttons open the anatomy, pathology and random
 * screens, and two text fields start Casestudy either on one case number or on the cases that
 * match a keyword. A single onClick serves all five buttons.
 */
package com.nornevo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import com.nornevo.LocalizationHelper.AppUtils;
import com.nornevo.LocalizationHelper.BaseActivity;

/**
 * The search modes that the Help screen documents: anatomy, pathology, random, case number and
 * keyword.
 */
public class Searchcases extends BaseActivity implements OnClickListener {
	EditText casenumber, keyword;
	AppUtils utils;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.searchcases);
		utils = new AppUtils(this);
		casenumber = (EditText) findViewById(R.id.casenumber);
		keyword = (EditText) findViewById(R.id.keywordtext);
		for (int id : new int[] { R.id.anatomy, R.id.pathology, R.id.random, R.id.btn_search, R.id.btn_keyword }) {
			findViewById(id).setOnClickListener(this);
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.anatomy) {
			startActivity(new Intent(this, MultipleClickActivity.class));
		} else if (id == R.id.pathology) {
			startActivity(new Intent(this, Pathology.class));
		} else if (id == R.id.random) {
			Intent intent = new Intent(this, Randomcasestudyclone2.class);
			intent.putExtra("flag", "1");
			// Random cases open in the stored language.
			intent.putExtra("currentlanguage", utils.getcountryCode());
			startActivity(intent);
		} else if (id == R.id.btn_search) {
			search(casenumber, "CaseNumber", R.string.enter_casenumber);
		} else {
			search(keyword, "keyword", R.string.enter_keyword);
		}
	}

	/**
	 * Opens Casestudy on the field's text under the given extra; an empty field is refused.
	 */
	private void search(EditText field, String extra, int empty) {
		// Trimmed, so a field of spaces counts as empty.
		String text = field.getText().toString().trim();
		if (text.equals("")) {
			Toast.makeText(this, getResources().getString(empty), Toast.LENGTH_SHORT).show();
		} else {
			// Casestudy looks up a "CaseNumber" directly, and for a "keyword" it pages from the
			// first match.
			startActivity(new Intent(this, Casestudy.class).putExtra(extra, text));
		}
	}
}
