package com.belroria.deeper;

import android.content.SharedPreferences;

import com.belroria.tbgeneral.R;
import com.google.gson.Gson;
import com.shizhefei.db.DBExecutor;
import com.torvalio.application.BaseApplication;

public class Deeper extends BaseApplication {
    public static final String VInfo = "v1/";
    public static String Lan = "";
    public static Gson gson = new Gson();

    private static final String USER_BASE = "userBaseHost";
    private static final String MAIN_BASE = "mainBaseHost";
    /** Base of the account server, picked with the country; the gateway is on it too. */
    private static String userBase;
    /** Base of the data server (UrlInfo's requests). */
    private static String mainBase;

    @Override
    public void onCreate() {
        super.onCreate();
        String first = getResources().getStringArray(R.array.urls)[0];
        userBase = preferences.getString(USER_BASE, first);
        mainBase = preferences.getString(MAIN_BASE, userBase);
    }

    @Override
    public void initDB() {
        dbExecutor = new DBExecutor(this, "deeper.db");
    }

    public static String getVersionName() {
        return versionName;
    }

    /**
     * user true: the country the user picked, which moves every host. user false: the server the
     * gateway named for a device, which moves only the data server. Both are kept across restarts.
     */
    public static void setBaseHost(boolean user, String url) {
        SharedPreferences.Editor editor = preferences.edit();
        if (user) {
            userBase = url;
            editor.putString(USER_BASE, url);
        }
        mainBase = url;
        editor.putString(MAIN_BASE, url).commit();
    }

    public static String getMainHost() {
        return mainBase;
    }

    public static String getUserHost() {
        return userBase.substring(0, userBase.length() - 1);
    }

    public static String getGetwayHost() {
        return userBase + "gateway/";
    }
}
