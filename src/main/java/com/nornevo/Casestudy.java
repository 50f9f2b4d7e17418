/*
 * Shows one case, with its number, history and image grid, and moves through a result set with
 * first, previous, next and last. load checks for a network and runs casesearch in the background.
 * casesearch calls request for paging, find for the search box, or casenumsearch for a language
 * switch, then parses the JSON answer and passes its first case to show. show records Casenumber
 * and Diagnosis, which paging, the flags and the history button reuse, and it enables each paging
 * control from position and totalcount. Subclasses change what request and find ask of the web
 * service.
 */
package com.nornevo;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nornevo.Adapter.Caseimage_Adapter;
import com.nornevo.LocalizationHelper.AppUtils;
import com.nornevo.LocalizationHelper.BaseActivity;
import com.nornevo.values.Database;
import com.nornevo.values.TransparentProgressDialog;
import com.meltavik.NetworkInformation;
import com.meltavik.Webservice;

import java.io.IOException;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One case at a time on the casestudy layout, with Anatomystudy's controls. It shows the case that
 * Anatomystudy hands over whole, finds one by its "CaseNumber", or pages through the matches of a
 * "keyword". Pathologycasestudy, Randomcasestudyclone2 and Bookmarkedcasestudy are this screen
 * with their own requests.
 */
public class Casestudy extends BaseActivity implements OnClickListener {
	/**
	 * What a request is for: a paging step, the search box, or the shown case in another language.
	 */
	static final int PAGE = 0, FIND = 1, LANGUAGE = 2;
	TextView casenumber, startnum, totalnum, historydetail;
	LinearLayout first, prev, next, last, en_flg, fr_flg, ch_flg, sp_flg;
	ImageView firstimg, previmg, nextimg, lastimg;
	GridView imggridview;
	Button refine;
	EditText getSearchValue;
	TransparentProgressDialog progressDialog;
	Database database;
	/**
	 * Casenumber and Diagnosis describe the shown case as the last answer gave it, and paging,
	 * language reloads and History all use them. keyword, when passed, confines paging and this
	 * class's search box to its matches. The casenumber view's text is what the bookmark reads.
	 */
	String currentlanguage, keyword, Casenumber, Diagnosis;
	/**
	 * The shown case is number position of totalcount; the paging controls follow from the two.
	 */
	int position, totalcount;
	/**
	 * The message when the search box's number finds no case.
	 */
	int notFound = R.string.invalidcasenumber;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android requires window features to be
		// requested before content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.casestudy);
		progressDialog = new TransparentProgressDialog(this, R.drawable.spinanimation);
		database = new Database(this);

		casenumber = (TextView) findViewById(R.id.casenumber);
		startnum = (TextView) findViewById(R.id.startnum);
		totalnum = (TextView) findViewById(R.id.totalnum);
		historydetail = (TextView) findViewById(R.id.historydetail);
		imggridview = (GridView) findViewById(R.id.gridview);
		first = (LinearLayout) findViewById(R.id.first);
		prev = (LinearLayout) findViewById(R.id.prev);
		next = (LinearLayout) findViewById(R.id.next);
		last = (LinearLayout) findViewById(R.id.last);
		firstimg = (ImageView) findViewById(R.id.firstimg);
		previmg = (ImageView) findViewById(R.id.previmg);
		nextimg = (ImageView) findViewById(R.id.nextimg);
		lastimg = (ImageView) findViewById(R.id.lastimg);
		en_flg = (LinearLayout) findViewById(R.id.englsh_flg);
		fr_flg = (LinearLayout) findViewById(R.id.french_flg);
		ch_flg = (LinearLayout) findViewById(R.id.china_flg);
		sp_flg = (LinearLayout) findViewById(R.id.spain_flg);
		refine = (Button) findViewById(R.id.refine);
		getSearchValue = (EditText) findViewById(R.id.search_anatonynew);
		// Refine and r1 start hidden; Pathologycasestudy shows refine again after this onCreate.
		refine.setVisibility(View.GONE);
		findViewById(R.id.r1).setVisibility(View.GONE);
		((TextView) findViewById(R.id.heading)).setText(getResources().getString(R.string.case_study));
		// One listener serves all thirteen controls; onClick tells them apart by id, and anything
		// that matches no id is taken as a flag.
		for (View control : new View[] { first, prev, next, last, en_flg, fr_flg, ch_flg, sp_flg,
				findViewById(R.id.btn_search), findViewById(R.id.bookmark), findViewById(R.id.historyimg),
				findViewById(R.id.homeimg), findViewById(R.id.random) }) {
			control.setOnClickListener(this);
		}

