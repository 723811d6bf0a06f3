package app.calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

/**
 * Interface for formatting month labels in {@linkplain MaterialCalendarView}.
 */
@SuppressWarnings("SpellCheckingInspection")
public interface TitleFormatter {
    String MONTH_PATTERN = "LLLL yyyy";
    /**
     * Shared default built from MONTH_PATTERN, created once when this interface is initialized.
     */
    TitleFormatter DEFAULT = new MonthTitleFormatter();

    /**
     * @param day {@linkplain CalendarDay} to format
     * @return formatted month label from {@code day}
     */
    CharSequence format(CalendarDay day);
}
