package app.calendar.format;

import android.text.SpannableStringBuilder;

import com.prolificinteractive.materialcalendarview.CalendarDay;

@SuppressWarnings("SpellCheckingInspection")
public class ArrayLabelFormatter implements TitleFormatter {

  public final CharSequence[] titles;

  /**
   * Constructs the formatter with a  CharSequence[] of desired month names
   *
   * @param monthLabels CharSequence array with the elements being the month labels. Must be at least 12 elements long
   */
  public ArrayLabelFormatter(CharSequence[] monthLabels) {
    if (monthLabels == null) {
      throw new IllegalArgumentException("Label array cannot be null");
    }
    // Only a minimum length is enforced, and longer arrays are accepted. The array is kept by
    // reference, not copied.
    if (monthLabels.length < 12) {
      throw new IllegalArgumentException("Label array is too short");
    }
    this.titles = monthLabels;
  }

  /**
   * @param day {@linkplain CalendarDay} to format
   * @return the correct representation of {@code day}'s month
   */
  @Override
  public CharSequence format(CalendarDay day) {
    // For example, titles[0] "Jan" with year 2024 gives "Jan 2024". A spannable builder keeps any spans
    // on the label.
    return new SpannableStringBuilder()
        .append(titles[day.getMonth() - 1])
        .append(" ")
        .append(String.valueOf(day.getYear()));
  }

}
