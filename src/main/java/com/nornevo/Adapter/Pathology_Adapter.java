/*
 * Drives a list of pathology categories read from the static Pathology_ListInfo.pathology_list;
 * each row's arrow opens a dialog for drilling into that category. The dialog's list comes from
 * the JSON string passed to the constructor: getsubparent finds the tapped category in its
 * "anatomy" array and lists the entries under "children". Navigation state lives in static fields:
 * the dialog's list and back button, the subparent and child lists with their JSON arrays, and the
 * level number subparentflag. Opening a dialog reassigns the view fields and resets the level to
 * 0. Tapping an item at any level starts Pathologycasestudy with the chosen category id.
 */
package com.nornevo.Adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.nornevo.Pathologycasestudy;
import com.nornevo.R;
import com.nornevo.values.Pathology_ListInfo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class Pathology_Adapter extends BaseAdapter {
    private Context context;
    /**
     * The whole server response as a JSON string; it is parsed again each time a dialog opens.
     */
    public String data;
    TextView head;
    private static LayoutInflater inflater = null;
    Activity activity;
    public static ImageView back,cancel;
    public static ListView list;
    String status;
    /**
     * Level of the dialog list. At 0 it shows the tapped category's children, while 1 and 2 decide
     * which static lists back and item clicks use. This class itself only sets it to 0 or 1.
     */
    public static int subparentflag=0;
    public static JSONArray subparentJsonArray,childJsonArray;
    /**
     * Parallel lists with one entry per child JSON object, kept in step by index. At level 0, item
     * clicks read the id from subparent_catgryid by list position.
     */
    public static ArrayList<String> subparent_catgryid = new ArrayList<String>();
    public static ArrayList<String> subparent_catgryname = new ArrayList<String>();
    public static ArrayList<String> subparent_parentid = new ArrayList<String>();
    public static ArrayList<String> child_catgryid = new ArrayList<String>();
    public static ArrayList<String> child_catgryname = new ArrayList<String>();
    public static ArrayList<String> child_parentid = new ArrayList<String>();
    public static String[] parent_id,category_id,category_name;

    /**
     * Rows are read from the static Pathology_ListInfo.pathology_list in getCount, getItem and
     * getView. Data is the JSON text that getsubparent parses when a dialog opens.
     */
    public Pathology_Adapter(Activity activity , ArrayList<Pathology_ListInfo> pathology_list, String Data) {
        context = activity;
        this.activity = activity;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.data = Data;
    }

    @Override
    public int getCount() {
        // Reads the static list directly, so that list must be filled before this adapter is
        // shown.
        return Pathology_ListInfo.pathology_list.size();
    }

    @Override
    public Object getItem(int position) {
        return Pathology_ListInfo.pathology_list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    public static class ViewHolder {
        public ImageView expand;
        public TextView name;
    }
    public View getView(final int position, View convertView, ViewGroup parent) {
        View vi = convertView;
        ViewHolder holder;
        if (convertView == null) {
            vi = inflater.inflate(R.layout.pathologyitem, parent, false);
            holder = new ViewHolder();
            holder.name = (TextView) vi.findViewById(R.id.name);
            holder.expand = (ImageView) vi.findViewById(R.id.arrow);
            vi.setTag(holder);
        } else {
            holder = (ViewHolder) vi.getTag();
        }
        holder.name.setText(Pathology_ListInfo.pathology_list.get(position).getcategory_name().toString());
        // Only the arrow opens the dialog; the row itself gets no click listener here.
        holder.expand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                LayoutInflater inflater1
                        = (LayoutInflater)activity. getSystemService( Context.LAYOUT_INFLATER_SERVICE );

                // Inflated with no parent because the view becomes the dialog's content rather
                // than part of this row.
                final View customView=inflater1.inflate(R.layout.pathologysub,null,false);
                final AlertDialog.Builder builder =
                        new AlertDialog.Builder(activity);
                builder.setView(customView);
                final AlertDialog alertdialog = builder.create();
                // These fields are reassigned on every opening, so they refer to the most recent
                // dialog.
                head=(TextView)customView.findViewById(R.id.heading);
                list=(ListView)customView.findViewById(R.id.image);
                back = (ImageView)customView.findViewById(R.id.back);
                cancel = (ImageView)customView.findViewById(R.id.close);
                // Back starts hidden because the dialog opens at the top level.
                back.setVisibility(View.GONE);
                String selectedcategoryid=Pathology_ListInfo.pathology_list.get(position).getcategory_id();
                String selectedparentid=Pathology_ListInfo.pathology_list.get(position).getparent_id();
                String selectedparentname=Pathology_ListInfo.pathology_list.get(position).getcategory_name();
                head.setText(selectedparentname);
                System.out.println("selectedadapterparentname:"+selectedparentname);
                // Reset before getsubparent so that clicks in the new dialog are read as top-level
                // picks, even if an earlier dialog was left at another level.
                subparentflag=0;
                // Must come after list is looked up above, because getsubparent sets the adapter
                // on list.
                getsubparent(selectedcategoryid);
                back.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Level 2 steps back to level 1 by showing the static child lists and
                        // childJsonArray again.
                        if (subparentflag == 2) {
                            Pathologychildadapter adapter = new Pathologychildadapter(activity, child_catgryid, child_catgryname,
                                    child_parentid, childJsonArray);
                            list.setAdapter(adapter);
                            subparentflag=1;
                        }
                        else if(subparentflag == 1)
                        {
                            // Level 1 returns to level 0. The subparent lists are refilled from
                            // subparentJsonArray, a fresh adapter shows them, and back is hidden.
                            subparent_catgryid.clear();
                            subparent_catgryname.clear();
                            subparent_parentid.clear();
                            try {
                                for (int childcount = 0; childcount < subparentJsonArray.length(); childcount++) {
                                    JSONObject obj = subparentJsonArray.getJSONObject(childcount);
                                    subparent_catgryid.add(obj.optString("category_id").toString());
                                    subparent_catgryname.add(obj.optString("category_name").toString());
                                    subparent_parentid.add(obj.optString("parent_id").toString());
                                }
                            }
                            catch (Exception e)
                            {
                                e.printStackTrace();
                            }
                            Pathologychildadapter adapter = new Pathologychildadapter(activity, subparent_catgryid , subparent_catgryname,
                                    subparent_parentid,subparentJsonArray);
                            list.setAdapter(adapter);
                            subparentflag=0;
                            back.setVisibility(View.GONE);
                        }
                        else
                        {
                            back.setVisibility(View.GONE);
                        }
                    }
                });
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
                        // arg2 is the tapped position, and the level picks which list the id comes
                        // from. Level 0 uses subparent_catgryid, level 2 uses
                        // Pathologychildadapter.subchild_catgryid, and any other value uses
                        // child_catgryid.
                        if (subparentflag == 0) {
                            System.out.println("inside itemclick list subparent flag 0");
                            String selected_categoryid = subparent_catgryid.get(arg2);
                            Bundle bundle = new Bundle();
                            bundle.putString("selectedpathology", selected_categoryid);
                            Intent intent = new Intent(activity, Pathologycasestudy.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        }
                        else if(subparentflag == 2)
                        {
                            System.out.println("inside itemclick list subparent flag 2");
                            String selected_categoryid =Pathologychildadapter.subchild_catgryid.get(arg2);
                            // The level returns to 0 before leaving, as in the last branch; the
                            // level 0 branch leaves it unchanged.
                            subparentflag=0;
                            Bundle bundle = new Bundle();
                            bundle.putString("selectedpathology",selected_categoryid);
                            Intent intent = new Intent(activity, Pathologycasestudy.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        }
                        else
                        {
                            System.out.println("inside itemclick list subparent flag 3");
                            subparentflag=0;
                            Bundle bundle = new Bundle();
                            String selected_categoryid =child_catgryid.get(arg2);
                            bundle.putString("selectedpathology", selected_categoryid);
                            Intent intent = new Intent(activity, Pathologycasestudy.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.putExtras(bundle);
                            activity.startActivity(intent);
                        }
                    }
                });
                cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes only the dialog; the static lists and level keep the values they
                        // had.
                        alertdialog.dismiss();
                    }
                });
                alertdialog.show();
            }
            // Parses data on each call and looks for the tapped category among the "anatomy"
            // entries, but only when "status" is "1". With
            // {"status":"1","anatomy":[{"category_id":"7","children":[{"category_id":"12","category_name":"Liver","parent_id":"7"}]}]}
            // and id "7", the three subparent lists each get one entry ("12", "Liver", "7") and
            // the dialog shows Liver. If no entry matches, or the match has no "children", no
            // adapter is set and the list stays empty.
            private void getsubparent(String selectedcategoryid) {
                try {
                    JSONObject dataObject = new JSONObject(data);
                    status = dataObject.optString("status").toString();
                    // optString returns "" for a missing key, so a response without a status skips
                    // the lookup and the dialog opens empty.
                    if (status.equals("1")) {
                        JSONArray dataArray = dataObject.getJSONArray("anatomy");
                        for (int count = 0; count < dataArray.length(); count++) {
                            String categoryid = dataArray.getJSONObject(count).optString("category_id").toString();
                            // Every entry is checked. If several share the id, each one with
                            // children rebuilds the lists, and the last one wins.
                            if (categoryid.equals(selectedcategoryid)) {
                                if(dataArray.getJSONObject(count).has("children")) {
                                    JSONArray jArray = dataArray.getJSONObject(count).getJSONArray("children");
                                    // Saved so that back can rebuild this level later.
                                    subparentJsonArray = jArray;
                                    subparent_catgryid.clear();
                                    subparent_catgryname.clear();
                                    subparent_parentid.clear();
                                    for (int childcount = 0; childcount < jArray.length(); childcount++) {
                                        JSONObject obj = jArray.getJSONObject(childcount);
                                        subparent_catgryid.add(obj.optString("category_id").toString());
                                        subparent_catgryname.add(obj.optString("category_name").toString());
                                        subparent_parentid.add(obj.optString("parent_id").toString());
                                    }
                                    Pathologychildadapter adapter = new Pathologychildadapter(activity, subparent_catgryid, subparent_catgryname,
                                            subparent_parentid,subparentJsonArray);
                                    list.setAdapter(adapter);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any JSON error is printed and swallowed, and the dialog still opens with
                    // whatever adapter was set before the error.
                    e.printStackTrace();
                }
            }
        });
        return vi;
    }
}
