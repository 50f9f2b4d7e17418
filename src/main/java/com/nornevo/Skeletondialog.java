/*
 * Shows a dialog-styled activity holding an expandable list of anatomy headers and their children,
 * placed and sized from the values in the starting intent. The display data and the names sent
 * onward both come from static lists in MultipleClickActivity, read by the same group and child
 * indexes. Clicking a group or a child starts Anatomystudy with the matching Header, plus Child
 * for a child click. The static expandGroup keeps at most one group open, tracked in
 * lastExpandedPosition, and relies on onCreate having already set expListView.
 */
package com.nornevo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ExpandableListView;

import com.nornevo.Adapter.ExpandableListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class Skeletondialog extends Activity {
    static ExpandableListView expListView;
    /**
     * -1 means no group is open; otherwise it holds the index of the one expanded group.
     */
    static int lastExpandedPosition = -1;
    public static int width, height, position;
    ExpandableListAdapter listAdapter;
    Map<String, ArrayList<String>> childmap = new HashMap<String, ArrayList<String>>();
    String[] parent = null;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.skeletondialog);
        expListView = (ExpandableListView) findViewById(R.id.lvExp);
        // Null removes the default arrow indicator from the group rows.
        expListView.setGroupIndicator(null);
        Bundle bundle = getIntent().getExtras();
        // The extras must use exactly these key spellings, mixed case included, and a start
        // without extras throws here.
        int xcord = bundle.getInt("Xcordinate");
        int ycord = bundle.getInt("ycordinate");
        int width  = bundle.getInt("width");
        int height  = bundle.getInt("height");
        WindowManager.LayoutParams wmlp = getWindow().getAttributes();
        // With TOP|LEFT gravity, x and y are offsets from the screen's top-left corner, so the
        // window lands at the given point with the given width and height.
        wmlp.gravity = Gravity.TOP | Gravity.LEFT;
        wmlp.x = xcord;
        wmlp.y = ycord;
        wmlp.width = width;
        wmlp.height = height;
        getWindow().setAttributes(wmlp);
        // The list displays listDataHeader and listDataChild, but the click handlers read names
        // from the _new lists at the same indexes, so both pairs must stay aligned.
        listAdapter = new ExpandableListAdapter(this, MultipleClickActivity.listDataHeader,MultipleClickActivity.listDataChild);
        expListView.setAdapter(listAdapter);
        expListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener(){
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
            {
                // Both branches start Anatomystudy with the group's Header, whether or not the
                // group has children.
                if(MultipleClickActivity.listDataChild.get(MultipleClickActivity.listDataHeader.get(groupPosition)).size()<=0)
                {

                    String Header = MultipleClickActivity.listDataHeader_new.get(groupPosition);
                    Bundle bundle = new Bundle();
                    bundle.putString("Header", Header);
                    System.out.println("head"+Header);
                    Intent i = new Intent(Skeletondialog.this, Anatomystudy.class);
                    i.putExtras(bundle);
                    startActivity(i);

                }
                else
                {
                    String Header = MultipleClickActivity.listDataHeader_new.get(groupPosition);
                    Bundle bundle = new Bundle();
                    bundle.putString("Header", Header);
                    System.out.println("head"+Header);
                    Intent i = new Intent(Skeletondialog.this, Anatomystudy.class);
                    i.putExtras(bundle);
                    startActivity(i);
                }
                // Returning true consumes the click, so the list does not expand or collapse the
                // group on its own.
                return true;
            }
        });
        expListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                String Header = MultipleClickActivity.listDataHeader_new.get(groupPosition);
                // The child name is looked up through its header key in listDataChild_new, so that
                // map must hold a list for every header.
                String child = MultipleClickActivity.listDataChild_new.get(MultipleClickActivity.listDataHeader_new.get(groupPosition)).get(childPosition);
                Bundle bundle = new Bundle();
                bundle.putString("Header",Header);
                bundle.putString("Child",child);
                Intent i = new Intent(Skeletondialog.this,Anatomystudy.class);
                i.putExtras(bundle);
                startActivity(i);
                // Returning false reports the child click as not handled.
                return false;
            }
        });
    }
    /**
     * Toggles groups so that at most one is open. With group 2 open, expandGroup(2) collapses it
     * and resets the record to -1, while expandGroup(5) collapses 2, opens 5 and records 5. With
     * no group open, it just opens the given group.
     */
    public static void expandGroup(int groupPosition) {
        if (lastExpandedPosition == groupPosition) {
            expListView.collapseGroup(lastExpandedPosition);
            clear();
        } else if (lastExpandedPosition != -1 && groupPosition != lastExpandedPosition) {
            expListView.collapseGroup(lastExpandedPosition);
            clear();
            expand(groupPosition);
        } else {
            expListView.expandGroup(groupPosition);
            lastExpandedPosition = groupPosition;
        }
        // Requests a redraw after the change.
        expListView.invalidate();
    }
    private static void expand(int groupPosition) {
        expListView.expandGroup(groupPosition);
        lastExpandedPosition = groupPosition;
    }
    private static void clear() {
        lastExpandedPosition = -1;
    }
}
