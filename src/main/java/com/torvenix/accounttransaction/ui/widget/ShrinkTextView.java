/*
 * Collapses text to three lines with an end ellipsis when it needs more, and lets a caller switch
 * between the collapsed and the full text. setText measures the new text against the display width
 * and sets shrinkable and the line cap, which toggleExpanded then reads. Any registered
 * ShrinkStateListener hears about each toggle.
 */
package com.torvenix.accounttransaction.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.util.DensityUtils;
import app.util.TextLayoutHelper;

import java.util.Objects;

public class ShrinkTextView extends AppCompatTextView {
    public boolean expanded = false;
    public boolean shrinkable = false;
    public ShrinkStateListener listener;

    public ShrinkTextView(Context context) {
        super(context);
    }

    public ShrinkTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShrinkTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Measures against the default display's pixel width minus a 30 dp margin, not the view's own
     * width, so it gives a value even before the view has been laid out.
     */
    private int getWindowWidth() {
        WindowManager wm = (WindowManager) Objects.requireNonNull(getContext()).getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels - DensityUtils.Companion.dpToPx(Objects.requireNonNull(getContext()), 30.0F);
    }

    // Collapses the text to three lines with an ellipsis when it needs more than three.
    private void setCommonText(TextView textView) {
        if (textView != null) {
            int numLines = TextLayoutHelper.countVisibleLines(textView, getWindowWidth());
            // Text that fits in three lines clears shrinkable and lifts the line cap.
            expanded = false;
            if (numLines > 3) {
                shrinkable = true;
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setMaxLines(3);
            } else {
                shrinkable = false;
                textView.setMaxLines(Integer.MAX_VALUE);
            }
        }
    }

    public boolean isShrinkable() {
        return shrinkable;
    }

    /**
     * Does nothing unless the last measurement found more than three lines. For text measured at
     * five lines, the first call lifts the cap and reports true; the next call restores three
     * lines and reports false. The ellipsize setting stays as setCommonText left it.
     */
    public void toggleExpanded() {
        if (shrinkable) {
            if (expanded) {
                setMaxLines(3);
                expanded = false;
            } else {
                setMaxLines(Integer.MAX_VALUE);
                expanded = true;
            }
            requestLayout();
            if (listener != null) {
                listener.onExpandedChanged(expanded);
            }
        }
    }

    public void setShrinkTextListener(ShrinkStateListener listener) {
        this.listener = listener;
    }

    public interface ShrinkStateListener {
        void onExpandedChanged(boolean expanded);
    }

    /**
     * This is an overload taking String, so only calls whose argument is typed String are measured
     * here; calls through setText(CharSequence) skip the measuring and leave shrinkable as it was.
     */
    public void setText(String text) {
        super.setText(text);
        setCommonText(this);
    }

}
