/*
 * Shows the anatomy help screen and swaps its image to match the language code from AppUtils. Only
 * four exact codes are handled.
 */
package com.nornevo;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nornevo.LocalizationHelper.AppUtils;
import com.nornevo.LocalizationHelper.BaseActivity;

public class Anatomyhelp extends BaseActivity {
    private ImageView anatomyimg;
    private RelativeLayout header, relative;
    private TextView heading, helptext;
    AppUtils utils;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.anatomyhelp);
        utils = new AppUtils(this);
        anatomyimg = (ImageView) findViewById(R.id.anatomyimg);
        callarray();
    }

    private void callarray() {
        // The codes are compared exactly, with no lowercasing. "en", and any code that is not
        // listed, leaves the image set in the layout. Each branch calls getcountryCode again.
        if (utils.getcountryCode().equals("en")) {
            // English keeps the image set in the layout
        } else if (utils.getcountryCode().equals("fr")) {

            anatomyimg.setImageResource(R.drawable.franat);
        } else if (utils.getcountryCode().equals("es")) {
            anatomyimg.setImageResource(R.drawable.esanat);
        } else if (utils.getcountryCode().equals("zh")) {
            anatomyimg.setImageResource(R.drawable.zhanatomy);
        }
    }
}
