package app.calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import androidx.annotation.NonNull;

/**
 * Format the number of days for {@linkplain CalendarDay}s.
 */
@SuppressWarnings("SpellCheckingInspection")
public interface DayFormatter {
  String DAY_PATTERN = "d";

  /**
   * One shared instance, built when this interface is first initialized, so its locale is fixed
   * from then on.
   */
  DayFormatter DEFAULT = new DefaultDayFormatter();

  /**
   * Format the number of a {@linkplain CalendarDay}
   *
   * @param day day to format
   * @return string representation of the day number
   */
  @NonNull
  String format(@NonNull CalendarDay day);
}
