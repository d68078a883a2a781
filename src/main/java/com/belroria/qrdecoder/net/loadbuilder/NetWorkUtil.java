/*
 * Asks the system ConnectivityManager for the active network and reports whether that network is
 * currently connected.
 */
package com.belroria.qrdecoder.net.loadbuilder;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkUtil {

    /**
     * True when a network is connected.
     */
    public static boolean networkCanUse(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // When there is no active network, the info is null and the result is false rather than a
        // NullPointerException.
        return info != null && info.isConnected();
    }
}