		Bundle extras = getIntent().getExtras();
		// A passed language wins; otherwise the stored one is used.
		currentlanguage = extras.getString("currentlanguage", new AppUtils(this).getcountryCode());
		keyword = extras.getString("keyword");
		if (extras.getString("casenumber") != null) {
			// Anatomystudy has just loaded this case, so it is shown without a request.
			position = 1;
			totalcount = extras.getInt("Totalcount");
			setflagvisibility(extras.getStringArrayList("flagvalues"));
			show(extras.getString("casenumber"), extras.getString("History"), extras.getString("diagnosis"),
					extras.getStringArray("Names"), extras.getStringArray("Images"),
					extras.getStringArray("HighImages"), extras.getStringArray("Legands"));
		} else if (extras.getString("CaseNumber") != null) {
			// A lone number goes through find, just as the search box does.
			load(FIND, 0, extras.getString("CaseNumber"));
		} else {
			// Otherwise the first page of the results is loaded, anchored at id 0.
			load(PAGE, 0, "0");
		}
	}

	/**
	 * The paged request: pagination 0 first, 1 before currentid, 2 after it, 3 last.
	 */
	protected String request(int pagination, int currentid) throws IOException {
		return Webservice.keywordsearch(pagination, currentid, keyword, currentlanguage);
	}

	/**
	 * The search box: that case number among the keyword's matches, or any case without a keyword.
	 */
	protected String find(String number) throws IOException {
		if (keyword == null) {
			return Webservice.casenumsearch(number, currentlanguage);
		}
		return Webservice.KeywordCaseStudySearch(keyword, number, currentlanguage);
	}

	void load(int kind, int pagination, String number) {
		// With no network nothing is requested, and the shown case stays.
		if (NetworkInformation.isNetworkAvailable(this)) {
			new casesearch(kind, pagination, number).execute();
		} else {
			Toast.makeText(this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG).show();
		}
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.first || id == R.id.prev || id == R.id.next || id == R.id.last) {
			// Each move anchors on the shown case: next on case 102 sends pagination 2 with
			// current id 102.
			load(PAGE, id == R.id.first ? 0 : id == R.id.prev ? 1 : id == R.id.next ? 2 : 3, Casenumber);
		} else if (id == R.id.btn_search) {
			String number = getSearchValue.getText().toString();
			// Only an empty box is refused; the text is sent untrimmed.
			if (number.equals("")) {
				Toast.makeText(this, getResources().getString(R.string.enter_casenumber), Toast.LENGTH_SHORT).show();
			} else {
				load(FIND, 0, number);
			}
		} else if (id == R.id.bookmark) {
			// Bookmarks the number shown in the text view, not the Casenumber field.
			bookmark(casenumber.getText().toString());
		} else if (id == R.id.historyimg) {
			Intent intent = new Intent(this, History.class);
			intent.putExtra("diagnosis", Diagnosis);
			intent.putExtra("Casenumber", Casenumber);
			startActivity(intent);
		} else if (id == R.id.homeimg) {
			startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
			finish();
		} else if (id == R.id.random) {
			Intent intent = new Intent(this, Randomcasestudyclone2.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.putExtra("flag", "1");
			intent.putExtra("currentlanguage", currentlanguage);
			startActivity(intent);
			finish();
		} else {
			// By now only the four flags are left, so ch_flg falls through to "zh". The new
			// language is kept, so later paging uses it too.
			currentlanguage = v == en_flg ? "en" : v == fr_flg ? "fr" : v == sp_flg ? "es" : "zh";
			load(LANGUAGE, 0, Casenumber);
		}
	}

	private void bookmark(String number) {
		if (number.equals("0")) {
			Toast.makeText(this, getResources().getString(R.string.not_supported), Toast.LENGTH_SHORT).show();
			return;
		}
		int message = R.string.already_bookmarkd;
		// Checked before inserting, so a number is stored only once; a repeat only changes the
		// toast, for example "Case study 101 is already bookmarked".
		if (!database.isavailable_bookmark(number)) {
			database.insert_bookmarks(number);
			message = R.string.hasbeen_bookmarkd;
		}
		Toast.makeText(this, getResources().getString(R.string.case_study) + " " + number + " "
				+ getResources().getString(message), Toast.LENGTH_SHORT).show();
	}

	void show(String number, String history, String diagnosis, String[] names, String[] images,
			String[] highImages, String[] legands) {
		// Kept for paging, language reloads and History, which all use this field rather than the
		// view.
		Casenumber = number;
		Diagnosis = diagnosis;
		casenumber.setText(number);
		historydetail.setText(history);
		startnum.setText(String.valueOf(position));
		totalnum.setText(String.valueOf(totalcount));
		imggridview.setAdapter(new Caseimage_Adapter(this, names, images, highImages, legands));
		// First and previous need a case before this one, and next and last need one after it. At
		// 3 of 3 only first and previous stay enabled, and at 1 of 1 all four are greyed.
		paging(first, firstimg, position > 1, R.drawable.first, R.drawable.first_sh);
		paging(prev, previmg, position > 1, R.drawable.previous, R.drawable.previous_sh);
		paging(next, nextimg, position < totalcount, R.drawable.next, R.drawable.next_sh);
		paging(last, lastimg, position < totalcount, R.drawable.last, R.drawable.last_sh);
	}

	private void paging(LinearLayout control, ImageView image, boolean possible, int drawable, int greyed) {
		control.setEnabled(possible);
		image.setImageResource(possible ? drawable : greyed);
	}

	/**
	 * Shows a flag only for the languages the case has.
	 */
	void setflagvisibility(ArrayList<String> languages) {
		en_flg.setVisibility(languages.contains("en") ? View.VISIBLE : View.GONE);
		fr_flg.setVisibility(languages.contains("fr") ? View.VISIBLE : View.GONE);
		sp_flg.setVisibility(languages.contains("es") ? View.VISIBLE : View.GONE);
		ch_flg.setVisibility(languages.contains("zh") ? View.VISIBLE : View.GONE);
	}

	/**
	 * Runs one request and shows the first case of its answer. A language reload keeps the place
	 * among the cases; the other requests take it from the answer.
	 */
	private class casesearch extends AsyncTask<String, String, String> {
		int kind, pagination;
		String number;

		casesearch(int kind, int pagination, String number) {
			this.kind = kind;
			this.pagination = pagination;
			this.number = number;
		}

		@Override
		public void onPreExecute() {
			progressDialog.show();
		}

		@Override
		public String doInBackground(String... params) {
			try {
				if (kind == PAGE) {
					// The anchor is the case number as an int; the first load sends "0".
					return request(pagination, Integer.parseInt(number));
				}
				// A language reload always asks for the shown number through casenumsearch, never
				// through a subclass's find.
				return kind == FIND ? find(number) : Webservice.casenumsearch(number, currentlanguage);
			} catch (IOException e) {
				e.printStackTrace();
				// A null result turns into the check_internet toast in onPostExecute.
				return null;
			}
		}

		@Override
		protected void onPostExecute(String response) {
			// Dismissed first, so every outcome below, errors included, clears the spinner.
			progressDialog.dismiss();
			try {
				// A null response makes this constructor throw, which lands in the catch below.
				JSONObject answer = new JSONObject(response);
				// Any status other than "1", including none at all, counts as a miss; only the
				// search box uses the screen's own notFound message.
				if (!answer.optString("status").equals("1")) {
					Toast.makeText(Casestudy.this, getResources().getString(kind == FIND ? notFound : R.string.no_records_found),
							Toast.LENGTH_LONG).show();
					// Nothing is on screen yet, so the screen closes rather than stay empty.
					if (Casenumber == null) {
						finish();
					}
					return;
				}
				// Only the first case in the array is shown.
				JSONObject found = answer.getJSONArray("cases").getJSONObject(0);
				if (kind != LANGUAGE) {
					// An answer without counts shows 1 of 1, with every paging control greyed.
					totalcount = answer.optInt("totalcount", answer.optInt("totalRecords", 1));
					position = answer.optInt("currentRecord", 1);
				}
				ArrayList<String> languages = new ArrayList<String>();
				JSONArray available = answer.optJSONArray("available_languages");
				// A missing list hides all four flags.
				for (int i = 0; available != null && i < available.length(); i++) {
					languages.add(available.getJSONObject(i).optString("lang"));
				}
				setflagvisibility(languages);
				// Image slots 1 to 9 in order, skipping empty ones, as Anatomystudy builds them.
				ArrayList<String> names = new ArrayList<String>(), images = new ArrayList<String>(),
						highImages = new ArrayList<String>(), legands = new ArrayList<String>();
				// With Image1 and Image3 set and Image2 empty, two tiles are built, from slots 1
				// and 3, each with its own name and legend.
				for (int slot = 1; slot <= 9; slot++) {
					String image = found.optString("Image" + slot);
					if (!image.equals("")) {
						names.add(found.optString("name" + slot));
						// The grid gets a resized 200 by 200 copy, while highImages holds the
						// full-size file.
						images.add("http://images.example/resize/resize_image.php?image=" + image
								+ "&new_width=200&new_height=200");
						highImages.add("http://images.example/caseimages/" + image);
						legands.add(found.optString("Legand" + slot));
					}
				}
				show(found.optString("Casenumber"), found.optString("History"), found.optString("Diagnosis"),
						names.toArray(new String[0]), images.toArray(new String[0]),
						highImages.toArray(new String[0]), legands.toArray(new String[0]));
			} catch (Exception e) {
				// A parse error or a missing field also ends up here and gets the check_internet
				// message.
				e.printStackTrace();
				Toast.makeText(Casestudy.this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG).show();
			}
		}
	}
}
