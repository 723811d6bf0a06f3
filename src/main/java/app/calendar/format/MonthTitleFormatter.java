package app.calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import s.g.a.w.c_2;

public class MonthTitleFormatter implements  TitleFormatter{

    public final c_2 formatter;

    public MonthTitleFormatter() {
        // Unlike DefaultDayFormatter, no locale is passed when the default formatter is built.
        this(c_2.a(TitleFormatter.MONTH_PATTERN));
    }

    public MonthTitleFormatter(c_2 formatter) {
        // Not checked for null; a null only fails when format is called.
        this.formatter = formatter;
    }

    /**
     * @param day {@linkplain CalendarDay} to format
     * @return the correct representation of {@code day}'s month
     */
    @Override
    public CharSequence format(CalendarDay day) {
        return formatter.a(day.a());
    }
}
