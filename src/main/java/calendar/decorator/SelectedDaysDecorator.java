/*
 * Adds a dot in one color to each day in a fixed set of days. The set is copied at construction
 * and is only looked up after that.
 */
package calendar.decorator;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Collection;
import java.util.HashSet;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SelectedDaysDecorator implements DayViewDecorator {

    public final int highlightColor;
    @NotNull
    public final HashSet<CalendarDay> selectedDays;

    public SelectedDaysDecorator(int highlightColor, @Nullable Collection<CalendarDay> dates) {
        this.highlightColor = highlightColor;
        // Because the dates are copied, later changes to the caller's collection don't change
        // which days get a dot. A null collection yields an empty set, so no day is marked, and
        // duplicate days collapse into one entry.
        this.selectedDays = dates == null ? new HashSet<>() : new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(@NotNull CalendarDay day) {
        Intrinsics.checkNotNullParameter(day, "day");
        // Lookup uses CalendarDay equality, so a day matches by its date rather than by object
        // identity.
        return this.selectedDays.contains(day);
    }

    @Override
    public void decorate(@NotNull DayViewFacade view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // 5.0f is the dot radius, and the color is the int passed to the constructor.
        view.addSpan(new DotSpan(5.0f, this.highlightColor));
    }
}
