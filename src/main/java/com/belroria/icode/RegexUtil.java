/*
 * Static checks of whole strings against fixed patterns. Each call compiles its pattern again and
 * answers false instead of throwing.
 */
package com.belroria.icode;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegexUtil {

    /**
     * String is icode?
     */
    public static boolean isiCode(String source) {
        // Exactly 16 characters; only the character set is checked here.
        return check(source, "^[A-Za-z0-9-]{16}$");
    }

    /**
     * 检查是否为数字
     * 
     * @return true: 是数字，false: 非数字
     */
    public static boolean isAllNum(String source) {
        return check(source, "^[0-9]+$");
    }

    /**
     * String is serial number
     */
    public static boolean isVtltSerial(String source) {
        return check(source, "^[A-Za-z0-9]{8,12}$");
    }

    /**
     * String is tripleDES key.
     */
    public static boolean isTripleDESKey(String source) {
        return check(source, "^[A-Za-z0-9_]{24}$");
    }

    private static boolean check(String source, String regex) {
        try {
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(source);
            return matcher.matches();
        } catch (Exception e) {
            return false;
        }
    }
}
