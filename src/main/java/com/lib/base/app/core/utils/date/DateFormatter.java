package com.lib.base.app.core.utils.date;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Formats a time in milliseconds as yyyy-MM-dd HH:mm:ss. */
public final class DateFormatter {
    private DateFormatter() {
    }

    public static String getDateFormatter(long timeMillis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(timeMillis));
    }
}
