/*
 * Serves as the help menu, where six tappable rows each open a help screen. Four rows start their
 * own help activities, while the pathology and case-study rows both open Fullsizeimage with an
 * image array, a heading and body text. callarray chooses the image arrays once in onCreate from
 * the language code that AppUtils reports. The click handlers read those fields later, when a row
 * is tapped.
 */
package com.nornevo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornevo.LocalizationHelper.AppUtils;
import com.nornevo.LocalizationHelper.BaseActivity;

public class Help extends BaseActivity {
	

	TextView help;
	RelativeLayout anatomy, pathology, random, casenum,casestudy,keyword;
	/**
	 * Drawable ids for the pathology help pages, in display order. callarray sets them, so they
	 * are null before that runs, and they stay null for a language code other than en, fr, es or
	 * zh.
	 */
	private int[] GalImages;
	/**
	 * Drawable ids for the case-study help pages, filled the same way as GalImages.
	 */
	private int [] caseimg;
	AppUtils utils;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.help);
		


		// Created before callarray, which reads the language code from it.
		utils=new AppUtils(this);
		help = (TextView) findViewById(R.id.helptext);
		anatomy = (RelativeLayout) findViewById(R.id.relate1);
		pathology = (RelativeLayout) findViewById(R.id.relate2);
		random = (RelativeLayout) findViewById(R.id.relate3);
		casenum = (RelativeLayout) findViewById(R.id.relate4);
		casestudy = (RelativeLayout) findViewById(R.id.relate5);
		keyword = (RelativeLayout) findViewById(R.id.relate6);
		
		callarray();
		anatomy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Help.this,Anatomyhelp.class);
				startActivity(i);
				}
		});
		
		pathology.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle basket=new Bundle();
				// Fullsizeimage receives the images under "Images", and the heading and text under
				// "Head" and "Content". The case-study handler uses the same keys.
				basket.putIntArray("Images",GalImages);
				basket.putString("Head", getResources().getString(R.string.search_pathology));
				basket.putString("Content", getResources().getString(R.string.helppath));
				Intent i=new Intent(Help.this,Fullsizeimage.class);
				i.putExtras(basket);
				startActivity(i);
				}
		});
		
		random.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Help.this,Randomhelp.class);
				startActivity(i);
				}
		});
		
		casenum.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Help.this,Casenumberhelp.class);
				startActivity(i);
				}
		});
		
		casestudy.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Bundle basket=new Bundle();
				basket.putIntArray("Images", caseimg);
				basket.putString("Head", getResources().getString(R.string.case_study));
				basket.putString("Content", getResources().getString(R.string.helpcasestudy));
				Intent i=new Intent(Help.this,Fullsizeimage.class);
				i.putExtras(basket);
				startActivity(i);
				}
		});
		
		keyword.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i=new Intent(Help.this,Keywordhelp.class);
				startActivity(i);
				}
		});
		
		
	}

	private void callarray() {
		
		// Each branch compares the code exactly, so a code such as "en-US" or an upper-case value
		// matches none and leaves both arrays unset. The pathology set has four pages and the
		// case-study set has two.
		if(utils.getcountryCode().equals("en"))
		{
			GalImages = new int[] { R.drawable.engpath, R.drawable.engpathtwo,
					R.drawable.engpaththree, R.drawable.engpathfour };
			caseimg=new int[]{R.drawable.engpathfour,R.drawable.engdiaog};
		}
		
		else if(utils.getcountryCode().equals("fr"))
		{
			GalImages = new int[] {R.drawable.frpathone, R.drawable.frpathtwo,
					R.drawable.frpaththree, R.drawable.frapthfour };
			
			caseimg=new int[]{R.drawable.frapthfour,R.drawable.frdiaog};
		}
		
		else if(utils.getcountryCode().equals("es"))
		{
			GalImages = new int[] { R.drawable.espathone, R.drawable.espathtwo,
					R.drawable.espaththree, R.drawable.espathfour };
			
			caseimg=new int[]{R.drawable.espathfour,R.drawable.esdiaog};
		}
		
		else if(utils.getcountryCode().equals("zh"))
		{
			GalImages = new int[] { R.drawable.zhpathoneee, R.drawable.zhpathtwo,
					R.drawable.zhpaththree, R.drawable.zhpathfour };
			
			caseimg=new int[]{R.drawable.zhcaseone,R.drawable.zhcasetwo};
		}
		
		
	}

}
