package app.calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.threeten.bp.format.DateTimeFormatter;

public class MonthTitleFormatter implements  TitleFormatter{

    public final DateTimeFormatter formatter;

    public MonthTitleFormatter() {
        // Unlike DefaultDayFormatter, no locale is passed when the default formatter is built.
        this(DateTimeFormatter.ofPattern(TitleFormatter.MONTH_PATTERN));
    }

    public MonthTitleFormatter(DateTimeFormatter formatter) {
        // Not checked for null; a null only fails when format is called.
        this.formatter = formatter;
    }

    /**
     * @param day {@linkplain CalendarDay} to format
     * @return the correct representation of {@code day}'s month
     */
    @Override
    public CharSequence format(CalendarDay day) {
        return formatter.format(day.getDate());
    }
}
