// Stand-in for MaterialCalendarView 2.x (com.prolificinteractive.materialcalendarview, not served; the served 1.x
// uses java.util.Date): CalendarDay, one day (a threetenbp LocalDate).
package com.prolificinteractive.materialcalendarview;

import org.threeten.bp.LocalDate;

public final class CalendarDay {
    private final LocalDate date;

    private CalendarDay(LocalDate date) {
        this.date = date;
    }

    public static CalendarDay today() {
        return from(LocalDate.now());
    }

    public static CalendarDay from(LocalDate date) {
        return date == null ? null : new CalendarDay(date);
    }

    public LocalDate getDate() {
        return date;
    }

    public int getYear() {
        return date.getYear();
    }

    /** Month of the year, 1 to 12. */
    public int getMonth() {
        return date.getMonthValue();
    }

    public int getDay() {
        return date.getDayOfMonth();
    }

    public boolean isBefore(CalendarDay other) {
        return date.isBefore(other.date);
    }

    public boolean isAfter(CalendarDay other) {
        return date.isAfter(other.date);
    }

    /** Whether this day lies in [minDate, maxDate] (a null bound is open). */
    public boolean isInRange(CalendarDay minDate, CalendarDay maxDate) {
        return !(minDate != null && isBefore(minDate)) && !(maxDate != null && isAfter(maxDate));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CalendarDay && date.equals(((CalendarDay) o).date);
    }

    @Override
    public int hashCode() {
        return date.hashCode();
    }

    @Override
    public String toString() {
        return "CalendarDay{" + date + "}";
    }
}
