package com.nornevo.LocalizationHelper;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Applies the language that AppUtils stores; with nothing stored the device language stays.
 */
public class LocaleManager {

    public static Context setLocale(Context context) {
        String language = new AppUtils(context).getcountryCode();
        return updateResources(context, language.equals("") ? Locale.getDefault().getLanguage() : language);
    }

    /**
     * Stores the language first, so screens created afterwards open in it too.
     */
    public static Context setNewLocale(Context context, String language) {
        new AppUtils(context).setCountryCode(language);
        return updateResources(context, language);
    }

    private static Context updateResources(Context context, String language) {
        Configuration config = new Configuration(context.getResources().getConfiguration());
        config.setLocale(new Locale(language));
        return context.createConfigurationContext(config);
    }
}
