/*
 * Shows the app's about text in a web view. The text comes from a string resource, and its font
 * size depends on the device size flags.
 */
package com.nornevo;

import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.nornevo.LocalizationHelper.AppUtils;
import com.nornevo.LocalizationHelper.BaseActivity;

public class About extends BaseActivity {
    WebView about;
    boolean tabletSize;
    boolean bigtabletSize;
    String myData;
    String htmlText = " %s ";
    AppUtils utils;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.about);
        utils = new AppUtils(this);
        tabletSize = getResources().getBoolean(R.bool.isTablet);
        bigtabletSize = getResources().getBoolean(R.bool.isbigTablet);

        about = (WebView) findViewById(R.id.webView1);
        WebSettings settings = about.getSettings();
        // The two resource flags pick the default font size: 25 on a big tablet, 20 on other
        // tablets and 15 on phones. The big-tablet flag is only read when the tablet flag is true.
        if (tabletSize) {

            if (bigtabletSize == true) {
                settings.setDefaultFontSize(25);
            } else {
                settings.setDefaultFontSize(20);
            }
        } else {
            settings.setDefaultFontSize(15);

        }
        myData = getResources().getString(R.string.aboutus_txt);
        // The format string puts one space on each side of the text, and the result is wrapped in
        // a justified paragraph. It is loaded as UTF-8 HTML, so any markup in the resource string
        // is rendered.
        about.loadData("<p style=\"text-align: justify\">" + String.format(htmlText, myData) + "</p>", "text/html", "utf-8");
    }
}
