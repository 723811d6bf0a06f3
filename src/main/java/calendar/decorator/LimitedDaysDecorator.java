/*
 * Disables every calendar day outside a window. The window runs from the day the decorator is
 * built through daysAhead days later, and both ends are included. This decorator leaves days
 * inside the window untouched.
 */
package calendar.decorator;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class LimitedDaysDecorator implements DayViewDecorator {

    public final int daysAhead;
    @NotNull
    public final CalendarDay today;

    public LimitedDaysDecorator(int daysAhead) {
        // Today is read only once, so the window stays anchored to the construction day even if
        // the calendar stays open past midnight.
        CalendarDay today = CalendarDay.today();
        Intrinsics.checkNotNullExpressionValue(today, "today()");
        this.today = today;
        this.daysAhead = daysAhead;
    }

    @Override
    public boolean shouldDecorate(@NotNull CalendarDay day) {
        Intrinsics.checkNotNullParameter(day, "day");
        boolean isBeforeToday = day.isBefore(this.today);
        // upper bound: today's date advanced by daysAhead
        CalendarDay lastEnabledDay = CalendarDay.from((this.today.getDate()).plusDays((long) this.daysAhead));
        // With daysAhead 7, days D to D+7 stay enabled, eight days in all. With a negative
        // daysAhead, the upper bound falls before today and every day is disabled.
        return isBeforeToday || day.isAfter(lastEnabledDay);
    }

    @Override
    public void decorate(@NotNull DayViewFacade view) {
        Intrinsics.checkNotNullParameter(view, "view");
        view.setDaysDisabled(true);
    }
}
