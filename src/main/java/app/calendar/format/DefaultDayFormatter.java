package app.calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import androidx.annotation.NonNull;

import java.util.Locale;

import s.g.a.w.c_2;

@SuppressWarnings("SpellCheckingInspection")
public class DefaultDayFormatter implements DayFormatter {

  public final c_2 formatter;

  public DefaultDayFormatter() {
    // The locale is captured once here, so later default-locale changes don't reach this instance.
    this(c_2.a(DAY_PATTERN, Locale.getDefault()));
  }

  /**
   *  @param formatter providing day number format
   */
  public DefaultDayFormatter(@NonNull c_2 formatter) {
    // Not checked for null; a null only fails when format is called.
    this.formatter = formatter;
  }

  @NonNull
  @Override
  public String format(@NonNull CalendarDay day) {
    return formatter.a(day.a());
  }
}
