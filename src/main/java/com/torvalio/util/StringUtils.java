/*
 * Reads text from string resources and text widgets, and tests strings for content.
 */
package com.torvalio.util;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

public class StringUtils {

    public static String getStringByKey(int resId, Context context) {
        return context.getResources().getString(resId);
    }

    /**
     * The typed text without leading or trailing blanks.
     */
    public static String getEditTextText(EditText editText) {
        return editText.getText().toString().trim();
    }

    public static String getTextViewText(TextView textView) {
        // Trimmed like getEditTextText, so text of only spaces gives an empty string.
        return textView.getText().toString().trim();
    }

    public static boolean isEmpty(String str) {
        // Unlike isValid, blanks count as content here: "  " is not empty, yet it is not valid.
        return str == null || str.length() == 0;
    }

    /**
     * False for null, empty or blank text.
     */
    public static boolean isValid(String str) {
        return str != null && str.trim().length() > 0;
    }
}
