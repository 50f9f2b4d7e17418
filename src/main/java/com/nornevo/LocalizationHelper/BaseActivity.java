package com.nornevo.LocalizationHelper;

import android.app.Activity;
import android.content.Context;

/**
 * Every screen but Splash and Skeletondialog extends this, so each opens in the stored language.
 */
public class BaseActivity extends Activity {

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleManager.setLocale(base));
    }
}
