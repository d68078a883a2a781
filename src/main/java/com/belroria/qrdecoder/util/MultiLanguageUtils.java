package com.belroria.qrdecoder.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.belroria.deeper.Deeper;
import com.belroria.tbgeneral.R;

import java.util.Locale;

public class MultiLanguageUtils {

    /**
     * The locale the app's resources are shown in.
     */
    public static Locale getAppLocale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }

    /**
     * Sets the locale of the context's and the application's resources to the language chosen in
     * SP_LANGUAGE (none chosen: the system's stays), and the language sent to the server.
     */
    public static void applyStoredLanguage(Context context) {
        String language = (String) SPUtils.get(context, Constants.SP_LANGUAGE, "");
        if (!language.isEmpty()) {
            Locale locale = new Locale(language);
            for (Resources res : new Resources[]{context.getResources(), context.getApplicationContext().getResources()}) {
                Configuration config = res.getConfiguration();
                config.setLocale(locale);
                res.updateConfiguration(config, res.getDisplayMetrics());
            }
        }
        Deeper.Lan = context.getString(R.string.Lan);
    }
}
