/*
 * Edit text that shows a clear icon in its right compound-drawable slot while it has focus and
 * non-empty text, and empties the text when that icon is tapped. It listens to its own focus and
 * text changes to toggle the icon. The touch handler finds the icon area from the padding values.
 * A separate method attaches a horizontal shake animation.
 */
package ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.AppCompatEditText;

import com.torvenix.pellanix.basecommons.R;

import androidx.core.content.ContextCompat;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ClearableEditText extends AppCompatEditText implements View.OnFocusChangeListener, TextWatcher {
    /**
     * Mirrors the last onFocusChange value; onTextChanged updates the icon only while this is
     * true.
     */
    public boolean focused;
    @Nullable
    public Drawable clearIcon;

    @JvmOverloads
    public ClearableEditText(@NotNull Context context) {
        // Mask 6 sets bits 2 and 4, so both attrs and defStyleAttr are replaced by defaults.
        this(context, null, 0, 6, null);
    }

    @JvmOverloads
    public ClearableEditText(@NotNull Context context,
                             @Nullable AttributeSet attrs) {
        // Mask 4 keeps attrs but substitutes the default style attribute.
        this(context, attrs, 0, 4, null);
    }

    @JvmOverloads
    public ClearableEditText(@NotNull Context context,
                             @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // A right drawable set in XML becomes the icon; otherwise the library drawable is loaded.
        this.clearIcon = this.getCompoundDrawables()[2];
        if (this.clearIcon == null) {
            this.clearIcon = ContextCompat.getDrawable(context, R.drawable.cha);
        }

        Drawable icon = this.clearIcon;
        if (icon != null) {
            Drawable current = this.clearIcon;
            int w = current != null ? current.getIntrinsicWidth() : 0;
            current = this.clearIcon;
            int h = current != null ? current.getIntrinsicHeight() : 0;
            // setCompoundDrawables needs drawables with bounds, so the bounds are set to the
            // intrinsic size.
            icon.setBounds(0, 0, w, h);
        }

        // Starts hidden; the icon appears only once the field has both focus and text.
        this.setClearIconVisible(false);
        this.setOnFocusChangeListener(this);
        this.addTextChangedListener(this);
    }

    public ClearableEditText(Context context,
                             AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 of mask drops attrs, and bit 4 replaces defStyleAttr with
        // android.R.attr.editTextStyle.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? android.R.attr.editTextStyle : defStyleAttr);
    }

    private Animation createShakeAnimation(int counts) {
        // Shifts the view 10px right and back; CycleInterpolator repeats the shift counts times
        // within the one-second duration.
        Animation translateAnimation = new TranslateAnimation(0.0F, 10.0F, 0.0F, 0.0F);
        translateAnimation.setInterpolator(new CycleInterpolator(counts));
        translateAnimation.setDuration(1000L);
        return translateAnimation;
    }

    public final void startShakeAnimation() {
        this.setAnimation(this.createShakeAnimation(5));
    }

    @Override
    public void onFocusChange(@NotNull View v, boolean hasFocus) {
        Intrinsics.checkNotNullParameter(v, "v");
        this.focused = hasFocus;
        if (hasFocus) {
            CharSequence text = this.getText();
            // On gaining focus, the icon shows only if text is already present.
            this.setClearIconVisible(text.length() > 0);
        } else {
            this.setClearIconVisible(false);
        }

    }

    @Override
    public void onTextChanged(@NotNull CharSequence text, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(text, "text");
        if (this.focused) {
            // Each change while focused reloads the library drawable and sizes it before showing
            // or hiding it.
            this.clearIcon = ContextCompat.getDrawable(this.getContext(), R.drawable.cha);
            Drawable icon = this.clearIcon;
            if (icon != null) {
                Drawable current = this.clearIcon;
                int w = current != null ? current.getIntrinsicWidth() : 0;
                current = this.clearIcon;
                int h = current != null ? current.getIntrinsicHeight() : 0;
                icon.setBounds(0, 0, w, h);
            }

            this.setClearIconVisible(text.length() > 0);
        }

    }

    @Override
    public boolean onTouchEvent(@NotNull MotionEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Clearing happens on release. The icon's presence is checked,
        // so a hidden icon cannot be tapped.
        if (event.getAction() == MotionEvent.ACTION_UP && this.getCompoundDrawables()[2] != null) {
            boolean inClearArea;
            // A tap counts when x lies right of the text area and left of the plain right padding,
            // which is the icon column. For example, width 300, total right padding 60 and right
            // padding 12 give a clearing range of 240 < x < 288.
            if (event.getX() > (float) (this.getWidth() - this.getTotalPaddingRight())) {
                float x = event.getX();
                float right = (float) (this.getWidth() - this.getPaddingRight());
                inClearArea = x < right;
            } else {
                inClearArea = false;
            }

            if (inClearArea) {
                // The event still goes to super afterwards, so normal touch handling runs as well.
                this.setText("");
            }
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void beforeTextChanged(@NotNull CharSequence s, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    @Override
    public void afterTextChanged(@NotNull Editable s) {
        Intrinsics.checkNotNullParameter(s, "s");
    }

    public final void setClearIconVisible(boolean visible) {
        Drawable icon = visible ? this.clearIcon : null;
        // The left, top and bottom drawables are read back and passed unchanged; only the right
        // slot is swapped.
        this.setCompoundDrawables(this.getCompoundDrawables()[0], this.getCompoundDrawables()[1], icon, this.getCompoundDrawables()[3]);
    }
}
