package com.nornevo;

import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevo.LocalizationHelper.AppUtils;
import com.nornevo.LocalizationHelper.BaseActivity;

/**
 * Case-number help screen. It reuses the anatomyhelp layout and fills its image, heading and help
 * text.
 */
public class Casenumberhelp extends BaseActivity {
    ImageView image;
    TextView heading,text;
    AppUtils utils;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The ids anatomyimg, helptext and heading all come from this shared layout.
        setContentView(R.layout.anatomyhelp);
        utils = new AppUtils(this);
        image = (ImageView) findViewById(R.id.anatomyimg);
        text=(TextView)findViewById(R.id.helptext);
        heading =(TextView)findViewById(R.id.heading);
        callarray();
        text.setText(getResources().getString(R.string.helpcasenumber));
        heading.setText(getResources().getString(R.string.helpcasenumbertxt));

    }

    private void callarray() {
        // Picks the case-number image for the four supported languages. Any other code keeps
        // whatever image the anatomyhelp layout sets.
        if (utils.getcountryCode().equals("en")) {
            image.setImageResource(R.drawable.casenumberhelp);
        }
        else if (utils.getcountryCode().equals("fr")) {
            image.setImageResource(R.drawable.frnumber);
        }
        else if (utils.getcountryCode().equals("es")) {
            image.setImageResource(R.drawable.escasenumber);
        }
        else if (utils.getcountryCode().equals("zh")) {
            image.setImageResource(R.drawable.zhcasenumbr);
        }
    }
}
