/*
 * Holds two string key constants, one for language and one for country.
 */
package com.belroria.qrdecoder.util;

public class Constants {


    public static final String SP_LANGUAGE = "SP_LANGUAGE";
    public static final String SP_COUNTRY = "SP_COUNTRY";
}
