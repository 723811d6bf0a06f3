// Stand-in for MaterialCalendarView 2.x (com.prolificinteractive.materialcalendarview, not served;
// the served 1.x uses java.util.Date): MaterialCalendarView, one month at a time (arrows move between
// months within the allowed range), days marked by decorators, a tap selects a day and tells the
// listener.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;

import java.util.ArrayList;
import java.util.List;

public class MaterialCalendarView extends LinearLayout {
    /**
     * The weekday labels are fixed and the week always starts on Sunday in this stub. The library
     * by default takes the first day of the week and the weekday names from the device locale.
     */
    private static final String[] WEEKDAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final TextView title;
    private final TextView previous;
    private final TextView next;
    private final LinearLayout grid;
    private CalendarDay minDate;
    private CalendarDay maxDate;
    private CalendarDay selectedDate;
    private LocalDate shownMonth = LocalDate.now().withDayOfMonth(1);
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        previous = cell("‹");
        next = cell("›");
        title = cell("");
        // Months change only through these arrow taps here. The library's calendar also pages
        // between months by swiping.
        previous.setOnClickListener(v -> showMonth(shownMonth.minusMonths(1)));
        next.setOnClickListener(v -> showMonth(shownMonth.plusMonths(1)));
        header.addView(previous, new LayoutParams(0, dp(44), 1f));
        header.addView(title, new LayoutParams(0, dp(44), 5f));
        header.addView(next, new LayoutParams(0, dp(44), 1f));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        LinearLayout weekdays = new LinearLayout(context);
        for (String weekday : WEEKDAYS) {
            TextView label = cell(weekday);
            label.setTextColor(Color.GRAY);
            weekdays.addView(label, new LayoutParams(0, dp(32), 1f));
        }
        addView(weekdays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        render();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private TextView cell(String text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(15);
        view.setTextColor(Color.parseColor("#333333"));
        return view;
    }

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator != null) {
            decorators.add(decorator);
            render();
        }
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public State state() {
        return new State(minDate, maxDate);
    }

    private void showMonth(LocalDate month) {
        LocalDate first = month.withDayOfMonth(1);
        if (minDate != null && first.isBefore(minDate.getDate().withDayOfMonth(1))) {
            return;
        }
        if (maxDate != null && first.isAfter(maxDate.getDate().withDayOfMonth(1))) {
            return;
        }
        shownMonth = first;
        render();
    }

    private void render() {
        // The title uses a fixed year-and-month pattern in this stub. The library formats it with
        // a locale-based title formatter that can be replaced.
        title.setText(shownMonth.getYear() + "年" + shownMonth.getMonthValue() + "月");
        previous.setEnabled(minDate == null || shownMonth.isAfter(minDate.getDate().withDayOfMonth(1)));
        next.setEnabled(maxDate == null || shownMonth.isBefore(maxDate.getDate().withDayOfMonth(1)));
        previous.setTextColor(previous.isEnabled() ? Color.parseColor("#333333") : Color.LTGRAY);
        next.setTextColor(next.isEnabled() ? Color.parseColor("#333333") : Color.LTGRAY);
        grid.removeAllViews();
        int leading = shownMonth.getDayOfWeek().getValue() % 7; // Sunday first
        int days = shownMonth.lengthOfMonth();
        int cells = ((leading + days + 6) / 7) * 7;
        LinearLayout row = null;
        for (int i = 0; i < cells; i++) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                grid.addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, dp(44)));
            }
            int dayOfMonth = i - leading + 1;
            TextView view = cell("");
            view.setPadding(0, 0, 0, dp(6));
            if (dayOfMonth >= 1 && dayOfMonth <= days) {
                bindDay(view, CalendarDay.from(shownMonth.withDayOfMonth(dayOfMonth)));
            }
            row.addView(view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
    }

    private void bindDay(TextView view, final CalendarDay day) {
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                decorator.decorate(facade);
            }
        }
        SpannableString text = new SpannableString(String.valueOf(day.getDay()));
        for (Object span : facade.getSpans()) {
            text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(text);
        boolean enabled = !facade.areDaysDisabled() && day.isInRange(minDate, maxDate);
        view.setEnabled(enabled);
        if (!enabled) {
            view.setTextColor(Color.LTGRAY);
            return;
        }
        if (day.equals(selectedDate)) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            // The selection circle has a fixed colour here. The library draws it in the theme's
            // accent colour unless a selection colour is set.
            circle.setColor(Color.parseColor("#FF7A1A"));
            view.setBackground(circle);
            view.setTextColor(Color.WHITE);
        }
        view.setOnClickListener(v -> {
            selectedDate = day;
            render();
            if (listener != null) {
                listener.onDateSelected(this, day, true);
            }
        });
    }

    private void applyRange(CalendarDay min, CalendarDay max) {
        minDate = min;
        maxDate = max;
        if (selectedDate != null && !selectedDate.isInRange(minDate, maxDate)) {
            selectedDate = null;
        }
        LocalDate month = shownMonth;
        if (minDate != null && month.isBefore(minDate.getDate().withDayOfMonth(1))) {
            month = minDate.getDate().withDayOfMonth(1);
        }
        if (maxDate != null && month.isAfter(maxDate.getDate().withDayOfMonth(1))) {
            month = maxDate.getDate().withDayOfMonth(1);
        }
        shownMonth = month;
        render();
    }

    /** The calendar's settings (its date range). */
    public class State {
        private final CalendarDay minimumDate;
        private final CalendarDay maximumDate;

        State(CalendarDay minimumDate, CalendarDay maximumDate) {
            this.minimumDate = minimumDate;
            this.maximumDate = maximumDate;
        }

        public StateBuilder edit() {
            return new StateBuilder(minimumDate, maximumDate);
        }
    }

    public class StateBuilder {
        private CalendarDay minimumDate;
        private CalendarDay maximumDate;

        StateBuilder(CalendarDay minimumDate, CalendarDay maximumDate) {
            this.minimumDate = minimumDate;
            this.maximumDate = maximumDate;
        }

        public StateBuilder setMinimumDate(LocalDate date) {
            return setMinimumDate(CalendarDay.from(date));
        }

        public StateBuilder setMinimumDate(CalendarDay day) {
            minimumDate = day;
            return this;
        }

        public StateBuilder setMaximumDate(LocalDate date) {
            return setMaximumDate(CalendarDay.from(date));
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            maximumDate = day;
            return this;
        }

        public void commit() {
            applyRange(minimumDate, maximumDate);
        }
    }
}
