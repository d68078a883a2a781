/*
 * Converts density-independent sizes to pixels and passes screen-width requests on to
 * DisplayUtils.
 */
package com.belroria.qrdecoder.util;

import android.content.Context;

public class ViewUtil {

    /**
     * Rounded to the nearest pixel.
     */
    public static int dipToPx(Context context, float dip) {
        // Adding 0.5 before truncating rounds the result, e.g. 3 dip at density 1.5: 4.5 + 0.5
        // gives 5.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getDisplayWidth(Context context) {
        return DisplayUtils.getScreenWidth(context);
    }
}
