/*
 * Parses date-time strings with SimpleDateFormat and either returns epoch milliseconds or
 * reformats them into shorter display patterns. Each call builds its own formatters, so no
 * formatter instance is shared between threads. On a ParseException each method prints the stack
 * trace and falls back to the current time instead of failing.
 */
package com.zenvavex.httpclient.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateFormatUtil {
    /**
     * Parsing uses the default time zone and locale.
     */
    public static long dateStr2TimeInMillis(String pattern, String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return new Date().getTime();
        }
        return date.getTime();
    }

    /**
     * Expects yyyy-MM-dd HH:mm:ss input and keeps hour and minute, so hour 14 minute 5 becomes
     * 14:05.
     */
    public static String dateStr2HHmm(String dateStr) {
        final String pattern = "yyyy-MM-dd HH:mm:ss";
        final String newPattern = "HH:mm";

        SimpleDateFormat format = new SimpleDateFormat(pattern);
        SimpleDateFormat newFormat = new SimpleDateFormat(newPattern);

        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return newFormat.format(new Date());
        }
        return newFormat.format(date);
    }

    public static String dateStr2MMddHHmm(String dateStr) {
        final String pattern = "yyyy-MM-dd HH:mm:ss";
        final String newPattern = "MM-dd HH:mm";
        return dateStr2DateStr(dateStr, pattern, newPattern);
    }

    private static String dateStr2DateStr(String dateStr, String oldPattern, String newPattern) {
        SimpleDateFormat format = new SimpleDateFormat(oldPattern);
        SimpleDateFormat newFormat = new SimpleDateFormat(newPattern);

        Date date = null;
        try {
            date = format.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
            return newFormat.format(new Date());
        }
        return newFormat.format(date);
    }
}
