package com.torvalio.util;

import android.widget.TextView;

/**
 * Puts a string into a TextView, replacing its current text.
 */
public class TextViewUtils {

    public static void setText(TextView textView, String text) {
        textView.setText(text);
    }
}
