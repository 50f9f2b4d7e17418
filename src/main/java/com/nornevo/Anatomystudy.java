/*
 * Shows one radiology case at a time for a category passed in the launching intent, and lets the
 * user page through cases, search within the category, bookmark the shown case and switch the
 * display language. Three AsyncTask subclasses call Webservice on a background thread and parse
 * the JSON reply in onPostExecute, each filling four parallel lists that become the image grid's
 * adapter arrays. The tasks share activity fields rather than passing arguments: itemValue,
 * pagination, currentid, caseNumber and currentlanguage are the request inputs, and data or
 * keyworddata hold the raw reply. callmethod records which kind of result is showing, and the
 * language flags use it to choose which task to run again. The two case-number tasks,
 * keywordsearch_anatomy and casenumsearch, go further than the other: keywordsearch_anatomy fills
 * the grid, while casenumsearch hands its parsed case to Casestudy and finishes this activity.
 */
package com.nornevo;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.nornevo.Adapter.Caseimage_Adapter;
import com.nornevo.LocalizationHelper.AppUtils;
import com.nornevo.LocalizationHelper.BaseActivity;
import com.nornevo.values.Caseimage_ListInfo;
import com.nornevo.values.Database;
import com.nornevo.values.TransparentProgressDialog;
import com.meltavik.NetworkInformation;
import com.meltavik.Webservice;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own OnClickListener, and that listener is used only by the four language
 * flags, which initEventListners registers. The navigation, search, bookmark, home and random
 * views get anonymous listeners instead.
 */
public class Anatomystudy  extends BaseActivity implements OnClickListener{
	TextView casenumber,startnum,totalnum,heading;
	LinearLayout  first,prev,next,last,linear;
	TextView  historydetail;
	/**
	 * Holds the fields of the case parsed most recently. The nine slots line up across the
	 * families: ImageN, nameN and legandN describe the same picture. Once parsed, a non-empty
	 * ImageN holds the 200×200 resize request URL, not the bare file name.
	 */
	String Image1,Image2,Image3,Image4,Anatomy1,Anatomy2,Anatomy3,Pathology1,Pathology2,Pathology3,name1,name2,name3,name4,legand1,legand2,legand3,
	legand4,legand5,legand6,legand7,legand8,legand9,Level,Comments,Date_caseadded,MRI,xray,ct,scint,US,Interventional,Image5,Image6,Image7,Image8,Image9,name5,name6,name7,name8,name9;
	/**
	 * Full-size image URLs, built for all nine slots even when the file name is empty. A slot's
	 * value reaches highImagelist only when the matching ImageN is non-empty.
	 */
	String highImage1,highImage2,highImage3,highImage4,highImage5,highImage6,highImage7,highImage8,highImage9;
	/**
	 * data is the raw reply shared by anatomysearch and casenumsearch, which both write it. status
	 * holds the reply's "status" string, and the others hold fields of the parsed case.
	 */
	String status,data,Casenumber,History,Diagnosis,Discusion;
	/**
	 * At first the text from the search box. Each successful parse then sets it to the shown
	 * case's Casenumber, so a later casenumsearch asks for that exact case.
	 */
	String caseNumber=null;
	ImageView home,diagon,random,bookmark,firstimg,previmg,lastimg,nextimg;
	GridView imggridview;
	Button refine,search_btn;
	/**
	 * The navigation code sent to Webservice.anatomysearch. The handlers set 0 for first, 1 for
	 * previous, 2 for next and 3 for last. Before any tap it is the int default 0, so the request
	 * made in onCreate matches a "first" request.
	 */
	int pagination;
	View rootScrollView;
	private TransparentProgressDialog progressDialog;
	Caseimage_Adapter adapter;
	/**
	 * Public static arrays, rebuilt from the four lists after each successful keyword or paging
	 * reply. Index i means the same picture in all four.
	 */
	public static String caseimg[],caseLegand[],highCaseimg[],caseimgname[];
	/**
	 * Records the kind of result on screen: 0 after a navigation tap or a failed keyword search, 2
	 * after a successful anatomysearch, and 1 after a successful keyword or case-number search.
	 * onClick checks only for 1, which sends a language change through casenumsearch; any other
	 * value re-runs anatomysearch.
	 */
	int callmethod=0;
	EditText getSearchValue;
	/**
	 * Each included image slot adds exactly one entry to each of the four lists, so the lists
	 * always have the same length and order. The adapter needs this to pair a thumbnail with its
	 * name, full image and legend.
	 */
	ArrayList<String> namelist=new ArrayList<String>();
	ArrayList<String> imagelist=new ArrayList<String>();
	ArrayList<String> highImagelist=new ArrayList<String>();
	ArrayList<String> legandlist=new ArrayList<String>();
	/**
	 * Read from the "Header" and "Child" extras and joined into itemValue, which every category
	 * request sends.
	 */
	String parent=null,child=null;
	String refineflag=null;
	String linearflag=null;
	Database database;
	String bookmarkId;
	String available_translation;
	/**
	 * currentid is the case number read from the on-screen label when previous, next or last is
	 * tapped, and 0 when first is tapped. totalcount comes from the "totalcount" of paging and
	 * case-number replies, and the next handler compares the position label against it.
	 */
	int currentid,totalcount,totalcount2;
	Dialog dialogbig;
	ScrollView scrollView;
	RelativeLayout Rlayout;
	int scrollX;
	int scrollY;
	String casename;
	String caseid;
	private String currentlanguage;
	AppUtils utils;
    LinearLayout en_flg, fr_flg, ch_flg, sp_flg;
    /**
     * Language codes from the latest reply, one entry per element of available_languages. An
     * element without a usable "lang" adds "" so that positions still line up. setflagvisibility
     * reads this list, and casenumsearch passes it on to Casestudy.
     */
    private ArrayList<String> avail_language = new ArrayList<String>();


