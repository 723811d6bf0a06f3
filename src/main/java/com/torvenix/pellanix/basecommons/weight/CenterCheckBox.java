/*
 * Draws a check box's button drawable centred in the view. setButtonDrawable keeps the drawable in
 * a field and gives the superclass null, so the platform draws no button at the start.
 * drawableStateChanged copies the view's states onto the kept drawable. verifyDrawable lets it
 * invalidate through this view. onDraw centres it over the text.
 */
package com.torvenix.pellanix.basecommons.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/**
 * A check box whose check mark is drawn in the middle of the view instead of at its start.
 */
public class CenterCheckBox extends AppCompatCheckBox {

    /**
     * Has no initializer, so a drawable set while the superclass constructor applies the button
     * attribute is not wiped afterwards.
     */
    private Drawable buttonDrawable;

    public CenterCheckBox(Context context) {
        super(context);
    }

    public CenterCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CenterCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        // The platform would draw it at the start; it is kept here and drawn centred in onDraw.
        buttonDrawable = drawable;
        if (drawable != null) {
            drawable.setCallback(this);
        }
        super.setButtonDrawable(null);
        refreshDrawableState();
        invalidate();
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        if (buttonDrawable != null && buttonDrawable.isStateful()) {
            buttonDrawable.setState(getDrawableState());
            invalidate();
        }
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == buttonDrawable || super.verifyDrawable(who);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (buttonDrawable != null) {
            int w = buttonDrawable.getIntrinsicWidth();
            int h = buttonDrawable.getIntrinsicHeight();
            // A drawable with no intrinsic size reports -1 and is stretched across the whole view
            // on that axis.
            if (w < 0) {
                w = getWidth();
            }
            if (h < 0) {
                h = getHeight();
            }
            // Example: a 48x48 drawable in a 120x60 view gets bounds left 36, top 6, right 84,
            // bottom 54.
            int left = (getWidth() - w) / 2;
            int top = (getHeight() - h) / 2;
            buttonDrawable.setBounds(left, top, left + w, top + h);
            buttonDrawable.draw(canvas);
        }
    }
}
