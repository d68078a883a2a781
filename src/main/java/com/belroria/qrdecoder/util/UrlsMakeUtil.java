/*
 * Picks a server base address from a string-array resource by a 1-based country type and either
 * passes it to Deeper.setBaseHost or returns it. It also loads a country-to-address table from a
 * raw JSON resource, derives an index letter from a country name, and measures the navigation bar.
 * getNavigationBarHeight asks hasNavBar whether the real and usable display sizes differ, and only
 * then reads a platform dimension through getInternalDimensionSize. No state is shared; each
 * method reads from the Context passed in.
 */
package com.belroria.qrdecoder.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.Resources.NotFoundException;
import android.os.Build.VERSION;
import android.os.Build.VERSION_CODES;
import android.provider.Settings.Global;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;

import com.belroria.deeper.Deeper;
import com.belroria.qrdecoder.widgets.pop.PopCountryWindow;
import com.belroria.tbgeneral.R;
import com.torvalio.util.IOUtils;
import com.torvalio.util.LogUtil;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

public class UrlsMakeUtil {
    public static final String COUNTRYURLTYPE = "countryUrlType";
    public static final String COUNTRYSELECTNAME = "countrySelectName";


    /*******  选择baseUrl */

    public static void setBaseHost(Context context, int countryUrlType) {
        String[] stringArray = context.getResources().getStringArray(R.array.urls);
        // countryUrlType is 1-based and only its upper end is clamped. With 3 entries, type 2
        // picks index 1 and type 5 picks the last entry at index 2, while type 0 or below gives a
        // negative index and throws.
        String url = stringArray[Math.min(countryUrlType, stringArray.length) - 1];
        LogUtil.e("选择的 url -----》" + url);
        Deeper.setBaseHost(true, url);
    }

    public static String getBaseHost(Context context, int countryUrlType) {
        String[] stringArray = context.getResources().getStringArray(R.array.urls);
        // Unlike setBaseHost there is no clamping, so any type outside 1 to the array length
        // throws ArrayIndexOutOfBoundsException.
        String url = stringArray[countryUrlType - 1];
        LogUtil.e("选择的 url -----》" + url);
        return url;
    }

    /*******  从 raw/urls 读取国家与地址的对应表，国家名排序 */

    public static PopCountryWindow.UrlDataJH getUrlsData(Context context) {
        List<String> listTemp = new ArrayList<>();
        Map<String, String> hashMapTemp = new HashMap<>();
        PopCountryWindow.UrlDataJH urlDataJH = new PopCountryWindow.UrlDataJH(listTemp, hashMapTemp);
        InputStream inputStream = null;
        try {
            inputStream = context.getResources().openRawResource(R.raw.urls);
            String urlStr = IOUtils.toString(inputStream);
            // The resource must hold one JSON object mapping country names to values that are read
            // as strings.
            JSONObject jsonObject = new JSONObject(urlStr);
            Iterator<String> iterator = jsonObject.keys();
            while (iterator.hasNext()) {
                String next = iterator.next();
                listTemp.add(next);
                hashMapTemp.put(next, jsonObject.optString(next));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                IOUtils.closeQuietly(inputStream);
                // Sorting in finally keeps the name list alphabetical even when parsing stopped
                // early.
                Collections.sort(listTemp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return urlDataJH;
    }


    public static String getSection(String country) {
        if (TextUtils.isEmpty(country)) {
            return "#";
        }
        // Only the first character is tested: "brazil" yields "B", while "1abc" or a non-Latin
        // first letter yields "#", the same bucket used for empty or null input.
        String substring = country.substring(0, 1);
        Pattern pattern = Pattern.compile("[a-zA-Z]");
        Matcher matcher = pattern.matcher(substring);
        if (matcher.matches()) {
            return substring.toUpperCase();
        }
        return "#";
    }


    public static int getNavigationBarHeight(Context context) {
        boolean isPortrait = context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        // The context is cast to Activity, so passing any other Context throws ClassCastException;
        // when no bar is detected the height is 0.
        if (VERSION.SDK_INT >= VERSION_CODES.ICE_CREAM_SANDWICH && hasNavBar((Activity) context)) {
            return getInternalDimensionSize(context, isPortrait ? "navigation_bar_height" : "navigation_bar_height_landscape");
        }
        return 0;
    }

    private static int getInternalDimensionSize(Context context, String key) {
        int result = 0;
        try {
            int resourceId = context.getResources().getIdentifier(key, "dimen", "android");
            if (resourceId > 0) {
                // Rescales the pixel size by the system density over the context density. When
                // both are 3.0, 126 pixels pass through unchanged; with system 3.0 and context 2.0
                // they become 189.
                result = Math.round(
                        context.getResources().getDimensionPixelSize(resourceId)
                                * Resources.getSystem().getDisplayMetrics().density
                                / context.getResources().getDisplayMetrics().density);
            }
        } catch (NotFoundException ignored) {
        }
        return result;
    }

    private static boolean hasNavBar(Activity activity) {
        if ( VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR1
                && Global.getInt(activity.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
            return false;
        } else {
            Display d = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics realDisplayMetrics = new DisplayMetrics();
            if (VERSION.SDK_INT >= VERSION_CODES.JELLY_BEAN_MR1) {
                d.getRealMetrics(realDisplayMetrics);
            }

            // Below API 17 getRealMetrics is not called, so the real sizes stay 0, both
            // differences are negative and the method returns false.
            int realHeight = realDisplayMetrics.heightPixels;
            int realWidth = realDisplayMetrics.widthPixels;
            DisplayMetrics displayMetrics = new DisplayMetrics();
            d.getMetrics(displayMetrics);
            int displayHeight = displayMetrics.heightPixels;
            int displayWidth = displayMetrics.widthPixels;
            // Any shortfall of the usable area against the full screen counts as a bar: real
            // 1080x2340 against usable 1080x2214 returns true.
            return realWidth - displayWidth > 0 || realHeight - displayHeight > 0;
        }
    }
}