	/**
	 * Binds the views, reads the category from the intent, starts the first paging request and
	 * registers every listener. currentlanguage and itemValue must both be set before
	 * anatomysearch runs, because doInBackground reads them on its own thread.
	 */
	@SuppressLint("NewApi")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Android requires window features to be requested before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.casestudy);
		
		
		System.out.println("anatomy>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>");
		progressDialog = new TransparentProgressDialog(this, R.drawable.spinanimation);
		
		casenumber=(TextView)findViewById(R.id.casenumber);
		startnum=(TextView) findViewById(R.id.startnum);
		totalnum=(TextView) findViewById(R.id.totalnum);
		imggridview=(GridView)findViewById(R.id.gridview);
		first=(LinearLayout)findViewById(R.id.first);
		prev=(LinearLayout)findViewById(R.id.prev);
		next=(LinearLayout)findViewById(R.id.next);
		last=(LinearLayout)findViewById(R.id.last);
		heading=(TextView) findViewById(R.id.heading);
		diagon=(ImageView) findViewById(R.id.historyimg);
		home=(ImageView) findViewById(R.id.homeimg);
		random=(ImageView) findViewById(R.id.random);
		refine=(Button)findViewById(R.id.refine);
		bookmark=(ImageView) findViewById(R.id.bookmark);
		linear=(LinearLayout) findViewById(R.id.relativee);
		historydetail=(TextView) findViewById(R.id.historydetail);
		scrollView = (ScrollView)findViewById(R.id.scroll);
		firstimg=(ImageView) findViewById(R.id.firstimg);
		previmg=(ImageView) findViewById(R.id.previmg);
		lastimg=(ImageView) findViewById(R.id.lastimg);
		nextimg=(ImageView) findViewById(R.id.nextimg);
		search_btn=(Button)findViewById(R.id.btn_search);
		getSearchValue=(EditText)findViewById(R.id.search_anatonynew);

        en_flg = (LinearLayout) findViewById(R.id.englsh_flg);
        fr_flg = (LinearLayout) findViewById(R.id.french_flg);
        ch_flg = (LinearLayout) findViewById(R.id.china_flg);
        sp_flg = (LinearLayout) findViewById(R.id.spain_flg);
        // Must run after the four flag views are found, or setOnClickListener would be called on
        // null fields.
        initEventListners();


		Rlayout=(RelativeLayout)findViewById(R.id.r1);
		Rlayout.setVisibility(View.GONE);

		utils=new AppUtils(this);
		// The starting language for every request. It changes only when a flag is tapped.
		currentlanguage=utils.getcountryCode();


		// The first case is shown at start, so first and previous start disabled, with the shaded
		// "_sh" icons.
		first.setEnabled(false);
		firstimg.setImageResource(R.drawable.first_sh);
		prev.setEnabled(false);
		previmg.setImageResource(R.drawable.previous_sh);
		// The launching intent has to carry extras. With none, getExtras returns null and the
		// getString call below throws before any view is wired.
		Bundle bundle=getIntent().getExtras();
		refine.setVisibility(View.GONE);
		parent=bundle.getString("Header");
		System.out.println("parent"+parent);
		child=bundle.getString("Child");
		// Example: Header "Spine" and Child "Lumbar" give "Spine Lumbar", while a missing Child
		// leaves just "Spine".
		if(child!=null)
			itemValue=parent+" "+child;
		else
			itemValue=parent;
		System.out.println("itemvalueee"+itemValue);

		database = new Database(Anatomystudy.this);
		database.get_bookmarks();
		heading.setText(getResources().getString(R.string.case_study));

		// Empties the shared static list before the first request, so no entries from an earlier
		// screen remain.
		Caseimage_ListInfo.caseimg_list.clear();
		try {
			// With no network, or any exception here, only the connection toast is shown, and the
			// grid stays empty until the user retries.
			if (NetworkInformation.isNetworkAvailable(Anatomystudy.this)) {
				new anatomysearch().execute();
				// The position label is set to 1 straight away, without waiting for the reply.
				startnum.setText("1");
				first.setEnabled(false);	
				prev.setEnabled(false);
				firstimg.setImageResource(R.drawable.first_sh);
				previmg.setImageResource(R.drawable.previous_sh);
				next.setVisibility(View.VISIBLE);
				last.setVisibility(View.VISIBLE);
			}
			else{
				Toast.makeText(Anatomystudy.this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG).show();
			}
		} catch (Exception e) {
			Toast.makeText(Anatomystudy.this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG).show();
		}



		// Opens the History screen for the case on display. Until a case has been parsed, both
		// Diagnosis and Casenumber are still null.
		diagon.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					if (NetworkInformation.isNetworkAvailable(Anatomystudy.this)) {

						Bundle bundle=new Bundle();
						bundle.putString("diagnosis",Diagnosis);
						bundle.putString("Casenumber", Casenumber);
						Intent intent=new Intent(Anatomystudy.this,History.class);
						intent.putExtras(bundle);
						startActivity(intent);
					}
					else{
						Toast.makeText(Anatomystudy.this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG).show();
					}

					} 
					catch (Exception e)
					{
						Toast.makeText(Anatomystudy.this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG).show();
					}
			}
		});


		home.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// FLAG_ACTIVITY_CLEAR_TOP returns to an existing MainActivity instance if one is
				// in the back stack, and finish removes this screen.
				Intent intent = new Intent(Anatomystudy.this, MainActivity.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(intent);
				finish();
			}
		});


		// Leaves for the random-case screen with flag "1" and the language in use, then finishes
		// this activity.
		random.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Rlayout.setVisibility(View.GONE);
				System.out.println("inside randombutton anatomy");
				Intent intent=new Intent(Anatomystudy.this, Randomcasestudyclone2.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				overridePendingTransition(0, 0);
				Bundle bundle=new Bundle();
				bundle.putString("flag","1");
				bundle.putString("currentlanguage",currentlanguage);
				
				intent.putExtras(bundle);
				
				startActivity(intent);
				finish();

			}
		});
		
		
		search_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// An empty box shows a toast and sends nothing. Any other text is sent as typed,
				// spaces included, as caseNumber to the keyword search.
				caseNumber = getSearchValue.getText().toString();
				if(caseNumber.equals(null)||caseNumber.equals("")){
					Toast.makeText(Anatomystudy.this, getResources().getString(R.string.enter_casenumber), Toast.LENGTH_SHORT).show();

				}else{


				try {
					if (NetworkInformation.isNetworkAvailable(Anatomystudy.this)) {
						new keywordsearch_anatomy().execute();
					}
					else{
						Toast.makeText(Anatomystudy.this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					Toast.makeText(Anatomystudy.this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG).show();
				}

				}
				
				
			}
		});



		// Bookmarks the case number shown in the label. A label of "0" is refused. Otherwise
		// Database is asked whether that number is already stored, and it is inserted only if it
		// is not.
		bookmark.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				casenum = casenumber.getText().toString();
				if (casenum.equals("0")) {
					Toast.makeText(getApplicationContext(), getResources().getString(R.string.not_supported), Toast.LENGTH_SHORT).show();
				} else {


					if (!database.isavailable_bookmark(casenum)) 
					{
						System.out.println("bookmark id:" + bookmarkId);
						database.insert_bookmarks(casenum);
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.case_study)+" "+ casenum +" "+getResources().getString(R.string.hasbeen_bookmarkd),Toast.LENGTH_SHORT).show();

					}
					else
					{
						Toast.makeText(getApplicationContext(), getResources().getString(R.string.case_study)+" "+ casenum +" "+ getResources().getString(R.string.already_bookmarkd),Toast.LENGTH_SHORT).show();
					}
				}
			}

		});

		// Resets to the first case. The buttons change state before the network check, so they
		// update even when offline.
		first.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				callmethod=0;

				next.setVisibility(View.VISIBLE);
				last.setVisibility(View.VISIBLE);
				first.setEnabled(false);
				prev.setEnabled(false);
				next.setEnabled(true);
				last.setEnabled(true);

				firstimg.setImageResource(R.drawable.first_sh);
				previmg.setImageResource(R.drawable.previous_sh);
				nextimg.setImageResource(R.drawable.next);
				lastimg.setImageResource(R.drawable.last);

				try {
					if (NetworkInformation.isNetworkAvailable(Anatomystudy.this)) {
						// currentid 0 together with pagination 0 is the request that onCreate
						// sends by default.
						pagination=0;
						currentid=0;
						startnum.setText("1");
						new anatomysearch().execute();
					}
					else
					{
						Toast.makeText(Anatomystudy.this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					Toast.makeText(Anatomystudy.this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG).show();
				}

			}
		});


		// Steps back one case. The request goes out first, and then the position label is lowered
		// at once, without waiting for the reply.
		prev.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				callmethod=0;

				first.setVisibility(View.VISIBLE);
				prev.setVisibility(View.VISIBLE);
				next.setVisibility(View.VISIBLE);
				last.setVisibility(View.VISIBLE);

				firstimg.setImageResource(R.drawable.first);
				previmg.setImageResource(R.drawable.previous);
				nextimg.setImageResource(R.drawable.next);
				lastimg.setImageResource(R.drawable.last);

				first.setEnabled(true);
				prev.setEnabled(true);
				next.setEnabled(true);
				last.setEnabled(true);


				try {
					if (NetworkInformation.isNetworkAvailable(Anatomystudy.this)) {
						pagination=1;
						// The case number is parsed from the label. If the label is not numeric,
						// parseInt throws, and the catch below shows the connection toast.
						currentid=Integer.parseInt(casenumber.getText().toString());
						new anatomysearch().execute();
						// Example: label 5 becomes 4. Label 2 becomes 1, and first and previous
						// become disabled because the first case is reached.
						int position = Integer.parseInt((startnum.getText().toString()));
						if(position != 2){
							position--;
							startnum.setText(String.valueOf(position));
						}else{
							startnum.setText("1");
							next.setEnabled(true);
							last.setEnabled(true);
							first.setEnabled(false);
							prev.setEnabled(false);

							firstimg.setImageResource(R.drawable.first_sh);
							previmg.setImageResource(R.drawable.previous_sh);
							nextimg.setImageResource(R.drawable.next);
							lastimg.setImageResource(R.drawable.last);

						}

					}
					else
					{
						Toast.makeText(Anatomystudy.this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG).show();
					}
				} catch (Exception e) {
					Toast.makeText(Anatomystudy.this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG).show();
				}

				
			}
		});


		// Steps forward one case, but only while the position label is below totalcount.
		next.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				callmethod=0;

				first.setVisibility(View.VISIBLE);
				prev.setVisibility(View.VISIBLE);
				next.setVisibility(View.VISIBLE);
				last.setVisibility(View.VISIBLE);
				first.setEnabled(true);
				prev.setEnabled(true);
				next.setEnabled(true);
				last.setEnabled(true);

				firstimg.setImageResource(R.drawable.first);
				previmg.setImageResource(R.drawable.previous);
				nextimg.setImageResource(R.drawable.next);
				lastimg.setImageResource(R.drawable.last);


				try
				{
					if(NetworkInformation.isNetworkAvailable(Anatomystudy.this))
					{

						pagination=2;
						currentid=Integer.parseInt(casenumber.getText().toString());

						// The check uses the label before it is raised. With totalcount 10, a tap
						// at position 9 fetches and shows 10 with next still enabled; the next tap
						// at 10 skips the request, shows the "no records" toast and disables next
						// and last.
						if(Integer.parseInt(startnum.getText().toString()) != totalcount){
							new anatomysearch().execute();

							int position = Integer.parseInt(startnum.getText().toString());
							if(position != totalcount){
								position++;
								startnum.setText(String.valueOf(position));
								next.setEnabled(true);
								last.setEnabled(true);
							}
							else
							{
								startnum.setText(totalcount);

								first.setVisibility(View.VISIBLE);
								prev.setVisibility(View.VISIBLE);

								firstimg.setImageResource(R.drawable.first);
								previmg.setImageResource(R.drawable.previous);

								first.setEnabled(true);
								prev.setEnabled(true);
								next.setEnabled(false);
								last.setEnabled(false);
								nextimg.setImageResource(R.drawable.next_sh);
								lastimg.setImageResource(R.drawable.last_sh);
							}
						}else{
							Toast.makeText(Anatomystudy.this, getResources().getString(R.string.no_records_found), Toast.LENGTH_LONG).show();

							firstimg.setImageResource(R.drawable.first);
							previmg.setImageResource(R.drawable.previous);

							first.setEnabled(true);
							prev.setEnabled(true);

							next.setEnabled(false);
							last.setEnabled(false);
							nextimg.setImageResource(R.drawable.next_sh);
							lastimg.setImageResource(R.drawable.last_sh);
						}
					}
					else
					{
						Toast.makeText(Anatomystudy.this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG).show();
					}
				}

				catch (Exception e) {
					Toast.makeText(Anatomystudy.this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG).show();
				}

			}
		});

		// Jumps to the last case. The buttons are set for the end of the list at once, and the
		// label shows totalcount before the reply arrives.
		last.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				callmethod=0;

				first.setVisibility(View.VISIBLE);
				prev.setVisibility(View.VISIBLE);

				first.setEnabled(true);
				prev.setEnabled(true);
				next.setEnabled(false);
				last.setEnabled(false);

				firstimg.setImageResource(R.drawable.first);
				previmg.setImageResource(R.drawable.previous);
				nextimg.setImageResource(R.drawable.next_sh);
				lastimg.setImageResource(R.drawable.last_sh);


				try
				{
					if(NetworkInformation.isNetworkAvailable(Anatomystudy.this))
					{
						pagination=3;
						currentid=Integer.parseInt(casenumber.getText().toString());
						startnum.setText(String.valueOf(totalcount));
						new anatomysearch().execute();
					}
					else
					{
						Toast.makeText(Anatomystudy.this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG).show();
					}
				}

				catch (Exception e) {
					Toast.makeText(Anatomystudy.this, getResources().getString(R.string.check_internet), Toast.LENGTH_LONG).show();
				}

			}
		});
		
	}


	/**
	 * Sends all four flags to this activity's onClick, which tells them apart by view id.
	 */
	private void initEventListners() {
		en_flg.setOnClickListener(this);
		fr_flg.setOnClickListener(this);
		ch_flg.setOnClickListener(this);
		sp_flg.setOnClickListener(this);
	}




	/**
	 * super.onBackPressed already finishes the activity. The code after it still runs: it opens
	 * MultipleClickActivity with CLEAR_TOP and resets Skeletondialog.lastExpandedPosition to -1.
	 */
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		finish();
		Intent intent=new Intent(Anatomystudy.this,MultipleClickActivity.class);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);

		linearflag="0";
		Skeletondialog.lastExpandedPosition=-1;
	}

	/**
	 * The category string built in onCreate. Both anatomysearch and keywordsearch_anatomy send it.
	 */
	String itemValue=null;

	/**
	 * Loads one case of the category. The request uses the shared pagination, currentid and
	 * currentlanguage fields, and the reply replaces the grid, labels, totalcount and flag
	 * visibility.
	 */
	private class anatomysearch  extends AsyncTask<String, String, String>
	{

		@Override
		public void onPreExecute()
		{

			super.onPreExecute();

			if (Anatomystudy.this.getApplicationContext() != null) {
				// Shows the spinner on the UI thread. Each outcome in onPostExecute dismisses it,
				// except a status that is neither "1" nor "0".
				progressDialog.show();
			}
		}


		@Override
		public String doInBackground(String... params) 
		{

			try
			{
				// Checks the network again on the background thread. When offline, data is not
				// replaced, so onPostExecute parses the previous reply again. On the first run
				// data is still null, parsing fails, and the outer catch shows the "no case found"
				// toast.
				if (NetworkInformation.isNetworkAvailable(Anatomystudy.this)) 
				{
					data=Webservice.anatomysearch(itemValue,pagination,currentid, currentlanguage);
				} 
				else 
				{
					if (progressDialog != null && progressDialog.isShowing()) 
					{
						progressDialog.dismiss();
					}
				}
			} 

			catch (IllegalStateException e) 
			{

				e.printStackTrace();
			} 
			catch (ClientProtocolException e) 
			{

				e.printStackTrace();
			} 
			catch (IOException e)
			{

				e.printStackTrace();
			}
			// Returns the shared field. Network exceptions above are only printed, so the previous
			// reply is returned in those cases as well.
			return data;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String response)
		{

			try {
				// The lists are cleared before parsing. A reply that then fails to parse leaves
				// them empty, while the grid keeps its previous adapter.
				imagelist.clear();
				namelist.clear();
				highImagelist.clear();
				legandlist.clear();
				avail_language.clear();

				JSONObject dataObject = new JSONObject(data);
				System.out.println("responseee"+response);
				status = dataObject.optString("status").toString();

				// "1" means a case was returned and "0" means none. Any other status matches
				// neither branch, so no view changes and the spinner stays up.
				if(status.equals("1"))
				{
					callmethod=2;
					JSONArray dataArray = dataObject.getJSONArray("anatomy");

					try 
					{
						// A missing or unreadable "id" is ignored, and bookmarkId keeps its
						// previous value.
						bookmarkId = dataArray.getJSONObject(0).optString("id").toString();
					} 
					catch (Exception e1) {
					}

					// Only the first element of the "anatomy" array is used. An empty array makes
					// getJSONObject(0) throw, and control goes to the outer catch.
					Casenumber = dataArray.getJSONObject(0).optString("Casenumber").toString();
					caseNumber=Casenumber;
					History = dataArray.getJSONObject(0).optString("History").toString();
					Diagnosis = dataArray.getJSONObject(0).optString("Diagnosis").toString();
					Discusion = dataArray.getJSONObject(0).optString("Discusion").toString();
					Anatomy1 = dataArray.getJSONObject(0).optString("Anatomy1").toString();
					Anatomy2 = dataArray.getJSONObject(0).optString("Anatomy2").toString();
					Anatomy3 = dataArray.getJSONObject(0).optString("Anatomy3").toString();
					Pathology1 = dataArray.getJSONObject(0).optString("Pathology1").toString();
					Pathology2 = dataArray.getJSONObject(0).optString("Pathology2").toString();
					Pathology3 = dataArray.getJSONObject(0).optString("Pathology3").toString();


					name1 = dataArray.getJSONObject(0).optString("name1").toString();
					name2 = dataArray.getJSONObject(0).optString("name2").toString();
					name3 = dataArray.getJSONObject(0).optString("name3").toString();
					name4 = dataArray.getJSONObject(0).optString("name4").toString();
					name5 = dataArray.getJSONObject(0).optString("name5").toString();
					name6 = dataArray.getJSONObject(0).optString("name6").toString();
					name7 = dataArray.getJSONObject(0).optString("name7").toString();
					name8 = dataArray.getJSONObject(0).optString("name8").toString();
					name9 = dataArray.getJSONObject(0).optString("name9").toString();



					legand1 = dataArray.getJSONObject(0).optString("Legand1").toString();
					legand2 = dataArray.getJSONObject(0).optString("Legand2").toString();
					legand3 = dataArray.getJSONObject(0).optString("Legand3").toString();
					legand4= dataArray.getJSONObject(0).optString("Legand4").toString();
					legand5= dataArray.getJSONObject(0).optString("Legand5").toString();
					legand6= dataArray.getJSONObject(0).optString("Legand6").toString();
					legand7= dataArray.getJSONObject(0).optString("Legand7").toString();
					legand8= dataArray.getJSONObject(0).optString("Legand8").toString();
					legand9= dataArray.getJSONObject(0).optString("Legand9").toString();



					Level = dataArray.getJSONObject(0).optString("Level").toString();
					Comments = dataArray.getJSONObject(0).optString("Comments").toString();
					MRI = dataArray.getJSONObject(0).optString("MRI").toString();
					xray = dataArray.getJSONObject(0).optString("xray").toString();
					ct = dataArray.getJSONObject(0).optString("ct").toString();
					scint = dataArray.getJSONObject(0).optString("scint").toString();
					US = dataArray.getJSONObject(0).optString("US").toString();
					Interventional = dataArray.getJSONObject(0).optString("Interventional").toString();	
					Date_caseadded= dataArray.getJSONObject(0).optString("Date_caseadded").toString();
					//medium size
					Image1 = dataArray.getJSONObject(0).optString("Image1").toString();
					if((Image1.equals(null)|| Image1.equals("")))
					{
					}
					else{
						Image1="http://images.example/resize/resize_image.php?image="+Image1+"&new_width=200&new_height=200";
					}

					Image2 = dataArray.getJSONObject(0).optString("Image2").toString();
					if((Image2.equals(null)|| Image2.equals("")))
					{
					}
					else{
						Image2="http://images.example/resize/resize_image.php?image="+Image2+"&new_width=200&new_height=200";
					}

					Image3 = dataArray.getJSONObject(0).optString("Image3").toString();
					if((Image3.equals(null)|| Image3.equals("")))
					{
					}
					else{
						Image3="http://images.example/resize/resize_image.php?image="+Image3+"&new_width=200&new_height=200";
					}

					Image4= dataArray.getJSONObject(0).optString("Image4").toString();
					if((Image4.equals(null)|| Image4.equals("")))
					{
					}
					else{
						Image4="http://images.example/resize/resize_image.php?image="+Image4+"&new_width=200&new_height=200";

					}
					Image5= dataArray.getJSONObject(0).optString("Image5").toString();
					if((Image5.equals(null)|| Image5.equals("")))
					{
					}
					else{
						Image5="http://images.example/resize/resize_image.php?image="+Image5+"&new_width=200&new_height=200";
					}
					Image6= dataArray.getJSONObject(0).optString("Image6").toString();
					if((Image6.equals(null)|| Image6.equals("")))
					{
					}
					else
					{
						System.out.println("Entered The image 6v here....."+Image6);
						Image6="http://images.example/resize/resize_image.php?image="+Image6+"&new_width=200&new_height=200";
					}
					Image7= dataArray.getJSONObject(0).optString("Image7").toString();
					if((Image7.equals(null)|| Image7.equals("")))
					{
					}
					else{
						Image7="http://images.example/resize/resize_image.php?image="+Image7+"&new_width=200&new_height=200";
					}
					Image8= dataArray.getJSONObject(0).optString("Image8").toString();
					if((Image8.equals(null)|| Image8.equals("")))
					{
					}
					else
					{
						Image8="http://images.example/resize/resize_image.php?image="+Image8+"&new_width=200&new_height=200";
					}
					Image9= dataArray.getJSONObject(0).optString("Image9").toString();
					if((Image9.equals(null)|| Image9.equals("")))
					{
					}
					else
					{
						Image9="http://images.example/resize/resize_image.php?image="+Image9+"&new_width=200&new_height=200";
					}
					//zoom Image
					highImage1 = dataArray.getJSONObject(0).optString("Image1").toString();
					highImage1="http://images.example/caseimages/"+highImage1;

					highImage2 = dataArray.getJSONObject(0).optString("Image2").toString();
					highImage2="http://images.example/caseimages/"+highImage2;

					highImage3 = dataArray.getJSONObject(0).optString("Image3").toString();
					highImage3="http://images.example/caseimages/"+highImage3;

					highImage4= dataArray.getJSONObject(0).optString("Image4").toString();
					highImage4="http://images.example/caseimages/"+highImage4;
					highImage5= dataArray.getJSONObject(0).optString("Image5").toString();
					highImage5="http://images.example/caseimages/"+highImage5;
					highImage6= dataArray.getJSONObject(0).optString("Image6").toString();
					highImage6="http://images.example/caseimages/"+highImage6;
					highImage7= dataArray.getJSONObject(0).optString("Image7").toString();
					highImage7="http://images.example/caseimages/"+highImage7;
					highImage8= dataArray.getJSONObject(0).optString("Image8").toString();
					highImage8="http://images.example/caseimages/"+highImage8;
					highImage9= dataArray.getJSONObject(0).optString("Image9").toString();
					highImage9="http://images.example/caseimages/"+highImage9;


					System.out.println("totalcount>?????anatomy???????????>>>>>>>>>"+dataObject.optInt("totalcount"));
					// optInt gives 0 when "totalcount" is missing. With 0, the next handler's
					// check passes on every tap, so the stop at the last case does not apply.
					totalcount=dataObject.optInt("totalcount");
					available_translation=dataObject.optString("translation_available");

                    JSONArray languages = dataObject.optJSONArray("available_languages");
                    // The flags change only when the array has entries; an empty array keeps the
                    // previous flag visibility. A response without available_languages makes
                    // languages null, and control ends in the outer catch before the grid is
                    // updated.
                    if (languages.length() != 0) {
                        try {
                            for (int i = 0; i < languages.length(); i++) {
                                JSONObject language = languages.getJSONObject(i);
                                // An element without "lang", or with an empty one, adds "". That
                                // entry matches none of the four codes that setflagvisibility
                                // checks.
                                if (language.has("lang") && !language.getString("lang").equals(""))
                                    avail_language.add(language.getString("lang"));
                                else
                                    avail_language.add("");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        setflagvisibility(avail_language);
                    }


					// With a single case, all four navigation buttons are disabled and shaded.
					// Larger counts leave the states that the tapped handler set.
					if(totalcount==1){

						first.setEnabled(false);
						firstimg.setImageResource(R.drawable.first_sh);
						prev.setEnabled(false);
						previmg.setImageResource(R.drawable.previous_sh);
						next.setEnabled(false);
						nextimg.setImageResource(R.drawable.next_sh);
						last.setEnabled(false);
						lastimg.setImageResource(R.drawable.last_sh);

					}

					if (progressDialog != null && progressDialog.isShowing()) 
					{
						progressDialog.dismiss();
					}

					// Only slots with a non-empty image enter the lists. Example: Image1 and
					// Image3 set and Image2 empty give two entries, slot 1 at index 0 and slot 3
					// at index 1, and the names, full images and legends follow the same indices.
					if((!(Image1.equals(null) || Image1.equals("")))){
						imagelist.add(Image1);
						namelist.add(name1);
						highImagelist.add(highImage1);
						legandlist.add(legand1);
					}
					if((!(Image2.equals(null) || Image2.equals("")))){
						namelist.add(name2);
						imagelist.add(Image2);
						highImagelist.add(highImage2);
						legandlist.add(legand2);

					}
					if((!(Image3.equals(null)||Image3.equals("")))){
						imagelist.add(Image3);
						namelist.add(name3);
						highImagelist.add(highImage3);
						legandlist.add(legand3);

					}
					if((!(Image4.equals(null)||Image4.equals("")))){
						imagelist.add(Image4);
						namelist.add(name4);
						highImagelist.add(highImage4);
						legandlist.add(legand4);

					}
					if((!(Image5.equals(null)||Image5.equals("")))){
						imagelist.add(Image5);
						namelist.add(name5);
						highImagelist.add(highImage5);
						legandlist.add(legand5);

					}
					if((!(Image6.equals(null)||Image6.equals("")))){
						imagelist.add(Image6);
						namelist.add(name6);
						highImagelist.add(highImage6);
						legandlist.add(legand6);

					}

					if((!(Image7.equals(null)||Image7.equals("")))){
						imagelist.add(Image7);
						namelist.add(name7);
						highImagelist.add(highImage7);
						legandlist.add(legand7);
					}
					if((!(Image8.equals(null)||Image8.equals("")))){
						imagelist.add(Image8);

						namelist.add(name8);
						highImagelist.add(highImage8);
						legandlist.add(legand8);

					}
					if((!(Image9.equals(null)||Image9.equals("")))){
						imagelist.add(Image9);
						namelist.add(name9);
						highImagelist.add(highImage9);
						legandlist.add(legand9);

					}

					// Each toArray call gets an array already sized to its list, so it fills and
					// returns that same array.
					Caseimage_ListInfo.caseimg_list.clear();
					caseimgname= new String[namelist.size()];
					caseimgname= namelist.toArray(caseimgname);

					caseimg = new String[imagelist.size()];
					caseimg = imagelist.toArray(caseimg);

					highCaseimg = new String[highImagelist.size()];
					highCaseimg= highImagelist.toArray(highCaseimg);

					caseLegand = new String[legandlist.size()];
					caseLegand = legandlist.toArray(caseLegand);

					historydetail.setText(History);
					casenumber.setText(Casenumber);
					totalnum.setText(String.valueOf(totalcount));

					for(int count=0;count<caseimgname.length;count++)
					{
						Caseimage_ListInfo listviewinfo=new Caseimage_ListInfo();
						listviewinfo.setCaseimg_name(caseimgname[count]);
						listviewinfo.setCase_image(caseimg[count]);
						listviewinfo.setCaseimg_legand(caseLegand[count]);
					}

					// A new adapter is built for each successful reply, which replaces all
					// thumbnails in the grid at once.
					adapter = new Caseimage_Adapter(Anatomystudy.this,
							caseimgname, caseimg,highCaseimg,caseLegand);
					imggridview.setAdapter(adapter);

				} else if (status.equals("0")) 
				{
					if (progressDialog != null && progressDialog.isShowing()) 
					{
						progressDialog.dismiss();
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(
							Anatomystudy.this);
					builder.setTitle(getResources().getString(R.string.nocasefound));
					builder.setPositiveButton("OK",
							new DialogInterface.OnClickListener() 
					{
								@Override
								public void onClick(DialogInterface dialog,int which) 
								{
									Intent intent=new Intent(Anatomystudy.this,MultipleClickActivity.class);
									intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
									startActivity(intent);
									finish();
								}
					});
					builder.show();
					startnum.setText("0");

				}
			} catch (Exception e) {
				e.printStackTrace();
				if (progressDialog != null && progressDialog.isShowing()) 
				{
					progressDialog.dismiss();
				}
				Toast.makeText(Anatomystudy.this,getResources().getString(R.string.nocasefound),Toast.LENGTH_LONG).show();

			}
		}
	}

	/**
	 * casenum is the label text used by the bookmark handler. keyworddata holds keyword results
	 * apart from data, so a keyword search does not overwrite the stored paging response.
	 */
	String casenum;
	String keyworddata;
	/**
	 * Looks up the typed text in the current category. A success fills the grid like
	 * anatomysearch, but reads the array "cases" and sets the position labels from "totalRecords"
	 * and "currentRecord".
	 */
	private class keywordsearch_anatomy extends AsyncTask<String, String, String>{
		@Override
		public void onPreExecute()
		{

			super.onPreExecute();

			if (Anatomystudy.this.getApplicationContext() != null) {
				progressDialog.show();
			}
		}


		@Override
		public String doInBackground(String... params) 
		{
			try
			{
				if (NetworkInformation.isNetworkAvailable(Anatomystudy.this)) 
				{
					// The reply goes to keyworddata rather than data. If offline, the previous
					// keyword reply is parsed again, and on the first search it is still null, so
					// parsing fails.
					keyworddata=Webservice.anatomynamesearch(itemValue,caseNumber, currentlanguage);
					System.out.println("anatomyyyyyyyyyyyyyyyyyyyyy>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>"+itemValue);
				} 
				else 
				{
					if (progressDialog != null && progressDialog.isShowing()) 
					{
						progressDialog.dismiss();
					}
				}
			} 

			catch (IllegalStateException e) 
			{

				e.printStackTrace();
			} 
			catch (ClientProtocolException e) 
			{

				e.printStackTrace();
			} 
			catch (IOException e)
			{

				e.printStackTrace();
			}
			Log.d("RETURN+++++DATA========","data "+keyworddata);
			return keyworddata;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String response)
		{
			try {

				imagelist.clear();
				namelist.clear();
				highImagelist.clear();
				legandlist.clear();
				avail_language.clear();

				JSONObject dataObject = new JSONObject(keyworddata);
				System.out.println("responseeefff"+response);
				status = dataObject.optString("status").toString();
				if(status.equals("1"))
				{
					// Marks the result as a keyword hit, so a language flag tapped next runs
					// casenumsearch for this case.
					callmethod=1;
					JSONArray dataArray = dataObject.getJSONArray("cases");

					try 
					{

						bookmarkId = dataArray.getJSONObject(0).optString("id").toString();
					} 
					catch (Exception e1)
					{
					}

					Casenumber = dataArray.getJSONObject(0).optString("Casenumber").toString();
					// Replaces the typed text with the matched case number, which is what
					// casenumsearch will send.
					caseNumber=Casenumber;
					History = dataArray.getJSONObject(0).optString("History").toString();
					Diagnosis = dataArray.getJSONObject(0).optString("Diagnosis").toString();
					Discusion = dataArray.getJSONObject(0).optString("Discusion").toString();
					Anatomy1 = dataArray.getJSONObject(0).optString("Anatomy1").toString();
					Anatomy2 = dataArray.getJSONObject(0).optString("Anatomy2").toString();
					Anatomy3 = dataArray.getJSONObject(0).optString("Anatomy3").toString();
					Pathology1 = dataArray.getJSONObject(0).optString("Pathology1").toString();
					Pathology2 = dataArray.getJSONObject(0).optString("Pathology2").toString();
					Pathology3 = dataArray.getJSONObject(0).optString("Pathology3").toString();


					name1 = dataArray.getJSONObject(0).optString("name1").toString();
					name2 = dataArray.getJSONObject(0).optString("name2").toString();
					name3 = dataArray.getJSONObject(0).optString("name3").toString();
					name4 = dataArray.getJSONObject(0).optString("name4").toString();
					name5 = dataArray.getJSONObject(0).optString("name5").toString();
					name6 = dataArray.getJSONObject(0).optString("name6").toString();
					name7 = dataArray.getJSONObject(0).optString("name7").toString();
					name8 = dataArray.getJSONObject(0).optString("name8").toString();
					name9 = dataArray.getJSONObject(0).optString("name9").toString();


					legand1 = dataArray.getJSONObject(0).optString("Legand1").toString();
					legand2 = dataArray.getJSONObject(0).optString("Legand2").toString();
					legand3 = dataArray.getJSONObject(0).optString("Legand3").toString();
					legand4= dataArray.getJSONObject(0).optString("Legand4").toString();
					legand5= dataArray.getJSONObject(0).optString("Legand5").toString();
					legand6= dataArray.getJSONObject(0).optString("Legand6").toString();
					legand7= dataArray.getJSONObject(0).optString("Legand7").toString();
					legand8= dataArray.getJSONObject(0).optString("Legand8").toString();
					legand9= dataArray.getJSONObject(0).optString("Legand9").toString();

					Level = dataArray.getJSONObject(0).optString("Level").toString();
					Comments = dataArray.getJSONObject(0).optString("Comments").toString();
					MRI = dataArray.getJSONObject(0).optString("MRI").toString();
					xray = dataArray.getJSONObject(0).optString("xray").toString();
					ct = dataArray.getJSONObject(0).optString("ct").toString();
					scint = dataArray.getJSONObject(0).optString("scint").toString();
					US = dataArray.getJSONObject(0).optString("US").toString();
					Interventional = dataArray.getJSONObject(0).optString("Interventional").toString();	
					Date_caseadded= dataArray.getJSONObject(0).optString("Date_caseadded").toString();



					//medium size
					Image1 = dataArray.getJSONObject(0).optString("Image1").toString();
					if((Image1.equals(null)|| Image1.equals("")))
					{
					}
					else{
						Image1="http://images.example/resize/resize_image.php?image="+Image1+"&new_width=200&new_height=200";
					}

					Image2 = dataArray.getJSONObject(0).optString("Image2").toString();
					if((Image2.equals(null)|| Image2.equals("")))
					{
					}
					else{
						Image2="http://images.example/resize/resize_image.php?image="+Image2+"&new_width=200&new_height=200";
					}

					Image3 = dataArray.getJSONObject(0).optString("Image3").toString();
					if((Image3.equals(null)|| Image3.equals("")))
					{
					}
					else{
						Image3="http://images.example/resize/resize_image.php?image="+Image3+"&new_width=200&new_height=200";
					}

					Image4= dataArray.getJSONObject(0).optString("Image4").toString();
					if((Image4.equals(null)|| Image4.equals("")))
					{
					}
					else{
						Image4="http://images.example/resize/resize_image.php?image="+Image4+"&new_width=200&new_height=200";

					}
					Image5= dataArray.getJSONObject(0).optString("Image5").toString();
					if((Image5.equals(null)|| Image5.equals("")))
					{
					}
					else{
						Image5="http://images.example/resize/resize_image.php?image="+Image5+"&new_width=200&new_height=200";
					}
					Image6= dataArray.getJSONObject(0).optString("Image6").toString();
					if((Image6.equals(null)|| Image6.equals("")))
					{
					}
					else
					{
						System.out.println("Entered The image 6v here....."+Image6);
						Image6="http://images.example/resize/resize_image.php?image="+Image6+"&new_width=200&new_height=200";
					}
					Image7= dataArray.getJSONObject(0).optString("Image7").toString();
					if((Image7.equals(null)|| Image7.equals("")))
					{
					}
					else{
						Image7="http://images.example/resize/resize_image.php?image="+Image7+"&new_width=200&new_height=200";
					}
					Image8= dataArray.getJSONObject(0).optString("Image8").toString();
					if((Image8.equals(null)|| Image8.equals("")))
					{
					}
					else
					{
						Image8="http://images.example/resize/resize_image.php?image="+Image8+"&new_width=200&new_height=200";
					}
					Image9= dataArray.getJSONObject(0).optString("Image9").toString();
					if((Image9.equals(null)|| Image9.equals("")))
					{
					}
					else
					{
						Image9="http://images.example/resize/resize_image.php?image="+Image9+"&new_width=200&new_height=200";
					}

					//zoom Image
					highImage1 = dataArray.getJSONObject(0).optString("Image1").toString();
					highImage1="http://images.example/caseimages/"+highImage1;

					highImage2 = dataArray.getJSONObject(0).optString("Image2").toString();
					highImage2="http://images.example/caseimages/"+highImage2;

					highImage3 = dataArray.getJSONObject(0).optString("Image3").toString();
					highImage3="http://images.example/caseimages/"+highImage3;

					highImage4= dataArray.getJSONObject(0).optString("Image4").toString();
					highImage4="http://images.example/caseimages/"+highImage4;
					highImage5= dataArray.getJSONObject(0).optString("Image5").toString();
					highImage5="http://images.example/caseimages/"+highImage5;
					highImage6= dataArray.getJSONObject(0).optString("Image6").toString();
					highImage6="http://images.example/caseimages/"+highImage6;
					highImage7= dataArray.getJSONObject(0).optString("Image7").toString();
					highImage7="http://images.example/caseimages/"+highImage7;
					highImage8= dataArray.getJSONObject(0).optString("Image8").toString();
					highImage8="http://images.example/caseimages/"+highImage8;
					highImage9= dataArray.getJSONObject(0).optString("Image9").toString();
					highImage9="http://images.example/caseimages/"+highImage9;


					// The count is only logged here. totalcount keeps the value from the last
					// paging reply, and the next handler still compares against it.
					System.out.println("totalcount>????????????????>>>>>keyword>>>>"+dataObject.optInt("totalcount"));





					if (progressDialog != null && progressDialog.isShowing()) 
					{
						progressDialog.dismiss();
					}

					if((!(Image1.equals(null) || Image1.equals("")))){
						imagelist.add(Image1);
						namelist.add(name1);
						highImagelist.add(highImage1);
						legandlist.add(legand1);
					}
					if((!(Image2.equals(null) || Image2.equals("")))){
						namelist.add(name2);
						imagelist.add(Image2);
						highImagelist.add(highImage2);
						legandlist.add(legand2);

					}
					if((!(Image3.equals(null)||Image3.equals("")))){
						imagelist.add(Image3);
						namelist.add(name3);
						highImagelist.add(highImage3);
						legandlist.add(legand3);

					}
					if((!(Image4.equals(null)||Image4.equals("")))){
						imagelist.add(Image4);
						namelist.add(name4);
						highImagelist.add(highImage4);
						legandlist.add(legand4);

					}
					if((!(Image5.equals(null)||Image5.equals("")))){
						imagelist.add(Image5);
						namelist.add(name5);
						highImagelist.add(highImage5);
						legandlist.add(legand5);

					}
					if((!(Image6.equals(null)||Image6.equals("")))){
						imagelist.add(Image6);
						namelist.add(name6);
						highImagelist.add(highImage6);
						legandlist.add(legand6);

					}

					if((!(Image7.equals(null)||Image7.equals("")))){
						imagelist.add(Image7);
						namelist.add(name7);
						highImagelist.add(highImage7);
						legandlist.add(legand7);
					}
					if((!(Image8.equals(null)||Image8.equals("")))){
						imagelist.add(Image8);

						namelist.add(name8);
						highImagelist.add(highImage8);
						legandlist.add(legand8);

					}
					if((!(Image9.equals(null)||Image9.equals("")))){
						imagelist.add(Image9);
						namelist.add(name9);
						highImagelist.add(highImage9);
						legandlist.add(legand9);

					}

					Caseimage_ListInfo.caseimg_list.clear();
					caseimgname= new String[namelist.size()];
					caseimgname= namelist.toArray(caseimgname);

					caseimg = new String[imagelist.size()];
					caseimg = imagelist.toArray(caseimg);

					highCaseimg = new String[highImagelist.size()];
					highCaseimg= highImagelist.toArray(highCaseimg);

					caseLegand = new String[legandlist.size()];
					caseLegand = legandlist.toArray(caseLegand);

					historydetail.setText(History);
					casenumber.setText(Casenumber);
					// optInt shows 0 when "totalRecords" is missing, but getString throws when
					// "currentRecord" is missing. In that case the outer catch runs after these
					// labels change and before the grid is rebuilt.
					totalnum.setText(String.valueOf(dataObject.optInt("totalRecords")));
					startnum.setText(dataObject.getString("currentRecord"));

					System.out.println("<<<<<<<<<<<<<<<<>>>>>>>>>>>>>>>>>>>>>>>>"+currentid);
					Log.d("hhhhhhhh", "count "+totalcount);


                    available_translation = dataObject.optString("translation_available");

                    // Same flag handling as in anatomysearch. Here a missing array throws only
                    // after the labels are already updated, so the new labels show next to the old
                    // grid.
                    JSONArray languages = dataObject.optJSONArray("available_languages");
                    if (languages.length() != 0) {
                        try {
                            for (int i = 0; i < languages.length(); i++) {
                                JSONObject language = languages.getJSONObject(i);
                                if (language.has("lang") && !language.getString("lang").equals(""))
                                    avail_language.add(language.getString("lang"));
                                else
                                    avail_language.add("");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        setflagvisibility(avail_language);
                    }


					for(int count=0;count<caseimgname.length;count++)
					{
						Caseimage_ListInfo listviewinfo=new Caseimage_ListInfo();
						listviewinfo.setCaseimg_name(caseimgname[count]);
						listviewinfo.setCase_image(caseimg[count]);
						listviewinfo.setCaseimg_legand(caseLegand[count]);
					}

					adapter = new Caseimage_Adapter(Anatomystudy.this,
							caseimgname, caseimg,highCaseimg,caseLegand);
					imggridview.setAdapter(adapter);


				} else if (status.equals("0")) 
				{
					// No match: callmethod goes back to 0 so flag taps reload through
					// anatomysearch, the grid keeps its previous case, and the position label
					// shows 0.
					callmethod=0;
					if (progressDialog != null && progressDialog.isShowing()) 
					{
						progressDialog.dismiss();
					}
					Toast.makeText(Anatomystudy.this,getResources().getString(R.string.no_records_found),Toast.LENGTH_LONG).show();
					startnum.setText("0");
				}
			} catch (Exception e) {
				// A parse failure also resets callmethod, so a stale keyword result does not send
				// a flag tap through casenumsearch.
				callmethod=0;
				e.printStackTrace();
				if (progressDialog != null && progressDialog.isShowing()) 
				{
					progressDialog.dismiss();
				}
				Toast.makeText(Anatomystudy.this,getResources().getString(R.string.nocasefound),Toast.LENGTH_LONG).show();

			}
		}
	}



	/**
	 * Runs only from a flag tap while callmethod is 1. It re-fetches the case in caseNumber in the
	 * chosen language and, instead of filling this grid, hands the parsed case to Casestudy.
	 */
	private class casenumsearch  extends AsyncTask<String, String, String>{
		@Override
		public void onPreExecute()
		{

			super.onPreExecute();

			if (Anatomystudy.this.getApplicationContext() != null) {
				progressDialog.show();
			}
		}


		@Override
		public String doInBackground(String... params) 
		{
			System.out.println("Inside do in background");
			try
			{
				if (NetworkInformation.isNetworkAvailable(Anatomystudy.this)) {
					// Writes the shared data field, which overwrites the last paging reply.
					data=Webservice.casenumsearch(caseNumber, currentlanguage);
					System.out.println("dataa==== from casenumbersearch asyntask"+data);
				} 
				else 
				{
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
				}
			} 

			catch (IllegalStateException e) 
			{

				e.printStackTrace();
			} 
			catch (ClientProtocolException e)
			{

				e.printStackTrace();
			} 
			catch (IOException e)
			{

				e.printStackTrace();
			}
			return data;
		}

		@SuppressLint("NewApi")
		@Override
		protected void onPostExecute(String response)
		{

			System.out.println("reached onpostexceute hjbhuij ");

			try {
				imagelist.clear();
				namelist.clear();
				highImagelist.clear();
				legandlist.clear();
				avail_language.clear();
				JSONObject dataObject = new JSONObject(data);
				System.out.println("Reached inside parser casenumbersearch");

				status = dataObject.optString("status").toString();

				if(status.equals("1"))
				{
					callmethod=1;
					JSONArray dataArray = dataObject.getJSONArray("cases");
					try {

						bookmarkId = dataArray.getJSONObject(0).optString("id").toString();

					} catch (Exception e1) {
					}

					Casenumber = dataArray.getJSONObject(0).optString("Casenumber").toString();
					caseNumber=Casenumber;

					History = dataArray.getJSONObject(0).optString("History").toString();

					Diagnosis = dataArray.getJSONObject(0).optString("Diagnosis").toString();

					Discusion = dataArray.getJSONObject(0).optString("Discusion").toString();

					Anatomy1 = dataArray.getJSONObject(0).optString("Anatomy1").toString();
					Anatomy2 = dataArray.getJSONObject(0).optString("Anatomy2").toString();
					Anatomy3 = dataArray.getJSONObject(0).optString("Anatomy3").toString();
					Pathology1 = dataArray.getJSONObject(0).optString("Pathology1").toString();
					Pathology2 = dataArray.getJSONObject(0).optString("Pathology2").toString();
					Pathology3 = dataArray.getJSONObject(0).optString("Pathology3").toString();


					name1 = dataArray.getJSONObject(0).optString("name1").toString();
					name2 = dataArray.getJSONObject(0).optString("name2").toString();
					name3 = dataArray.getJSONObject(0).optString("name3").toString();
					name4 = dataArray.getJSONObject(0).optString("name4").toString();
					name5 = dataArray.getJSONObject(0).optString("name5").toString();
					name6 = dataArray.getJSONObject(0).optString("name6").toString();
					name7 = dataArray.getJSONObject(0).optString("name7").toString();
					name8 = dataArray.getJSONObject(0).optString("name8").toString();
					name9 = dataArray.getJSONObject(0).optString("name9").toString();



					legand1 = dataArray.getJSONObject(0).optString("Legand1").toString();
					legand2 = dataArray.getJSONObject(0).optString("Legand2").toString();
					legand3 = dataArray.getJSONObject(0).optString("Legand3").toString();
					legand4= dataArray.getJSONObject(0).optString("Legand4").toString();
					legand5= dataArray.getJSONObject(0).optString("Legand5").toString();
					legand6= dataArray.getJSONObject(0).optString("Legand6").toString();
					legand7= dataArray.getJSONObject(0).optString("Legand7").toString();
					legand8= dataArray.getJSONObject(0).optString("Legand8").toString();
					legand9= dataArray.getJSONObject(0).optString("Legand9").toString();

					Level = dataArray.getJSONObject(0).optString("Level").toString();


					Comments = dataArray.getJSONObject(0).optString("Comments").toString();

					MRI = dataArray.getJSONObject(0).optString("MRI").toString();

					xray = dataArray.getJSONObject(0).optString("xray").toString();

					ct = dataArray.getJSONObject(0).optString("ct").toString();

					scint = dataArray.getJSONObject(0).optString("scint").toString();

					US = dataArray.getJSONObject(0).optString("US").toString();

					Interventional = dataArray.getJSONObject(0).optString("Interventional").toString();

					Date_caseadded= dataArray.getJSONObject(0).optString("Date_caseadded").toString();



					//medium size
					Image1 = dataArray.getJSONObject(0).optString("Image1").toString();
					if((Image1.equals(null)|| Image1.equals("")))
					{
					}
					else{
						Image1="http://images.example/resize/resize_image.php?image="+Image1+"&new_width=200&new_height=200";
					}

					Image2 = dataArray.getJSONObject(0).optString("Image2").toString();
					if((Image2.equals(null)|| Image2.equals("")))
					{
					}
					else{
						Image2="http://images.example/resize/resize_image.php?image="+Image2+"&new_width=200&new_height=200";
					}

					Image3 = dataArray.getJSONObject(0).optString("Image3").toString();
					if((Image3.equals(null)|| Image3.equals("")))
					{
					}
					else{
						Image3="http://images.example/resize/resize_image.php?image="+Image3+"&new_width=200&new_height=200";
					}

					Image4= dataArray.getJSONObject(0).optString("Image4").toString();
					if((Image4.equals(null)|| Image4.equals("")))
					{
					}
					else{
						Image4="http://images.example/resize/resize_image.php?image="+Image4+"&new_width=200&new_height=200";

					}
					Image5= dataArray.getJSONObject(0).optString("Image5").toString();
					if((Image5.equals(null)|| Image5.equals("")))
					{
					}
					else{
						Image5="http://images.example/resize/resize_image.php?image="+Image5+"&new_width=200&new_height=200";
					}
					Image6= dataArray.getJSONObject(0).optString("Image6").toString();
					if((Image6.equals(null)|| Image6.equals("")))
					{
					}
					else
					{
						System.out.println("Entered The image 6v here....."+Image6);
						Image6="http://images.example/resize/resize_image.php?image="+Image6+"&new_width=200&new_height=200";
					}
					Image7= dataArray.getJSONObject(0).optString("Image7").toString();
					if((Image7.equals(null)|| Image7.equals("")))
					{
					}
					else{
						Image7="http://images.example/resize/resize_image.php?image="+Image7+"&new_width=200&new_height=200";
					}
					Image8= dataArray.getJSONObject(0).optString("Image8").toString();
					if((Image8.equals(null)|| Image8.equals("")))
					{
					}
					else
					{
						Image8="http://images.example/resize/resize_image.php?image="+Image8+"&new_width=200&new_height=200";
					}
					Image9= dataArray.getJSONObject(0).optString("Image9").toString();
					if((Image9.equals(null)|| Image9.equals("")))
					{
					}
					else
					{
						Image9="http://images.example/resize/resize_image.php?image="+Image9+"&new_width=200&new_height=200";
					}

					//zoom Image
					highImage1 = dataArray.getJSONObject(0).optString("Image1").toString();
					highImage1="http://images.example/caseimages/"+highImage1;

					highImage2 = dataArray.getJSONObject(0).optString("Image2").toString();

					highImage2="http://images.example/caseimages/"+highImage2;

					highImage3 = dataArray.getJSONObject(0).optString("Image3").toString();
					highImage3="http://images.example/caseimages/"+highImage3;
					highImage4= dataArray.getJSONObject(0).optString("Image4").toString();
					highImage4="http://images.example/caseimages/"+highImage4;
					highImage5= dataArray.getJSONObject(0).optString("Image5").toString();
					highImage5="http://images.example/caseimages/"+highImage5;
					highImage6= dataArray.getJSONObject(0).optString("Image6").toString();
					highImage6="http://images.example/caseimages/"+highImage6;
					highImage7= dataArray.getJSONObject(0).optString("Image7").toString();
					highImage7="http://images.example/caseimages/"+highImage7;
					highImage8= dataArray.getJSONObject(0).optString("Image8").toString();
					highImage8="http://images.example/caseimages/"+highImage8;
					highImage9= dataArray.getJSONObject(0).optString("Image9").toString();
					highImage9="http://images.example/caseimages/"+highImage9;


					// optInt gives 0 when missing, and the value is passed on as "Totalcount".
					totalcount=dataObject.optInt("totalcount");
					available_translation= dataObject.optString("translation_available");

                    JSONArray languages = dataObject.optJSONArray("available_languages");
                    if (languages.length() != 0) {
                        try {
                            for (int i = 0; i < languages.length(); i++) {
                                JSONObject language = languages.getJSONObject(i);
                                if (language.has("lang") && !language.getString("lang").equals(""))
                                    avail_language.add(language.getString("lang"));
                                else
                                    avail_language.add("");
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        setflagvisibility(avail_language);
                    }

                    // The spinner is dismissed before this activity finishes below.
                    if (progressDialog != null && progressDialog.isShowing())
					{
						progressDialog.dismiss();
					}

					if((!(Image1.equals(null) || Image1.equals("")))){
						imagelist.add(Image1);
						namelist.add(name1);
						highImagelist.add(highImage1);
						legandlist.add(legand1);
					}
					if((!(Image2.equals(null) || Image2.equals("")))){
						namelist.add(name2);
						imagelist.add(Image2);
						highImagelist.add(highImage2);
						legandlist.add(legand2);

					}
					if((!(Image3.equals(null)||Image3.equals("")))){
						imagelist.add(Image3);
						namelist.add(name3);
						highImagelist.add(highImage3);
						legandlist.add(legand3);

					}
					if((!(Image4.equals(null)||Image4.equals("")))){
						imagelist.add(Image4);
						namelist.add(name4);
						highImagelist.add(highImage4);
						legandlist.add(legand4);

					}
					if((!(Image5.equals(null)||Image5.equals("")))){
						imagelist.add(Image5);
						namelist.add(name5);
						highImagelist.add(highImage5);
						legandlist.add(legand5);

					}
					if((!(Image6.equals(null)||Image6.equals("")))){
						imagelist.add(Image6);
						namelist.add(name6);
						highImagelist.add(highImage6);
						legandlist.add(legand6);

					}

					if((!(Image7.equals(null)||Image7.equals("")))){
						imagelist.add(Image7);
						namelist.add(name7);
						highImagelist.add(highImage7);
						legandlist.add(legand7);
					}
					if((!(Image8.equals(null)||Image8.equals("")))){
						imagelist.add(Image8);

						namelist.add(name8);
						highImagelist.add(highImage8);
						legandlist.add(legand8);

					}
					if((!(Image9.equals(null)||Image9.equals("")))){
						imagelist.add(Image9);
						namelist.add(name9);
						highImagelist.add(highImage9);
						legandlist.add(legand9);

					}
					// These arrays keep the same index order as the lists, so Casestudy gets a
					// name, thumbnail, full image and legend at each index.
					String[] names = namelist.toArray(new String[namelist.size()]);

					String[] images = imagelist.toArray(new String[imagelist.size()]);

					String[] highImages = highImagelist.toArray(new String[highImagelist.size()]);

					String[] Legands = legandlist.toArray(new String[legandlist.size()]);

					// Packs the parsed case, the image arrays, the language list and the current
					// language. "flag" and "callfrom" are both set to "1".
					Bundle bundle=new Bundle();
					bundle.putString("casenumber", Casenumber);
					bundle.putString("History", History);
					bundle.putString("bookid", bookmarkId);
					bundle.putString("diagnosis", Diagnosis);
					bundle.putInt("Totalcount", totalcount);
					bundle.putStringArray("Names", names);
					bundle.putStringArray("Images", images);
					bundle.putStringArray("HighImages", highImages);
					bundle.putStringArray("Legands", Legands);
					bundle.putString("flag","1");
					bundle.putString("callfrom","1");
					bundle.putStringArrayList("flagvalues",avail_language);
					bundle.putString("currentlanguage",currentlanguage);


					// finish only schedules this activity to close. Code keeps running, so
					// Casestudy is still started by the two lines below.
					finish();
					Intent intent =new Intent(Anatomystudy.this,Casestudy.class);

					intent.putExtras(bundle);
					startActivity(intent);
				} else if (status.equals("0")) 
				{
					if (progressDialog != null && progressDialog.isShowing()) 
					{
						progressDialog.dismiss();
					}
					AlertDialog.Builder builder = new AlertDialog.Builder(Anatomystudy.this);
					builder.setTitle(getResources().getString(R.string.invalidcasenumber))
					.setPositiveButton(getResources().getString(R.string.txt_ok), new DialogInterface.OnClickListener()
					{
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							dialog.cancel();
						}
					});

					builder.show();
				}
			} catch (Exception e) {
				if (progressDialog != null && progressDialog.isShowing()) 
				{
					progressDialog.dismiss();
				}
				Toast.makeText(Anatomystudy.this,getResources().getString(R.string.no_records_found),Toast.LENGTH_LONG).show();

			}
		}
	}



	/**
	 * Sets currentlanguage from the tapped flag, then runs a request again. After a keyword hit it
	 * runs casenumsearch. Otherwise it runs anatomysearch, which sends the pagination and
	 * currentid left by the last navigation tap, or onCreate's defaults, now in the new language.
	 * The position label is not changed.
	 */
	@Override
	public void onClick(View v) {
		if(v.getId()==en_flg.getId()) {
			// The four codes set here, "en", "fr", "es" and "zh", are the same ones
			// setflagvisibility looks for in the reply's language list.
			currentlanguage="en";
			if(callmethod==1)
			{
				System.out.println("inside eng anatomy ");
				new casenumsearch().execute();

			}
			else
			{  System.out.println("inside eng else anatomy ");
				new anatomysearch().execute();
			}

		}

		else if(v.getId()==fr_flg.getId())
		{
			currentlanguage="fr";
			if(callmethod==1)
			{
				new casenumsearch().execute();
			}
			else
			{
				new anatomysearch().execute();
			}
		}

		else if(v.getId()==sp_flg.getId())
		{
			currentlanguage="es";
			if(callmethod==1)
			{
				System.out.println("inside spanish anatomy ");
				new casenumsearch().execute();
			}
			else
			{   System.out.println("inside spanish else anatomy ");
				new anatomysearch().execute();
			}
		}

		else if(v.getId()==ch_flg.getId())
		{
			currentlanguage="zh";

			if(callmethod==1)
			{
				new casenumsearch().execute();
			}
			else
			{
				new anatomysearch().execute();
			}
		}

	}



	/**
	 * Shows each flag only if its code is in the list and hides the rest. Example: ["en", "",
	 * "fr"] shows English and French and hides Spanish and Chinese. The three tasks call it only
	 * when the reply's language array has entries.
	 */
	private void setflagvisibility(ArrayList<String> avail_language) {


		if(avail_language.contains("en"))
		{
			en_flg.setVisibility(View.VISIBLE);
		}
		else
			en_flg.setVisibility(View.GONE);

		if(avail_language.contains("fr"))
		{
			fr_flg.setVisibility(View.VISIBLE);
		}
		else
			fr_flg.setVisibility(View.GONE);

		if(avail_language.contains("es"))
		{
			sp_flg.setVisibility(View.VISIBLE);
		}
		else
			sp_flg.setVisibility(View.GONE);


		if(avail_language.contains("zh"))
		{
			ch_flg.setVisibility(View.VISIBLE);
		}
		else
			ch_flg.setVisibility(View.GONE);

	}
}
