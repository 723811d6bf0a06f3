/*
 * Labels each weekday with its short display name in the default locale, read on each call, such
 * as "Mon" in English.
 */
package app.calendar.format;

import java.util.Locale;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.format.TextStyle;

@SuppressWarnings("SpellCheckingInspection")
public final class ShortWeekdayFormatter implements WeekdayFormatter {
  @Override
  public CharSequence format(DayOfWeek day) {
    return day.getDisplayName(TextStyle.SHORT, Locale.getDefault());
  }
}
