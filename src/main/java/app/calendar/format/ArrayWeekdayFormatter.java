/*
 * Maps each weekday to a label the caller supplies, by its position in a seven-element array.
 */
package app.calendar.format;

import org.threeten.bp.DayOfWeek;

@SuppressWarnings("SpellCheckingInspection")
public class ArrayWeekdayFormatter implements WeekdayFormatter {
  public final CharSequence[] titles;

  public ArrayWeekdayFormatter(CharSequence[] weekDayLabels) {
    if (weekDayLabels == null) {
      throw new IllegalArgumentException("Cannot be null");
    }
    if (weekDayLabels.length != 7) {
      throw new IllegalArgumentException("Array must contain exactly 7 elements");
    }
    this.titles = weekDayLabels;
  }

  @Override
  public CharSequence format(DayOfWeek day) {
    // DayOfWeek values run from 1 for Monday to 7 for Sunday, so titles[0] holds Monday's label
    // and titles[6] holds Sunday's.
    return titles[day.getValue() - 1];
  }
}
