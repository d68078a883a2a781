package com.torvalio.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates are stored as yyyy-MM-dd and shown as MM/dd/yyyy, both in the device's time zone, like
 * the Calendar instances and "today" the callers work with.
 */
public class DateUtil {
    private static final String YMD = "yyyy-MM-dd";
    private static final String MDY = "MM/dd/yyyy";

    public static Date stringToDate(String str, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.US).parse(str);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String dateToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    public static Date parse(String ymd) throws ParseException {
        return new SimpleDateFormat(YMD, Locale.US).parse(ymd);
    }

    /**
     * Null for text that is not yyyy-MM-dd.
     */
    public static Date getYMDDate(String ymd) {
        return stringToDate(ymd, YMD);
    }

    public static String getStringYMD(Date date) {
        return dateToString(date, YMD);
    }

    public static String getMDY(long time) {
        return dateToString(new Date(time), MDY);
    }

    /**
     * Text that is not MM/dd/yyyy (such as an empty field) gives the current date.
     */
    public static Date getMDYDate(String mdy) {
        Date date = stringToDate(mdy, MDY);
        return date == null ? new Date() : date;
    }

    /**
     * "2024-03-05" gives "03/05/2024". Anything that is not yyyy-MM-dd (null, "--") is returned
     * as is.
     */
    public static String covertAmerican(String ymd) {
        try {
            return dateToString(parse(ymd), MDY);
        } catch (Exception e) {
            return ymd;
        }
    }

    /**
     * The stored name is "given,first"; it is shown as "given first".
     */
    public static String getNameText(String name) {
        return name == null ? "" : name.replace(",", " ");
    }

    /**
     * Whole years from the date until today, e.g. the age for a birthday.
     */
    public static String getJLDQYear(Date date) {
        Calendar now = Calendar.getInstance();
        Calendar from = Calendar.getInstance();
        from.setTime(date);
        int years = now.get(Calendar.YEAR) - from.get(Calendar.YEAR);
        if (now.get(Calendar.MONTH) < from.get(Calendar.MONTH)
                || (now.get(Calendar.MONTH) == from.get(Calendar.MONTH)
                && now.get(Calendar.DAY_OF_MONTH) < from.get(Calendar.DAY_OF_MONTH))) {
            years--;
        }
        return String.valueOf(years);
    }
}
