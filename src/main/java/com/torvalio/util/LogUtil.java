package com.torvalio.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "LogUtil";

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Long messages are split by the app's chunked logger.
     */
    public static void e(String msg) {
        com.belroria.qrdecoder.util.LogUtil.loge(TAG, msg);
    }

    public static void e(String tag, String msg, Throwable tr) {
        Log.e(tag, msg, tr);
    }
}
