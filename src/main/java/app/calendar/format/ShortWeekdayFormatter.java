package app.calendar.format;

import java.util.Locale;

import s.g.a.d_2;
import s.g.a.w.o_2;

@SuppressWarnings("SpellCheckingInspection")
public final class ShortWeekdayFormatter implements WeekdayFormatter {
  @Override
  public CharSequence format(d_2 day) {
    // The default locale is read on every call, so a locale change applies to the next label.
    return day.a(o_2.SHORT, Locale.getDefault());
  }
}
