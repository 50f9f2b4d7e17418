package com.nornevo;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.nornevo.LocalizationHelper.BaseActivity;
import com.nornevo.values.TransparentProgressDialog;
import com.squareup.picasso.Picasso;

/**
 * Shows one contributor's name, HTML description and photo, all taken from the launching intent's
 * extras.
 */
public class Doctor_Detail extends BaseActivity {

    TextView  heading,name;
    ImageView doctorimage;
    WebView description,doctordetail;
    TransparentProgressDialog progressDialog;

    String doctorname = null,doctorid = null,doctordes = null,doctorimg = null;
    boolean  tabletSize;
    boolean  bigtabletSize;
    String htmlText = " %s ";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.doctor_detail);

        tabletSize = getResources().getBoolean(R.bool.isTablet);
        bigtabletSize = getResources().getBoolean(R.bool.isbigTablet);

        name = (TextView) findViewById(R.id.doctorname);
        description = (WebView) findViewById(R.id.description);
        doctorimage = (ImageView) findViewById(R.id.doctor);
        heading = (TextView) findViewById(R.id.heading);
        description.setVerticalScrollBarEnabled(true);
        description.setHorizontalScrollBarEnabled(true);
        // A fully transparent background lets the layout show behind the description.
        description.setBackgroundColor(Color.TRANSPARENT);
        WebSettings settings = description.getSettings();
        // Same font tiers as the about screen: 25 on big tablets, 20 on other tablets, 15 on
        // phones.
        if (tabletSize) {

            if (bigtabletSize == true) {
                settings.setDefaultFontSize(25);
            } else {
                settings.setDefaultFontSize(20);
            }
        } else {
            settings.setDefaultFontSize(15);
        }

        // The caller must supply extras with the keys DoctorID, DoctorName, DoctorDescription and
        // DoctorImage.
        Bundle b = getIntent().getExtras();
        doctorid = b.getString("DoctorID");
        doctorname = b.getString("DoctorName");
        doctordes = b.getString("DoctorDescription");
        doctorimg = b.getString("DoctorImage");
        heading.setText(getResources().getString(R.string.contributors));
        name.setText(doctorname);

        description.loadDataWithBaseURL(null, doctordes, "text/html", "utf-8", null);

        try {
            // The fallback image is set only if this call throws. A failure during the
            // asynchronous download is not caught here.
            Picasso.with(this).load(doctorimg).into(doctorimage);
        } catch (Exception e) {
         doctorimage.setImageResource(R.drawable.drbg);
        }

    }
}
