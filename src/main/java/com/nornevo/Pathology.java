package com.nornevo;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nornevo.Adapter.Pathology_Adapter;
import com.nornevo.LocalizationHelper.AppUtils;
import com.nornevo.LocalizationHelper.BaseActivity;
import com.nornevo.values.Pathology_ListInfo;
import com.nornevo.values.TransparentProgressDialog;
import com.meltavik.NetworkInformation;
import com.meltavik.Webservice;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONObject;

public class Pathology extends BaseActivity {
	static Pathology_Adapter adapter;
	public static ListView pathologylist;
	ListView list;
	String data,status;
	ImageView back, cancel;
	TextView head;
	AppUtils utils;
	private TransparentProgressDialog progressDialog;
	ArrayList<Pathology_ListInfo> itemlist = new ArrayList<Pathology_ListInfo>();
	ArrayList<String> subparent_catgryid = new ArrayList<String>();
	ArrayList<String> subparent_catgryname = new ArrayList<String>();

	ArrayList<String> subparent_parentid = new ArrayList<String>();

	ArrayList<String> child_catgryid = new ArrayList<String>();
	ArrayList<String> child_catgryname = new ArrayList<String>();
	ArrayList<String> child_parentid = new ArrayList<String>();
	
	ArrayList<String> subchild_catgryid = new ArrayList<String>();
	ArrayList<String> subchild_catgryname = new ArrayList<String>();
	ArrayList<String> subchild_parentid = new ArrayList<String>();
	
	 public static int subparentflag=0;
	 public static JSONArray subparentJsonArray,childJsonArray;
	 public static  String category_id[],parent_id[],category_name[];
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.pathology);
		utils=new AppUtils(this);
		

		progressDialog = new TransparentProgressDialog(Pathology.this,
				R.drawable.spinanimation);

		pathologylist = (ListView) findViewById(R.id.image);
		
		// Cleared before the fetch so that a second visit does not append a second copy of the
		// categories.
		Pathology_ListInfo.pathology_list.clear();
		
		
		// A missing connection and any exception thrown while starting the task both end in the
		// same check_internet toast, and the list then stays empty.
		try {
			if (NetworkInformation.isNetworkAvailable(Pathology.this)) {

				new pathologylist().execute();
			} else {
				Toast.makeText(this, getResources().getString(R.string.check_internet),
						Toast.LENGTH_LONG).show();
			}

		} catch (Exception e) {

			Toast.makeText(this,getResources().getString(R.string.check_internet),
					Toast.LENGTH_LONG).show();

		}
		
		pathologylist.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> a, View v, int position,
					long id) {

				String selectedcategoryid = Pathology_ListInfo.pathology_list
						.get(position).getcategory_id();
				String selectedparentid = Pathology_ListInfo.pathology_list
						.get(position).getparent_id();
				String selectedcategoryname = Pathology_ListInfo.pathology_list
						.get(position).getcategory_name();

				Bundle basket = new Bundle();
				// Only the category id is passed on, under "selectedpathology". With clear-top,
				// any activities above an existing Pathologycasestudy in the task are closed.
				basket.putString("selectedpathology", selectedcategoryid);
				Intent i = new Intent(Pathology.this,
						Pathologycasestudy.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);  
				i.putExtras(basket);
				startActivity(i);

			}

		});
		
	}
	
	@Override
	public void onBackPressed() {
		// After the default back handling, Searchcases is started with clear-top, so back from
		// this list leads to that search screen.
		super.onBackPressed();
		finish();
		Intent i=new Intent(Pathology.this,Searchcases.class);
		i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(i);
	}
	
	@Override
	protected void onResume() {
		
		// Resets Pathologycasestudy's static selection and paging fields to null and zero each
		// time this list comes to the foreground, before the base onResume runs.
		Pathologycasestudy.anatomy=null;
	
		Pathologycasestudy.pagination=0;
		Pathologycasestudy.currentid=0;
	
		Pathologycasestudy.pathology=0;
		Pathologycasestudy.refineclicked=0;
		super.onResume();
	}
	
	private class pathologylist extends AsyncTask<String, String, String> {
		@Override
		public void onPreExecute() {
			super.onPreExecute();
			progressDialog.show();
		}

		@Override
		public String doInBackground(String... args) {

			try {
				// The network is checked again on the background thread. When it is gone, data
				// keeps its previous value, which is null on a first run.
				if (NetworkInformation.isNetworkAvailable(Pathology.this)) {
					
					data = Webservice.pathologylist(utils.getcountryCode());
					
	
				} else {
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}

				}
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (ClientProtocolException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return data;
		}

		@Override
		protected void onPostExecute(String result) {

			try {
				
				// Parses the data field rather than the result argument, and both hold the same
				// string here. A status of "1" means the categories are in the "anatomy" array,
				// and "0" means no records.
				JSONObject object = new JSONObject(data);
				status = object.optString("status").toString();
				if (status.equals("1")) {

					JSONArray jarray = object.getJSONArray("anatomy");
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}

					// Missing keys become empty strings through optString, and each entry becomes
					// one row, in array order.
					for (int i = 0; i < jarray.length(); i++) {

						Pathology_ListInfo listviewinfo = new Pathology_ListInfo();
						listviewinfo.setcategory_id(jarray.getJSONObject(i)
								.optString("category_id").toString());
						listviewinfo.setcategory_name(jarray.getJSONObject(i)
								.optString("category_name").toString());
						listviewinfo.setparent_id(jarray.getJSONObject(i)
								.optString("parent_id").toString());

						Pathology_ListInfo.pathology_list.add(listviewinfo);

					}

					adapter = new Pathology_Adapter(Pathology.this,
							Pathology_ListInfo.pathology_list, data);
					pathologylist.setAdapter(adapter);

				}

				else if (status.equals("0")) {
					if (progressDialog != null && progressDialog.isShowing()) {
						progressDialog.dismiss();
					}
					Toast.makeText(Pathology.this,  getResources().getString(R.string.no_records_found),
							Toast.LENGTH_LONG).show();
				}

			} catch (Exception e) {
				// Malformed JSON, a missing "anatomy" array or a null response all land here and
				// are reported as a connection problem.
				if (progressDialog != null && progressDialog.isShowing()) {
					progressDialog.dismiss();
				}
				Toast.makeText(Pathology.this,getResources().getString(R.string.check_internet), Toast.LENGTH_LONG)
						.show();
			}
		}
	}

}
