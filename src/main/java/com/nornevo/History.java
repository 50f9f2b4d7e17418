package com.nornevo;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.nornevo.LocalizationHelper.BaseActivity;

public class History extends BaseActivity {
	
	TextView casenum;
	WebView diagondetail;
	TextView diagnosisdetail;
	String casenumber,histry,diagnosis;
	boolean tabletSize,bigtabletSize;
	 String htmlText = " %s ";
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.history);
		
		
		  tabletSize = getResources().getBoolean(R.bool.isTablet);
	      bigtabletSize = getResources().getBoolean(R.bool.isbigTablet);
			

		casenum=(TextView)findViewById(R.id.casenum);
		diagondetail=(WebView)findViewById(R.id.diagnosisdetail);
		WebSettings settings = diagondetail.getSettings();
		// Big tablets get 25, other tablets 20 and everything else 15. isbigTablet is only
		// consulted when isTablet is true.
		if(tabletSize)
		{
			if(bigtabletSize)
			{
				settings.setDefaultFontSize(25);
			}
			else
			{
				settings.setDefaultFontSize(20);
			}
			
		}
		else
		{
			settings.setDefaultFontSize(15);
		}
		// The activity must be started with extras. A missing diagnosis is formatted by %s as the
		// text "null".
		Bundle b=getIntent().getExtras();
		casenumber=b.getString("Casenumber");
		histry=b.getString("History");
		diagnosis=b.getString("diagnosis");
		casenum.setText(casenumber);
		diagondetail.loadDataWithBaseURL(null, "<p style=\"text-align: justify\">" + String.format(htmlText, diagnosis) + "</p>", "text/html",
				"utf-8", null);
	
	}

}
