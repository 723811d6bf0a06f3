/*
 * Wraps the platform DatePickerDialog. The Builder holds the context, the listener and optional
 * button colors, and build hands it to TimePickerView. Each show call creates a new dialog that
 * starts on today and allows no later day. On confirm, the picked year, month and day become a
 * Date at midnight local time, which goes to the listener together with the DatePicker view.
 */
package com.torvenix.pellanix.basecommons.widget.picker;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import java.util.Calendar;
import java.util.Date;

/**
 * A date picker shown as a dialog: the picked day goes to the listener when the user confirms.
 * Built with {@link Builder}.
 */
public class TimePickerView {

    /** Which fields the picker offers. */
    public enum Type {
        YEAR_MONTH_DAY
    }

    /** Gets the picked date and the picker view. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    private final Builder builder;

    private TimePickerView(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(builder.context, (view, year, month, dayOfMonth) -> {
            Calendar picked = Calendar.getInstance();
            // Clearing zeroes the time fields, so the Date is the start of the picked day and
            // carries none of the current time.
            picked.clear();
            // month is zero-based on both sides, as Calendar expects.
            picked.set(year, month, dayOfMonth);
            if (builder.listener != null) {
                builder.listener.onTimeSelect(picked.getTime(), view);
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // The current moment is the upper bound, so future days cannot be picked.
        dialog.getDatePicker().setMaxDate(today.getTimeInMillis());
        // The dialog's buttons exist only once it is shown, so the colors are applied here.
        dialog.setOnShowListener(shown -> {
            Button submit = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
            Button cancel = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
            if (submit != null && builder.submitColor != null) submit.setTextColor(builder.submitColor);
            if (cancel != null && builder.cancelColor != null) cancel.setTextColor(builder.cancelColor);
        });
        dialog.show();
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        /**
         * Boxed so that null means not set; the theme's colors then stay.
         */
        private Integer cancelColor;
        private Integer submitColor;
        private Type type = Type.YEAR_MONTH_DAY;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setCancelColor(int color) {
            this.cancelColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            this.submitColor = color;
            return this;
        }

        public Builder setType(Type type) {
            this.type = type;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }
}
