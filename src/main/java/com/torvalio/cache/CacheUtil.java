package com.torvalio.cache;

import android.content.Context;
import android.content.SharedPreferences;

import com.torvalio.application.BaseApplication;

/**
 * Keeps response texts by key (the request URL) in a preferences file of their own, so they
 * survive a restart.
 */
public class CacheUtil {
    private static final String CACHE_NAME = "cache_data";

    private static SharedPreferences getPreferences() {
        return BaseApplication.context.getSharedPreferences(CACHE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveString(String key, String value) {
        getPreferences().edit().putString(key, value).apply();
    }

    /**
     * Null when nothing is stored under the key.
     */
    public static String getStringByKey(String key) {
        return getPreferences().getString(key, null);
    }
}
