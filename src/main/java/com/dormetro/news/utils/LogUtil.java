package com.dormetro.news.utils;

import android.util.Log;

import com.dormetro.news.BuildConfig;

/**
 * Debug logging that is silent in release builds.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        if (BuildConfig.DEBUG) {
            Log.d(tag, msg);
        }
    }
}
