package com.belroria.qrdecoder.util;

import android.content.Context;

import java.util.Locale;

public class MultiLanguageUtils {

    /**
     * The locale the app's resources are shown in.
     */
    public static Locale getAppLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
