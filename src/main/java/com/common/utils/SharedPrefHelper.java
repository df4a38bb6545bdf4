/*
 * Reads one string from the app's default shared preferences, giving the caller's default when the
 * key holds none.
 */
package com.common.utils;

import android.content.Context;
import android.preference.PreferenceManager;

public class SharedPrefHelper {

    public static String getSharedPreferenceString(Context context, String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

}
