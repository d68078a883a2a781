package com.jiongbull.jlog;

import android.util.Log;

/**
 * Stand-in for JLog, which no registry serves: only the members this app calls, written to
 * android.util.Log.
 */
public class JLog {
    private static final String TAG = "JLog";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
