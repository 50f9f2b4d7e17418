/*
 * Adapts a list of header strings, and a map from each header to its child strings, for an
 * expandable list. Both kinds of row come from one item layout holding a name and an arrow: row
 * fills in the name, and the group and child views then set the arrow. Ids are plain positions, so
 * they change whenever the lists do.
 */
package com.nornevo.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevo.R;
import com.nornevo.Skeletondialog;

import java.util.HashMap;
import java.util.List;

/**
 * Skeletondialog's adapter. A header's arrow expands it, since a tap on the header itself opens
 * its cases; the arrow shows only where the header has children.
 */
public class ExpandableListAdapter extends BaseExpandableListAdapter {

	private Context context;
	private List<String> headers;
	/**
	 * Every header needs a list here, even an empty one, because the counts and lookups below call
	 * size and get on it directly.
	 */
	private HashMap<String, List<String>> children;

	public ExpandableListAdapter(Context context, List<String> headers, HashMap<String, List<String>> children) {
		this.context = context;
		this.headers = headers;
		this.children = children;
	}

	@Override
	public int getGroupCount() {
		return headers.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		return children.get(headers.get(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return headers.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return children.get(headers.get(groupPosition)).get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// False because the ids are positions, which shift when headers or children are added or
		// removed.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		View row = row(convertView, parent, (String) getGroup(groupPosition));
		ImageView arrow = (ImageView) row.findViewById(R.id.expand);
		// Set on every call because a reused row keeps the visibility it last had.
		arrow.setVisibility(getChildrenCount(groupPosition) > 0 ? View.VISIBLE : View.INVISIBLE);
		arrow.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The listener captures the group position, so each row's arrow expands its own
				// header through Skeletondialog's static method.
				Skeletondialog.expandGroup(groupPosition);
			}
		});
		return row;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		View row = row(convertView, parent, (String) getChild(groupPosition, childPosition));
		row.findViewById(R.id.expand).setVisibility(View.GONE);
		return row;
	}

	private View row(View convertView, ViewGroup parent, String text) {
		View row = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.pathologysubitem, parent, false);
		((TextView) row.findViewById(R.id.name)).setText(text);
		return row;
	}
}
