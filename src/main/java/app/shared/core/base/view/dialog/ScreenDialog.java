/*
 * Builds a date-range dialog entirely in code: a vertical white panel with a title, a start
 * DatePicker, an end DatePicker and a confirm button. Tapping confirm formats both pickers, posts
 * them together and then dismisses the dialog. show positions the window before the dialog
 * appears, so the panel spans the screen width and starts just below the anchor view.
 */
package app.shared.core.base.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.pellanix.basecommons.bean.DateBean;

import org.greenrobot.eventbus.EventBus;

import java.util.Locale;

/**
 * The date filter of a record list: a start and an end date, shown below the anchor view. The
 * chosen range is posted as a DateBean (yyyy-MM-dd) on the default EventBus.
 */
public class ScreenDialog extends Dialog {
    /**
     * May be null, in which case show adds no offset below an anchor.
     */
    private final View anchor;
    private final TextView titleView;
    private final DatePicker startPicker;
    private final DatePicker endPicker;

    public ScreenDialog(Context context, View anchor) {
        super(context);
        this.anchor = anchor;
        // Must come before setContentView, which the constructor calls last, because Android
        // rejects a window feature requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Converts 12 dp to pixels; on a display with density 3 this gives 36 px of padding on
        // every side.
        int pad = dp(context, 12);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setPadding(pad, pad, pad, pad);
        titleView = new TextView(context);
        titleView.setTextColor(0xFF323232);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(titleView);
        // The pickers are added in this order, so the start picker sits above the end picker.
        startPicker = addPicker(context, root, "开始日期");
        endPicker = addPicker(context, root, "结束日期");
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            // Both dates are read when the button is tapped, so the posted range is whatever the
            // pickers show at that moment.
            EventBus.getDefault().post(new DateBean(format(startPicker), format(endPicker)));
            dismiss();
        });
        root.addView(confirm, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setContentView(root);
    }

    /**
     * Overloads Dialog.setTitle(CharSequence) rather than overriding it. A String argument goes to
     * the panel's own title view, while the window's title bar stays hidden.
     */
    public void setTitle(String title) {
        titleView.setText(title);
    }

    @Override
    public void show() {
        Window window = getWindow();
        if (window != null) {
            // Replaces the default window background so that only the white panel shows.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.gravity = Gravity.TOP;
            if (anchor != null) {
                int[] location = new int[2];
                anchor.getLocationOnScreen(location);
                // With TOP gravity, y is an offset from the top, so the panel starts at the
                // anchor's bottom edge. For example, an anchor at screen y 200 with height 48
                // gives a y of 248.
                params.y = location[1] + anchor.getHeight();
            }
            window.setAttributes(params);
        }
        // The attributes are set before super.show, so the window first appears already in place.
        super.show();
    }

    private static DatePicker addPicker(Context context, LinearLayout root, String label) {
        TextView labelView = new TextView(context);
        labelView.setText(label);
        labelView.setTextColor(0xFF909090);
        root.addView(labelView);
        DatePicker picker = new DatePicker(context);
        picker.setCalendarViewShown(false);
        root.addView(picker);
        return picker;
    }

    private static String format(DatePicker picker) {
        // DatePicker months run from 0 to 11, hence the +1. Locale.ROOT keeps ASCII digits, and
        // the zero padding turns month index 0 and day 5 into -01-05.
        return String.format(Locale.ROOT, "%04d-%02d-%02d", picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }

    private static int dp(Context context, int value) {
        // applyDimension returns a float that the cast truncates, so 12 dp at density 1.33 gives
        // 15.96, which becomes 15.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }
}
