/*
 * Formats a CalendarDay's day of month through a DateTimeFormatter. By default this uses pattern
 * "d", so the 5th yields "5" with no leading zero.
 */
package app.calendar.format;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import androidx.annotation.NonNull;

import java.util.Locale;

import org.threeten.bp.format.DateTimeFormatter;

@SuppressWarnings("SpellCheckingInspection")
public class DefaultDayFormatter implements DayFormatter {

  public final DateTimeFormatter formatter;

  public DefaultDayFormatter() {
    // The default locale is read once here, so a later change of locale does not affect this
    // instance.
    this(DateTimeFormatter.ofPattern(DAY_PATTERN, Locale.getDefault()));
  }

  /**
   *  @param formatter providing day number format
   */
  public DefaultDayFormatter(@NonNull DateTimeFormatter formatter) {
    this.formatter = formatter;
  }

  @NonNull
  @Override
  public String format(@NonNull CalendarDay day) {
    return formatter.format(day.getDate());
  }
}
