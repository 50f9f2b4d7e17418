package com.nornevo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevo.LocalizationHelper.BaseActivity;

public class Imagezoom extends BaseActivity {
	
	String[] images, imagename, imageslow;
	int imgposition;
	private ViewPager viewPager;
	private ImageView arrowleft, arrowright;
	private Activity _activity;
	private TouchImageView imgDisplay;
	int pos;
	private LayoutInflater inflater;
	TextView imagname;
	private int pageCount;
	private FullScreenImageAdapter adapter;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_fullscreen_view);
		

		Bundle b = getIntent().getExtras();
		imgposition = b.getInt("imgposition");
		imagename = b.getStringArray("namearray");
		images = b.getStringArray("imagearray");
		// imageslow must be non-null, since its length decides which arrows show below.
		imageslow = b.getStringArray("imagelow");

		viewPager = (ViewPager) findViewById(R.id.pager);
		arrowleft = (ImageView) findViewById(R.id.arrowleft);
		arrowright = (ImageView) findViewById(R.id.arrowright);
		imgDisplay = (TouchImageView) findViewById(R.id.imgDisplay);
		imagname = (TextView) findViewById(R.id.imgname);
		int position;
		
		Intent intent = getIntent();
		// An explicit "position" extra wins, and imgposition is used only when that extra is
		// absent.
		position=intent.getIntExtra("position", imgposition);
		
		Log.d("bbbbbbbbbbb", ""+position);
		
		 // Only the first and last indexes change the arrows here, so a middle starting index
		 // keeps whatever visibility the layout declares. For example, with four images and
		 // position 3, the right arrow is hidden and the left one shown.
		 if(position==0)
			{
				arrowleft.setVisibility(View.INVISIBLE);
				arrowright.setVisibility(View.VISIBLE);
			}
			
			if(position==imageslow.length - 1)
			{
				arrowright.setVisibility(View.INVISIBLE);
				arrowleft.setVisibility(View.VISIBLE);
			}
			
			// A single image, or none, needs neither arrow.
			if (position == 0 && imageslow.length<=1)
			{
				arrowleft.setVisibility(View.INVISIBLE);
				arrowright.setVisibility(View.INVISIBLE);
			}
			  
			  
		adapter = new FullScreenImageAdapter(this, images, imagename, imageslow);
	
			viewPager.setAdapter(adapter);

		// displaying selected image first
		viewPager.setCurrentItem(position);
		// Stores the adapter's page count in pageCount, which the arrow handlers use as a bound.
		// It must run after the adapter is created.
		countPages();
		
		arrowleft.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				leftarrow();
			}

		});
		arrowright.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				rightarrow();
			}

		});

	}
	
	/**
	 * Counts pages once, and the arrow handlers compare against this cached int, so it does not
	 * follow later changes to the adapter.
	 */
	private void countPages() {

		 pageCount = adapter.getCount();
		

	}
	/**
	 * The current index is normally below pageCount, so this moves to index - 1. Arrow visibility
	 * is then recomputed from the new index.
	 */
	public void leftarrow(){
		viewPager.setCurrentItem(viewPager.getCurrentItem()
				< (pageCount) ? (viewPager.getCurrentItem()-1) : 0);
		
		 if(viewPager.getCurrentItem()==0)
			{
				arrowleft.setVisibility(View.INVISIBLE);
				arrowright.setVisibility(View.VISIBLE);
			}
			
		 else if(viewPager.getCurrentItem()==images.length - 1)
			{
				arrowright.setVisibility(View.INVISIBLE);
				arrowleft.setVisibility(View.VISIBLE);
			}
			else{
				arrowleft.setVisibility(View.VISIBLE);
				arrowright.setVisibility(View.VISIBLE);
			}
		
		
	}
	
	public void rightarrow(){
		// Any index the pager reports is below pageCount, so this advances by one. With four pages
		// at index 2 it moves to 3, which equals images.length - 1, so the right arrow is hidden
		// and the left one shown.
		viewPager.setCurrentItem(viewPager.getCurrentItem()
				< (pageCount) ? (viewPager.getCurrentItem()+1) : 0);
		
		
		 if(viewPager.getCurrentItem()==0)
			{
				arrowleft.setVisibility(View.INVISIBLE);
				arrowright.setVisibility(View.VISIBLE);
			}
			
		 else if(viewPager.getCurrentItem()==images.length - 1)
			{
				arrowright.setVisibility(View.INVISIBLE);
				arrowleft.setVisibility(View.VISIBLE);
			}
			else{
				arrowleft.setVisibility(View.VISIBLE);
				arrowright.setVisibility(View.VISIBLE);
			}
	}
	

}
