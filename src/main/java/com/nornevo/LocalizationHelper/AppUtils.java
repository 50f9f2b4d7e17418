/*
 * Stores and reads a country code string in the private "settings" SharedPreferences file; the
 * getter returns an empty string until one is set.
 */
package com.nornevo.LocalizationHelper;

import android.content.Context;
import android.content.SharedPreferences;

public class AppUtils {
    private SharedPreferences prefs;
    private static final String SHARED_PREFS="settings";
    private  SharedPreferences.Editor edit;

    public AppUtils(Context mContext) {
        prefs=mContext.getSharedPreferences(SHARED_PREFS, Context.MODE_PRIVATE);
    }

    public void setCountryCode(String countryCode){
        edit=prefs.edit();
        edit.putString("countryCode", countryCode);
        // commit writes synchronously on the calling thread; its boolean result is ignored.
        edit.commit();
    }

    public String getcountryCode(){
        String countryCode=prefs.getString("countryCode", "");
        return countryCode;
    }
}
