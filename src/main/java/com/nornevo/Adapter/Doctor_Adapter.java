/*
 * Shows a list of doctors, each row holding a photo loaded with Picasso and the doctor's name,
 * read from the Doctor_ListInfo list given to the constructor. Rows are inflated once and then
 * recycled through ViewHolder. Tapping an enabled row opens Doctor_Detail with the doctor's id,
 * name, image URL and description in the extras.
 */
package com.nornevo.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevo.Doctor_Detail;
import com.nornevo.R;
import com.nornevo.values.Doctor_ListInfo;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Doctor_Adapter extends BaseAdapter{

	private Context context;
	ArrayList<Doctor_ListInfo> itemlist = new ArrayList<Doctor_ListInfo>();
	private static LayoutInflater inflater = null;
	Activity activity;
	private int mLastResourceId;
	
	
	public Doctor_Adapter(Activity activity , ArrayList<Doctor_ListInfo> doctor_list)
	{
		context = activity;
		this.activity = activity;
		// Holds the caller's list reference in place of the empty list created at the field. Count
		// and rows are read from it on each call.
		this.itemlist = doctor_list;
		inflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	

	@Override
	public int getCount()
	{
		return itemlist.size();
	}

	@Override
	public Object getItem(int position)
	{
		return itemlist.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}
	public static class ViewHolder {
		public ImageView image;
		public TextView name;
	}
	public View getView(final int position, View convertView, ViewGroup parent)
	{
		Doctor_ListInfo list = itemlist.get(position);
		View vi = convertView;
		ViewHolder holder;
		System.out.println("Reached at conertview of doctor adapter==");
		if(convertView==null)
		{
			System.out.println("Reached at conertview==null");
			vi = inflater.inflate(R.layout.doctor_adapter, parent,false);
			holder = new ViewHolder();
			holder.image = (ImageView) vi.findViewById(R.id.doctorimage);
			holder.name = (TextView) vi.findViewById(R.id.name);
			vi.setTag(holder);
		}
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
			// An empty image string marks a doctor with no photo: a placeholder is set but hidden,
			// and the row is disabled so its click listener does not fire. Otherwise Picasso loads
			// the URL and the row is enabled again. This matters because a recycled row may have
			// been disabled for an earlier doctor.
			if (itemlist.get(position).getDoctor_image().equals("")) {
				holder.image.setImageResource(R.drawable.drbg);
				holder.image.setVisibility(View.INVISIBLE);
				vi.setEnabled(false);
			} else {
				Picasso.with(context).load(itemlist.get(position).getDoctor_image()).into(holder.image);
				holder.image.setVisibility(View.VISIBLE);
				vi.setEnabled(true);
			}
			holder.name.setText(list.getDoctor_name().toString());
			// A new listener is set on every bind and captures this position, so a recycled row
			// opens the doctor it currently shows.
			vi.setOnClickListener(new View.OnClickListener()
			{
				
				@Override
				public void onClick(View arg0)
				{
					Bundle bundle = new Bundle();
					bundle.putString("DoctorID",itemlist.get(position).getDoctor_id());
					bundle.putString("DoctorName", itemlist.get(position).getDoctor_name());
					bundle.putString("DoctorImage", itemlist.get(position).getDoctor_image());
					bundle.putString("DoctorDescription", itemlist.get(position).getDoctor_description());
					Intent intent = new Intent(context, Doctor_Detail.class);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					intent.putExtras(bundle);
					context.startActivity(intent);
			
				}
			});
		
		return vi;
	}
}
