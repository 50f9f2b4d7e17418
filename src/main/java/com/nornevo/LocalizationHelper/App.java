/*
 * Application that applies the locale from LocaleManager.setLocale when its base context is
 * attached and again after every configuration change, logging each step.
 */
package com.nornevo.LocalizationHelper;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.util.Log;

public class App extends Application {

    private final String TAG = App.class.getSimpleName();

    @Override
    protected void attachBaseContext(Context base) {
        // Whatever context LocaleManager.setLocale returns becomes the application's base context.
        super.attachBaseContext(LocaleManager.setLocale(base));
        Log.d(TAG, "attachBaseContext");
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LocaleManager.setLocale(this);
        Log.d(TAG, "onConfigurationChanged: " +  newConfig.locale.getLanguage());
    }

}
