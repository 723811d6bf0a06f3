package app.ui.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Times of posts and comments as the lists show them: "刚刚", "5分钟前", "3小时前", "2天前", and the
 * date for anything older than a week. Server times come as "yyyy-MM-dd HH:mm:ss" or as epoch
 * milliseconds.
 */
public final class DateUtils {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    private DateUtils() {
    }

    /** The time in milliseconds, or 0 when the text is neither a date-time nor a number. */
    public static long parseTime(String time) {
        if (TextUtils.isEmpty(time)) {
            return 0L;
        }
        String text = time.trim();
        if (TextUtils.isDigitsOnly(text)) {
            long value = Long.parseLong(text);
            // ten digits are seconds
            return text.length() <= 10 ? value * 1000L : value;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        for (String pattern : patterns) {
            try {
                Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
                if (date != null) {
                    return date.getTime();
                }
            } catch (ParseException ignored) {
                // try the next pattern
            }
        }
        return 0L;
    }

    public static String toFriendlyTime(long millis) {
        if (millis <= 0) {
            return "";
        }
        long diff = System.currentTimeMillis() - millis;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 7 * DAY) {
            return diff / DAY + "天前";
        }
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(millis));
    }

    public static String formatTime(long millis) {
        return toFriendlyTime(millis);
    }

    /** An unreadable time is shown as it came. */
    public static String formatTime(String time) {
        long millis = parseTime(time);
        return millis > 0 ? toFriendlyTime(millis) : (time == null ? "" : time);
    }

    public static String formatDate(Date date) {
        return date == null ? "" : toFriendlyTime(date.getTime());
    }

    public static String formatDate(String time) {
        return formatTime(time);
    }
}
