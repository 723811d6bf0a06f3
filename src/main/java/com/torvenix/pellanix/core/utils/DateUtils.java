package com.torvenix.pellanix.core.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Dates of the server's activity and sign-in data. */
public final class DateUtils {

    private DateUtils() {
    }

    /**
     * A "yyyy-MM-dd HH:mm:ss" time (a bare "yyyy-MM-dd" is read as its midnight). Missing or
     * unreadable text gives the epoch, so it counts as long past.
     */
    public static Date parseDate(String text) {
        if (text == null) {
            return new Date(0L);
        }
        String pattern = text.trim().length() <= 10 ? "yyyy-MM-dd" : "yyyy-MM-dd HH:mm:ss";
        try {
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(text.trim());
            return date != null ? date : new Date(0L);
        } catch (ParseException e) {
            return new Date(0L);
        }
    }

    /** A sign-in day's date as "MM.dd", e.g. "2026-12-15" gives "12.15"; other text stays as it is. */
    public static String formatMonthDay(String text) {
        if (text == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(text.trim());
            return date != null ? new SimpleDateFormat("MM.dd", Locale.CHINA).format(date) : text;
        } catch (ParseException e) {
            return text;
        }
    }
}
