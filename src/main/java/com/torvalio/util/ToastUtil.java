/*
 * Shows short toasts, either from a string on any thread or from a string resource with a given
 * context.
 */
package com.torvalio.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.torvalio.application.BaseApplication;

public class ToastUtil {

    /**
     * Shown with the application context; calls from other threads are posted to the main thread.
     */
    public static void showStringToast(final String msg) {
        // Comparing loopers tells whether the caller is on the main thread, where the toast can be
        // shown at once.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(BaseApplication.context, msg, Toast.LENGTH_SHORT).show();
            return;
        }
        // A Handler on the main looper queues the toast to run there; msg is final so the Runnable
        // can capture it.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(BaseApplication.context, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void showToast(int resId, Context context) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }
}
