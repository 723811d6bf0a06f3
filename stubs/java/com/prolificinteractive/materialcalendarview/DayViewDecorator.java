// Stand-in for MaterialCalendarView 2.x (com.prolificinteractive.materialcalendarview, not served;): DayViewDecorator, which marks some days.
package com.prolificinteractive.materialcalendarview;

public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
