package com.nornevo;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;

public class Splash extends Activity {
    // Splash screen timer
    private static int SPLASH_TIME_OUT = 1000;
    private Handler handler;
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // to display current view without any action bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // sets the current layout which should be used with this activity.
        setContentView(R.layout.splash);

        // locks the activity,irrespective of device screen orientation
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.O){
            // Portrait is requested only below API 26. On 26 and above this activity follows the
            // device orientation.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // A Handler created here posts to this thread's looper, so run() executes on the UI thread
        // after SPLASH_TIME_OUT ms (1000 = one second).
        handler = new Handler();
        handler.postDelayed(new Runnable() {

            /*
             * Showing splash screen with a timer.
             */

            @Override
            public void run() {
                // This method will be executed once the timer is over
                // Start your app main activity
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                // The splash is finished right after this, so Back from MainActivity does not
                // return to it.
                startActivity(intent);
                overridePendingTransition(0, 0);

                // close this activity
                finish();
            }
        }, SPLASH_TIME_OUT);
    }

    @Override
    protected void onDestroy() {
        // Leaving the splash before the timer fires opens no main screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
