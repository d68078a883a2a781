package com.torvalio.util;

import android.os.Bundle;

public class BundleUtil {

    /**
     * Null when the bundle is null or lacks the key.
     */
    public static String getStringFormBundle(Bundle bundle, String key) {
        return bundle == null ? null : bundle.getString(key);
    }

    /**
     * The default when the bundle is null or lacks the key.
     */
    public static int getIntFormBundle(Bundle bundle, String key, int defaultValue) {
        return bundle == null ? defaultValue : bundle.getInt(key, defaultValue);
    }
}
