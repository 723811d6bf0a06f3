package app.calendar.format;

import org.threeten.bp.DayOfWeek;

/**
 * Interface for formatting weekday labels in {@linkplain MaterialCalendarView}
 */
public interface WeekdayFormatter {
    /**
     * One shared instance; it has no fields, so all callers can use it.
     */
    WeekdayFormatter DEFAULT = new ShortWeekdayFormatter();

    /**
     * @param day the weekday to format
     * @return formatted weekday label, ex: "Mon"
     */
    CharSequence format(DayOfWeek day);
}
