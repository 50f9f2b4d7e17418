/*
 * Lists the bookmarked case numbers from the database in a swipe-to-delete list. onCreate first
 * checks whether any bookmark rows exist. If there are some, loadbookmarks fills the static
 * Bookmark_ListInfo.bookmark_list, and the adapter and itemlist then share that list. If there are
 * none, a dialog sends the user back to MainActivity. Swiping a row and tapping delete removes the
 * bookmark from the database and from the shared list. Tapping a row opens that case in
 * Bookmarkedcasestudy.
 */
package com.nornevo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.nornevo.LocalizationHelper.BaseActivity;
import com.nornevo.values.Bookmark_ListInfo;
import com.nornevo.values.Database;

import java.util.ArrayList;

public class Bookmark extends BaseActivity {

    public SwipeMenuListView listView;


    boolean tabletSize;
    boolean bigtabletSize;

    Database database;
    /**
     * Starts as a separate empty list. loadbookmarks points it at the static bookmark list, so
     * that positions reported by the list view line up with the adapter's rows.
     */
    ArrayList<Bookmark_ListInfo> itemlist = new ArrayList<Bookmark_ListInfo>();
    String selectedid;
    Bookmark_Adapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.bookmark);

        tabletSize = getResources().getBoolean(R.bool.isTablet);
        bigtabletSize = getResources().getBoolean(R.bool.isbigTablet);

        listView = (SwipeMenuListView) findViewById(R.id.bookmarks);
        database = new Database(Bookmark.this);

        // This cursor is only used to count rows. loadbookmarks opens its own cursor to read them.
        Cursor cursor = database.get_bookmarks();

        if (cursor != null && cursor.getCount() > 0) {
            loadbookmarks(Bookmark.this);

        } else {
            // The static list is cleared here so that no bookmarks left over from an earlier
            // screen appear behind the dialog.
            Bookmark_ListInfo.bookmark_list.clear();
            AlertDialog.Builder builder = new AlertDialog.Builder(Bookmark.this);
            builder.setTitle(R.string.no_records_found);
            // The dialog can't be dismissed with back. Only OK closes it, and OK returns to
            // MainActivity with CLEAR_TOP before finishing this activity.
            builder.setCancelable(false);
            builder.setPositiveButton(R.string.txt_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(Bookmark.this, MainActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                    dialog.dismiss();
                    finish();

                }
            });
            builder.show();
        }
        cursor.close();
        //create the menu
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {


                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());

                deleteItem.setBackground(R.drawable.delete);
                // The delete button width follows the device flags: 150 dp on a big tablet, 130 dp
                // on other tablets and 80 dp on phones. dp2px converts the value to pixels.
                if (tabletSize) {

                    if (bigtabletSize) {
                        deleteItem.setWidth(dp2px(150));
                    } else {
                        deleteItem.setWidth(dp2px(130));
                    }

                } else {
                    deleteItem.setWidth(dp2px(80));

                }

                menu.addMenuItem(deleteItem);
            }
        };

        listView.setMenuCreator(creator);

        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // position indexes itemlist. After loadbookmarks this is the same list object
                // the adapter holds, so removing from it and notifying refreshes the rows.
                selectedid = itemlist.get(position).getcase_number();
                // The menu holds one item, so index 0 is always delete.
                switch (index) {

                    case 0:

                        // The row is deleted from the database before the list, and then the
                        // adapter is notified. If the list were not shortened, the adapter would
                        // keep showing the row.
                        delete(selectedid);
                        itemlist.remove(position);
                        adapter.notifyDataSetChanged();
                        break;


                }
                // false : close the menu; true : not close the menu
                return false;
            }

            // Deletes by case number, the value read from column 0 in loadbookmarks.
            private void delete(String id) {
                database.delete(id);

            }


        });

        // set SwipeListener
        listView.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
                // swipe start
            }

            @Override
            public void onSwipeEnd(int position) {
                // swipe end
            }
        });

        // set MenuStateChangeListener
        listView.setOnMenuStateChangeListener(new SwipeMenuListView.OnMenuStateChangeListener() {
            @Override
            public void onMenuOpen(int position) {
            }

            @Override
            public void onMenuClose(int position) {
            }
        });

        // open the bookmarked case
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
                                    long arg3) {

                Bundle bundle = new Bundle();
                // The receiving activity reads the case number under the "CaseNumber" key.
                bundle.putString("CaseNumber", itemlist.get(arg2).getcase_number());
                Intent intent = new Intent(Bookmark.this, Bookmarkedcasestudy.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtras(bundle);
                startActivity(intent);

            }
        });


        // The adapter holds a reference to the static list, not a copy. Any change made to that
        // list through itemlist shows up after notifyDataSetChanged.
        adapter = new Bookmark_Adapter(Bookmark.this, Bookmark_ListInfo.bookmark_list);
        listView.setAdapter(adapter);


    }

    @Override
    public void onBackPressed() {
        // After the default back handling, the activity also finishes and starts MainActivity with
        // CLEAR_TOP, which brings an existing MainActivity to the front instead of stacking a new
        // one.
        super.onBackPressed();
        finish();
        Intent intent = new Intent(Bookmark.this,MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    private void loadbookmarks(Context context) {

        // Uses a fresh Database instance and assigns it to the field, replacing the one made in
        // onCreate.
        database = new Database(context);
        Bookmark_ListInfo.bookmark_list.clear();
        // The list is cleared first, so that reloading never adds duplicate rows.
        itemlist = Bookmark_ListInfo.bookmark_list;


        Cursor cursor = database.get_bookmarks();

        System.out.println("databse bookmark: " + cursor);

        // Walks the cursor getCount() times from the first row. Each row adds one entry whose case
        // number is column 0.
        cursor.moveToFirst();
        for (int i = 0; i < cursor.getCount(); i++) {
            Bookmark_ListInfo listviewinfo = new Bookmark_ListInfo();
            listviewinfo.setcase_number(cursor.getString(0));
            System.out.println("bookmarked item ID = " + cursor.getString(0));
            Bookmark_ListInfo.bookmark_list.add(listviewinfo);
            cursor.moveToNext();
        }
        cursor.close();
    }

    //Convert dp to px
    private int dp2px(int dp) {
        // The dp value is scaled by the screen density and truncated to an int. For example, 80 dp
        // at a density of 2.0 gives 160 px, and 130 dp at a density of 1.5 gives 195 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }


    /**
     * Returns the list's size as the count and the row position as the item id. Positions
     * therefore shift after a removal.
     */
    class Bookmark_Adapter extends BaseAdapter {
        private Context context;
        Activity activity;
        ArrayList<Bookmark_ListInfo> itemlist = new ArrayList<Bookmark_ListInfo>();
        private LayoutInflater inflater = null;

        public Bookmark_Adapter(Activity a, ArrayList<Bookmark_ListInfo> list) {
            context = a;
            activity = a;
            itemlist = list;
            inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        public int getCount() {
            return itemlist.size();
        }

        public Object getItem(int position) {
            return itemlist.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * A new row layout is inflated only when no recycled view is passed in. A recycled view
         * reuses the holder stored in its tag, so findViewById runs once per created row.
         */
        public View getView(int position, View convertView, ViewGroup parent) {
            View vi = convertView;
            ViewHolder holder;
            Bookmark_ListInfo list = itemlist.get(position);
            System.out.println("Reached at conertview of doctor adapter==");
            if (convertView == null) {
                System.out.println("Reached at conertview==null");
                vi = inflater.inflate(R.layout.bookmark_adapter, parent, false);
                holder = new ViewHolder();
                holder.casenumber = (TextView) vi.findViewById(R.id.casenum);
                vi.setTag(holder);
            } else {
                holder = (ViewHolder) vi.getTag();
            }
            System.out.println("valuebookmark" + list.getcase_number());
            holder.casenumber.setText(list.getcase_number().toString());
            return vi;
        }

        private class ViewHolder {
            public TextView casenumber, casename;
        }
    }
}
