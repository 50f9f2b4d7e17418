package com.nornevo;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevo.LocalizationHelper.AppUtils;
import com.nornevo.LocalizationHelper.BaseActivity;

public class Keywordhelp extends BaseActivity {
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
		

		text.setText(getResources().getString(R.string.helpkeyword)); 
		heading.setText(getResources().getString(R.string.helpkeywordtcxttxt));
		callarray();
	}

	private void callarray() {
		// The image is chosen by exact match on en, fr, es or zh, and any other code leaves the
		// layout's own image in place. callarray must run after utils and image are assigned.
		if(utils.getcountryCode().equals("en"))
		{
			image.setImageResource(R.drawable.keyword);
		}
		
		else if(utils.getcountryCode().equals("fr"))
		{
			image.setImageResource(R.drawable.frkeyword);
		}
		
		else if(utils.getcountryCode().equals("es"))
		{
			image.setImageResource(R.drawable.eskeyword);
		}
		
		else if(utils.getcountryCode().equals("zh"))
		{
			image.setImageResource(R.drawable.zhkeyword);
		}
		
		
	}

}
