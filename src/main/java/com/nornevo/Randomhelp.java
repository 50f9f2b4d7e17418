package com.nornevo;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevo.LocalizationHelper.AppUtils;
import com.nornevo.LocalizationHelper.BaseActivity;

public class Randomhelp extends BaseActivity {
	TextView text,heading;
	ImageView image;
	AppUtils utils;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.anatomyhelp);
		

		utils=new AppUtils(this);
		image = (ImageView) findViewById(R.id.anatomyimg);
		text = (TextView) findViewById(R.id.helptext);
		heading = (TextView) findViewById(R.id.heading);
		
		
		// Runs after the views and utils are assigned, since it reads both. For an unmatched code
		// the image view is left as the layout defines it.
		callarray();

		text.setText(getResources().getString(R.string.helprandom)); 
		heading.setText(getResources().getString(R.string.search_random));
	}

	private void callarray() {
		if(utils.getcountryCode().equals("en"))
		{
			image.setImageResource(R.drawable.encasestudy);
		}
		
		else if(utils.getcountryCode().equals("fr"))
		{
			image.setImageResource(R.drawable.frapthfour);
		}
		
		else if(utils.getcountryCode().equals("es"))
		{
			image.setImageResource(R.drawable.espathfour);
		}
		
		else if(utils.getcountryCode().equals("zh"))
		{
			image.setImageResource(R.drawable.zhrandom);
		}
		
		
	}

}
