/*
 * Draws a row of bars, one per pager page, as a page navigator. The current page's bar is wider
 * and uses the select color; the rest are narrow and use the normal color. The scroll and
 * selection callbacks store the current page, the next page and the scroll fraction, then
 * invalidate. onDraw rebuilds every bar from those fields, shrinking the current bar and growing
 * the next by the same amount while blending their colors. onSizeChanged centers the row.
 */
package app.usercenter.headpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import app.util.DensityUtils;

import kotlin.jvm.JvmOverloads;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PageIndicatorView extends View implements IPagerNavigator {
    public float allOffset;

    public int currentPosition;
    /**
     * Select width minus normal width, in pixels. The current bar loses positionOffset times this
     * amount and the next bar gains it, so the row's total width stays fixed.
     */
    public int lineDiff;

    public int lineHeight;

    public int lineNormalWidth;

    public int lineSelectWidth;

    public int nextPosition;

    /**
     * Each normal* and select* channel field holds one 0 to 255 component of its color. They are
     * split out so onDraw can blend the two colors channel by channel.
     */
    public int normalAlpha;

    public int normalBlue;

    public int normalColor;

    public int normalGreen;

    public int normalRed;

    public int padding;

    @NotNull
    public final Paint paint;

    public float positionOffset;

    public int radius;

    public int selectAlpha;

    public int selectBlue;

    public int selectColor;

    public int selectGreen;

    public int selectRed;

    /**
     * Left edge of the first bar, computed in onSizeChanged so the row is centered horizontally.
     * startY centers the bars vertically in the same way.
     */
    public int startX;

    public int startY;

    public int viewHeight;

    public int viewPagerCount;

    public int viewWidth;

    @JvmOverloads
    public PageIndicatorView(@NotNull Context context) {
        this(context, null, 0, 6, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @JvmOverloads
    public PageIndicatorView(@NotNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // The integer page and the fraction are split back out of allOffset. For example, position
        // 1 with offset 0.25 gives allOffset 1.25, currentPosition 1, nextPosition 2 and
        // positionOffset 0.25.
        this.nextPosition = (this.currentPosition = (int) (this.allOffset = position + positionOffset)) + 1;
        this.positionOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // A settled selection resets the fraction to 0. The selected bar is then drawn at full
        // select width and color, and the next bar at normal width and color.
        this.nextPosition = (this.currentPosition = (int) (this.allOffset = position)) + 1;
        this.positionOffset = 0.0f;
        invalidate();
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.viewWidth = w;
        this.viewHeight = h;
        // The row is one selected bar plus count minus 1 normal bars and count minus 1 gaps. With
        // width 100, select 10, normal 4, gap 4 and 3 pages, the row is 26 wide and startX is 37.
        this.startX = (w - ((this.lineSelectWidth + ((this.viewPagerCount - 1) * this.lineNormalWidth)) + ((this.viewPagerCount - 1) * this.padding))) / 2;
        this.startY = (h - this.lineHeight) / 2;
    }

    public final void setMAllOffset(float allOffset) {
        this.allOffset = allOffset;
    }

    /**
     * Sizes arrive in dp and are stored in pixels. None of the size setters invalidate or
     * recompute startX, so a new value shows at the next draw and affects centering only after the
     * next size change.
     */
    public final void setLineHeight(int lineHeight) {
        DensityUtils.Companion densityUtils = DensityUtils.Companion;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        this.lineHeight = densityUtils.dp2px(context, lineHeight);
    }

    public final void setLineNormalWidth(int lineNormalWidth) {
        DensityUtils.Companion densityUtils = DensityUtils.Companion;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        this.lineNormalWidth = densityUtils.dp2px(context, lineNormalWidth);
        this.lineDiff = this.lineSelectWidth - this.lineNormalWidth;
    }

    public final void setLineSelectWidth(int lineSelectWidth) {
        DensityUtils.Companion densityUtils = DensityUtils.Companion;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        this.lineSelectWidth = densityUtils.dp2px(context, lineSelectWidth);
        this.lineDiff = this.lineSelectWidth - this.lineNormalWidth;
    }

    public final void setNormalColor(int color) {
        this.normalColor = color;
        this.normalAlpha = (color >> 24) & 255;
        this.normalRed = (color >> 16) & 255;
        this.normalGreen = (color >> 8) & 255;
        this.normalBlue = color & 255;
    }

    public final void setPadding(int padding) {
        DensityUtils.Companion densityUtils = DensityUtils.Companion;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        this.padding = densityUtils.dp2px(context, padding);
    }

    public final void setMPositionOffset(float positionOffset) {
        this.positionOffset = positionOffset;
    }

    public final void setRadius(int radius) {
        DensityUtils.Companion densityUtils = DensityUtils.Companion;
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        this.radius = densityUtils.dp2px(context, radius);
    }

    public final void setSelectColor(int color) {
        this.selectColor = color;
        this.selectAlpha = (color >> 24) & 255;
        this.selectRed = (color >> 16) & 255;
        this.selectGreen = (color >> 8) & 255;
        this.selectBlue = color & 255;
    }

    /**
     * This invalidate redraws the bars with the new count, but startX keeps its old value until
     * onSizeChanged runs again.
     */
    public final void setViewPagerCount(int viewPagerCount) {
        this.viewPagerCount = viewPagerCount;
        invalidate();
    }

    public final float getMAllOffset() {
        return this.allOffset;
    }

    public final float getMPositionOffset() {
        return this.positionOffset;
    }

    @Override
    public void onDraw(@NotNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        int count = this.viewPagerCount;
        // the current line shrinks and the next one grows as the page scrolls
        for (int index = 0; index < count; index++) {
            RectF rectF = new RectF();
            // Bar 0 always starts at startX. Bars past the current one start after a full select
            // width, minus the growth that only the next bar has. Bars up to the current one
            // follow only normal-width bars.
            if (index == 0) {
                rectF.left = this.startX;
            } else if (index > this.currentPosition) {
                // Example with startX 0, gap 4, select 10, normal 4, current 0 and offset 0.5. Bar
                // 1's growth is 0.5 times 6, so its left edge is 4 plus 10 minus 3, which is 11.
                Number growth = index == this.nextPosition ? (Number) Float.valueOf(this.positionOffset * this.lineDiff) : Integer.valueOf(0);
                rectF.left = this.startX + (this.padding * index) + (this.lineSelectWidth - growth.floatValue() + (this.lineNormalWidth * (index - 1)));
            } else {
                rectF.left = this.startX + (this.padding * index) + (this.lineNormalWidth * index);
            }
            int current = this.currentPosition;
            // In that example, bar 1 ends at 4 plus 10 plus 4, which is 18, making it 7 wide. Bar
            // 0 ends at 10 minus 3, which is 7, also 7 wide. That leaves the 4 pixel gap between
            // them.
            if (index > current) {
                rectF.right = this.startX + (this.padding * index) + (this.lineSelectWidth + (this.lineNormalWidth * index));
            } else if (index < current) {
                rectF.right = this.startX + (this.padding * index) + (this.lineNormalWidth * (index + 1));
            } else {
                // Here index equals currentPosition, so the current bar's width runs from the full
                // select width at offset 0 down toward the normal width as the offset nears 1.
                rectF.right = this.startX + (this.padding * index)
                        + (index == current ? (Number) Float.valueOf(this.lineSelectWidth - this.positionOffset * this.lineDiff) : Integer.valueOf(this.lineNormalWidth)).floatValue()
                        + (this.lineNormalWidth * index);
            }
            rectF.top = this.startY;
            rectF.bottom = this.startY + this.lineHeight;
            // currentColor moves from the select color toward the normal color as the offset
            // grows, and nextColor moves the other way; each channel is truncated to int. At
            // offset 0.5, a red channel of 255 against 200 gives 227 for both.
            int currentColor = Color.argb((int) (this.selectAlpha - ((this.selectAlpha - this.normalAlpha) * this.positionOffset)), (int) (this.selectRed - ((this.selectRed - this.normalRed) * this.positionOffset)), (int) (this.selectGreen - ((this.selectGreen - this.normalGreen) * this.positionOffset)), (int) (this.selectBlue - ((this.selectBlue - this.normalBlue) * this.positionOffset)));
            int nextColor = Color.argb((int) (this.normalAlpha + ((this.selectAlpha - this.normalAlpha) * this.positionOffset)), (int) (this.normalRed + ((this.selectRed - this.normalRed) * this.positionOffset)), (int) (this.normalGreen + ((this.selectGreen - this.normalGreen) * this.positionOffset)), (int) (this.normalBlue + ((this.selectBlue - this.normalBlue) * this.positionOffset)));
            // Only the current and next bars get blended colors. Every other bar uses the plain
            // normal color.
            if (index == this.currentPosition) {
                this.paint.setColor(currentColor);
            } else if (index == this.nextPosition) {
                this.paint.setColor(nextColor);
            } else {
                this.paint.setColor(this.normalColor);
            }
            // Rounded corners with the given radius are drawn only from API 21; older versions
            // draw square bars.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                canvas.drawRoundRect(rectF, this.radius, this.radius, this.paint);
            } else {
                canvas.drawRect(rectF, this.paint);
            }
        }
    }

    public PageIndicatorView(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 replaces the attribute set with null and bit 4 replaces defStyleAttr with 0.
        // The one- and two-argument constructors fill in their missing arguments this way, passing
        // 6 and 4.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @JvmOverloads
    public PageIndicatorView(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        this.selectColor = -45747;
        this.normalColor = -2565928;
        this.selectAlpha = (-45747 >> 24) & 255;
        this.selectRed = (-45747 >> 16) & 255;
        this.selectGreen = (-45747 >> 8) & 255;
        this.selectBlue = (-45747) & 255;
        this.normalAlpha = (-2565928 >> 24) & 255;
        this.normalRed = (-2565928 >> 16) & 255;
        this.normalGreen = (-2565928 >> 8) & 255;
        this.normalBlue = (-2565928) & 255;
        this.lineHeight = DensityUtils.dp2px(context, 4.0f);
        this.lineSelectWidth = DensityUtils.dp2px(context, 10.0f);
        this.lineNormalWidth = DensityUtils.dp2px(context, 4.0f);
        this.radius = DensityUtils.dp2px(context, 4.0f);
        this.padding = DensityUtils.dp2px(context, 4.0f);
        this.lineDiff = this.lineSelectWidth - this.lineNormalWidth;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public void onAttachToMagicIndicator() {
    }

    @Override
    public void onDetachFromMagicIndicator() {
    }

    @Override
    public void notifyDataSetChanged() {
    }
}
