/*
 * Draws an on/off switch as a rounded track with a round knob, keeping its state in one field.
 * setToggleOn, setToggleOff and toggle all go through setChecked. setChecked ignores an unchanged
 * value, repaints, and then calls the listener with the new state. The drawing adapts to whatever
 * size the parent grants.
 */
package com.torvenix.pellanix.basecommons.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.Nullable;

/**
 * 开关按钮：圆角轨道加圆形滑块。点击本身不切换，由调用方决定何时 setToggleOn / setToggleOff / toggle；
 * 状态变化时通知 setOnToggleChanged 的监听。
 */
public class ToggleButton extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    @Nullable
    private Function1<? super Boolean, Unit> onToggleChanged;

    public ToggleButton(Context context) {
        this(context, null);
    }

    public ToggleButton(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToggleButton(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean getChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        // Returning early on an unchanged value keeps the listener from firing, e.g. setToggleOn
        // on a switch that is already on does nothing.
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        invalidate();
        if (onToggleChanged != null) {
            onToggleChanged.invoke(checked);
        }
    }

    public void setToggleOn() {
        setChecked(true);
    }

    public void setToggleOff() {
        setChecked(false);
    }

    public void toggle() {
        setChecked(!checked);
    }

    public void setOnToggleChanged(@Nullable Function1<? super Boolean, Unit> listener) {
        this.onToggleChanged = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        // resolveSize keeps an EXACTLY size from the parent and caps the preferred size under
        // AT_MOST; at density 2 the preferred size is 88 by 48 pixels.
        setMeasuredDimension(resolveSize((int) (44 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float w = getWidth();
        float h = getHeight();
        float r = h / 2f;
        rect.set(0, 0, w, h);
        paint.setColor(checked ? Color.parseColor("#2F80ED") : Color.parseColor("#E0E0E0"));
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(Color.WHITE);
        // The knob radius is 2 dp less than half the height, and its centre sits r from the left
        // when off or r from the right when on; e.g. 88x48 at density 2 gives r 24, knob radius
        // 20, centre x 24 or 64.
        float knob = r - 2 * getResources().getDisplayMetrics().density;
        canvas.drawCircle(checked ? w - r : r, r, knob, paint);
    }
}
