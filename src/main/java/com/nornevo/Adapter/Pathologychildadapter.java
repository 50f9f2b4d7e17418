/*
 * Backs a drill-down list of pathology categories: each row shows a category name and, when that
 * category's JSON entry has a "children" array, an enabled expand icon. Tapping the icon reads the
 * tapped category's children from the JSON array, fills id, name and parent-id lists from them and
 * installs a new adapter of this class on Pathology_Adapter.list. Pathology_Adapter.subparentflag
 * decides the level. When it is 1, the children go into the subchild lists and the flag becomes 2.
 * Otherwise this adapter's own lists are refilled, the flag becomes 1 and the lists and child
 * array are published to Pathology_Adapter's static fields.
 */
package com.nornevo.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevo.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Pathologychildadapter extends BaseAdapter {

	private LayoutInflater inflater;
	Activity activity;

	/**
	 * Parallel lists indexed by row position; the constructor keeps the caller's list objects, so
	 * clearing them later also changes the caller's data.
	 */
	ArrayList<String> child_catgoryid;
	ArrayList<String> child_catgoryname;
	ArrayList<String> child_parentId;
	/**
	 * Static, so every instance and outside code share one id list; it is cleared and refilled on
	 * each expand taken in the flag-1 branch.
	 */
	public static ArrayList<String> subchild_catgryid = new ArrayList<String>();
	ArrayList<String> subchild_catgryname = new ArrayList<String>();
	ArrayList<String> subchild_parentid = new ArrayList<String>();
	/**
	 * JSON entries for the categories shown, each matched to a row by its "category_id" string.
	 */
	JSONArray jarray;

	public Pathologychildadapter(Activity a, ArrayList<String> id,
			ArrayList<String> name, ArrayList<String> parentid, JSONArray array) {

		child_catgoryid = new ArrayList<String>();
		child_catgoryname = new ArrayList<String>();
		child_parentId = new ArrayList<String>();

		this.activity = a;
		this.child_catgoryid = id;
		this.child_catgoryname = name;
		this.child_parentId = parentid;
		this.jarray = array;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		// Row count comes from the id list, so the name list must be at least as long.
		return child_catgoryid.size();
	}

	@Override
	public Object getItem(int position) {
		return child_catgoryname.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View vi = convertView;
		ViewHolder holder;
		// Reuses a recycled row and its ViewHolder when given, so findViewById runs only when a
		// row is first inflated.
		if (convertView == null) {
			holder = new ViewHolder();
			vi = inflater.inflate(R.layout.pathologysubitem, parent, false);
			holder.expand = (ImageView) vi.findViewById(R.id.expand);
			holder.name = (TextView) vi.findViewById(R.id.name);

			vi.setTag(holder);
		} else
			holder = (ViewHolder) vi.getTag();

		holder.name.setText(child_catgoryname.get(position));

		try {
			// Scans every JSON entry for the row's id; if several match, the last one decides the
			// icon's visibility.
			for (int i = 0; i < jarray.length(); i++) {
				JSONObject obj = jarray.getJSONObject(i);
				String categoryid = obj.optString("category_id").toString();
				if (categoryid.equals(child_catgoryid.get(position))) {

					if (obj.has("children")) {
						holder.expand.setVisibility(View.VISIBLE);
						holder.expand.setEnabled(true);
					} else {
						holder.expand.setVisibility(View.INVISIBLE);
						holder.expand.setEnabled(false);
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A new listener is set on each bind, so the captured position refers to the row now
		// shown.
		holder.expand.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				System.out.println("subarentflagg");
				// Flag 1 means a child level is already shown, so the tap builds the next level
				// from the subchild lists.
				if (Pathology_Adapter.subparentflag == 1) {
					Pathology_Adapter.back.setVisibility(View.VISIBLE);
					String selected_categoryid = child_catgoryid.get(position);

					try {
						// Cleared before the scan; if the id has no entry with "children", the
						// lists stay empty and the adapter is not replaced. Example: children with
						// ids "30" and "31" give subchild_catgryid ["30","31"].
						subchild_catgryid.clear();
						subchild_catgryname.clear();
						subchild_parentid.clear();

						for (int childcount = 0; childcount < jarray.length(); childcount++) {

							JSONObject obj = jarray.getJSONObject(childcount);

							String categoryid = obj.optString("category_id")
									.toString();

							if (categoryid.equals(selected_categoryid)) {

								if (obj.has("children")) {
									JSONArray subchildJsonArray = obj
											.getJSONArray("children");

									for (int m = 0; m < subchildJsonArray.length(); m++) {
										JSONObject cobj = subchildJsonArray
												.getJSONObject(m);
										subchild_catgryid.add(cobj.optString(
												"category_id").toString());
										subchild_catgryname.add(cobj.optString(
												"category_name").toString());

										subchild_parentid.add(cobj.optString(
												"parent_id").toString());

									}

									// Set before the new adapter is installed, so the next tap
									// takes the else branch into getchild.
									Pathology_Adapter.subparentflag = 2;

									// The new adapter holds these same list objects and the
									// children array, so its icons check the children's own
									// "children" keys.
									Pathologychildadapter adapter = new Pathologychildadapter(
											activity, subchild_catgryid,
											subchild_catgryname,
											subchild_parentid, subchildJsonArray);

									Pathology_Adapter.list.setAdapter(adapter);

								}

							}

						}

					} catch (Exception e) {
						e.printStackTrace();
					}

				} else {
					String selected_categoryid = child_catgoryid.get(position);

					getchild(selected_categoryid);

				}

			}

			// Refills this adapter's lists in place with the children of the selected id and shows
			// them one level down.
			private void getchild(String selected_categoryid) {
				try {

					child_catgoryid.clear();
					child_catgoryname.clear();
					child_parentId.clear();

					for (int childcount = 0; childcount < jarray.length(); childcount++) {

						JSONObject obj = jarray.getJSONObject(childcount);

						String categoryid = obj.optString("category_id")
								.toString();

						if (categoryid.equals(selected_categoryid)) {

							if (obj.has("children")) {
								JSONArray jArray = obj.getJSONArray("children");
								// Kept in Pathology_Adapter's static field and passed on as the
								// new adapter's JSON source.
								Pathology_Adapter.childJsonArray = jArray;

								for (int i = 0; i < jArray.length(); i++) {
									JSONObject cobj = jArray.getJSONObject(i);
									child_catgoryid.add(cobj.optString(
											"category_id").toString());
									child_catgoryname.add(cobj.optString(
											"category_name").toString());
									child_parentId.add(cobj.optString(
											"parent_id").toString());

								}

								Pathologychildadapter adapter = new Pathologychildadapter(
										activity, child_catgoryid,
										child_catgoryname, child_parentId,
										Pathology_Adapter.childJsonArray);

								Pathology_Adapter.list.setAdapter(adapter);

								Pathology_Adapter.back.setVisibility(View.VISIBLE);

								// Flag 1 makes the next expand tap use the subchild branch.
								Pathology_Adapter.subparentflag = 1;

								// Shares, not copies, the refilled lists with Pathology_Adapter.
								Pathology_Adapter.child_catgryid = child_catgoryid;
								Pathology_Adapter.child_catgryname = child_catgoryname;
								Pathology_Adapter.child_parentid = child_parentId;

							}

						}

					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		});

		return vi;
	}

	public static class ViewHolder {
		public ImageView expand;
		public TextView name;
	}

}
