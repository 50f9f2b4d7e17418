package com.nornevo;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.Toast;

import com.nornevo.Adapter.Doctor_Adapter;
import com.nornevo.LocalizationHelper.AppUtils;
import com.nornevo.LocalizationHelper.BaseActivity;
import com.nornevo.values.Doctor_ListInfo;
import com.nornevo.values.TransparentProgressDialog;
import com.meltavik.NetworkInformation;
import com.meltavik.Webservice;

import java.io.IOException;
import java.util.ArrayList;

import org.apache.http.client.ClientProtocolException;
import org.json.JSONArray;
import org.json.JSONObject;

public class People extends BaseActivity {
	
	public static ListView details;
	ArrayList<Doctor_ListInfo> itemlist = new ArrayList<Doctor_ListInfo>();
	static Doctor_Adapter adapter;
	String image;
	String data;
	String status;
	String total_count;
	AppUtils utils;
	private TransparentProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.people);
		utils = new AppUtils(this);
		progressDialog = new TransparentProgressDialog(People.this,
				R.drawable.spinanimation);
		details = (ListView) findViewById(R.id.image);

		// The static doctor_list is cleared and the adapter is bound to that same object.
		// onPostExecute refills it and calls notifyDataSetChanged, so the list must not be
		// replaced.
		Doctor_ListInfo.doctor_list.clear();
	    itemlist = Doctor_ListInfo.doctor_list;
		// The task runs asynchronously, so the adapter assigned just below exists before
		// onPostExecute uses it on the main thread.
		new doctordetails().execute();
		adapter = new Doctor_Adapter(this, Doctor_ListInfo.doctor_list);
		details.setAdapter(adapter);
				 
	}
	
	private class doctordetails extends AsyncTask<String, String, String> {
		@Override
		public void onPreExecute() {
			super.onPreExecute();
			progressDialog.show();
		}

		@Override
		protected String doInBackground(String... args) {

			try {
				if (NetworkInformation.isNetworkAvailable(People.this)) {

					// With no network, data stays as it was, which is null on the first run, and
					// parsing it later falls into the catch block.
					data = Webservice.get_doctordetails(utils.getcountryCode());

				} else {
					progressDialog.dismiss();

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

				JSONObject object = new JSONObject(result);

				System.out.println("Reached inside dish listing...");

				// "1" carries the doctors in an "anatomy" array plus a "totalcount" value, and "0"
				// means no records. Any other status is shown as a connection problem.
				status = object.optString("status").toString();
				if (status.equals("1")) {

					JSONArray jarray = object.getJSONArray("anatomy");
					total_count = object.optString("totalcount").toString();
					// Cleared again before refilling, so running the task twice leaves one copy of
					// each doctor rather than two.
					Doctor_ListInfo.doctor_list.clear();

					// Each JSON object maps to one row, and absent fields become empty strings.
					for (int i = 0; i < jarray.length(); i++) {

						Doctor_ListInfo listviewinfo = new Doctor_ListInfo();
						listviewinfo.setDoctor_id(jarray.getJSONObject(i)
								.optString("dr_id").toString());
						listviewinfo.setDoctor_name(jarray.getJSONObject(i)
								.optString("dr_name").toString());
						listviewinfo.setDoctor_description(jarray.getJSONObject(
								i).optString("dr_description").toString());
						listviewinfo.setDoctor_image(jarray.getJSONObject(i)
								.optString("dr_image").toString());
						

						Doctor_ListInfo.doctor_list.add(listviewinfo);

						
					}
					
					// The adapter already holds this list object, so it only needs to be told
					// about the new rows.
					adapter.notifyDataSetChanged();
					progressDialog.dismiss();
				}

				else if (status.equals("0")) {

					progressDialog.dismiss();

					Toast.makeText(People.this, getResources().getString(R.string.no_records_found),
							Toast.LENGTH_LONG).show();
				}

				else {

					progressDialog.dismiss();
					Toast.makeText(People.this, getResources().getString(R.string.check_internet),
							Toast.LENGTH_LONG).show();
				}

			}

			catch (Exception e) {

				// Any parsing failure, including a null response, ends with the spinner dismissed
				// and the check_internet message.
				progressDialog.dismiss();
				Toast.makeText(People.this, getResources().getString(R.string.check_internet),
						Toast.LENGTH_LONG).show();
			}
		}
	}

}
