/*
 * Checks whether the whole text matches Android's email address pattern.
 */
package com.torvalio.util;

import android.util.Patterns;

public class EmailUtil {

    public static boolean isEmail(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }
}
