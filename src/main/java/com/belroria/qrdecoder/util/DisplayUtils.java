/*
 * Reads the screen width and height in pixels from the display metrics of the context's resources.
 */
package com.belroria.qrdecoder.util;

import android.content.Context;

public class DisplayUtils {

    /**
     * In pixels.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * In pixels.
     */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
