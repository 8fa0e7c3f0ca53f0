/*
 * Stores and reads boolean flags in one preferences file through one shared instance. Each call
 * opens the file again from the Context it is given.
 */
package com.dormetro.news.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesTools {

    private static PreferencesTools instance;
    /**
     * All values live in this one preferences file, opened privately.
     */
    private static final String NEWS = "news_data";

    private PreferencesTools() {
    }

    public static PreferencesTools getInstance() {
        if (instance == null) {
            instance = new PreferencesTools();
        }
        return instance;
    }

    public boolean put(Context context, String key, boolean value) {
        SharedPreferences settings = context.getSharedPreferences(
                NEWS, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean(key, value);
        // commit writes at once and returns whether the write succeeded.
        return editor.commit();
    }

    public boolean getBoolean(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(
                NEWS, Context.MODE_PRIVATE);
        // A key never stored, or since cleared, reads as false.
        return settings.getBoolean(key, false);
    }

    public boolean clear(Context context, String key) {
        SharedPreferences settings = context.getSharedPreferences(
                NEWS, Context.MODE_PRIVATE);
        // Removes only this key, not the whole file.
        return settings.edit().remove(key).commit();
    }
}
