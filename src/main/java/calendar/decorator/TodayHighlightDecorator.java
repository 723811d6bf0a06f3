/*
 * Colors the text of the current day blue. Which day counts as current is fixed when the decorator
 * is built.
 */
package calendar.decorator;

import android.content.Context;
import android.graphics.Color;
import android.text.style.ForegroundColorSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TodayHighlightDecorator implements DayViewDecorator {

    /**
     * Stored without a null check. shouldDecorate treats a null value as meaning no day is
     * decorated.
     */
    @Nullable
    public final CalendarDay today;
    @NotNull
    public final Context context;

    public TodayHighlightDecorator(@NotNull Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        CalendarDay today = CalendarDay.today();
        this.today = today;
        this.context = context;
    }

    @Override
    public boolean shouldDecorate(@NotNull CalendarDay day) {
        Intrinsics.checkNotNullParameter(day, "day");
        // areEqual compares by value, so any CalendarDay for the same date matches, not only the
        // instance captured at construction.
        return this.today != null && Intrinsics.areEqual(day, this.today);
    }

    @Override
    public void decorate(@NotNull DayViewFacade view) {
        Intrinsics.checkNotNullParameter(view, "view");

        // Only a text color span is added, so the day's enabled state is left alone.
        view.addSpan(new ForegroundColorSpan(Color.BLUE));
    }
}
