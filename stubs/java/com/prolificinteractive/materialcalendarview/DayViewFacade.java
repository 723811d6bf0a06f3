// Stand-in for MaterialCalendarView 2.x (com.prolificinteractive.materialcalendarview, not served;): DayViewFacade, what a decorator may change on a day cell.
package com.prolificinteractive.materialcalendarview;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DayViewFacade {
    private final List<Object> spans = new ArrayList<>();
    private boolean daysDisabled;

    DayViewFacade() {
    }

    /** A span (colour, dot...) over the day's number. */
    public void addSpan(Object span) {
        if (span != null) {
            spans.add(span);
        }
    }

    /** Whether the day can not be chosen. */
    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
    }

    List<Object> getSpans() {
        return Collections.unmodifiableList(spans);
    }

    boolean areDaysDisabled() {
        return daysDisabled;
    }
}
