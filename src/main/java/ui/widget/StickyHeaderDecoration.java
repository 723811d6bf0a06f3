/*
 * Draws grouped-list headers over a RecyclerView, using titles that a subclass supplies for each
 * adapter position through getHeaderTitle. getItemOffsets reserves empty space above the first
 * item and above each item whose title differs from the previous one. onDrawOver paints a header
 * into that space: a white band, a small gradient indicator and bold title text. The header for
 * the first visible child is pinned to the top and pushed upward when the next group's first item
 * comes close. Sizes and paints are set once in the constructor and shared by every header drawn.
 */
package ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public int headerHeight;
    public int textStartPadding;
    public int sectionHeight;
    public int indicatorHeight;
    public int indicatorWidth;
    public int indicatorInnerWidth;
    public int indicatorRadius;
    public int indicatorMarginStart;
    public int indicatorStartColor = Color.parseColor("#FF3A52");
    public int indicatorEndColor = Color.parseColor("#FF6831");


    public Paint backgroundPaint;
    public Paint headerPaint;

    public Paint dividerPaint;
    public TextPaint textPaint;
    public Paint indicatorPaint;
    public Rect textBounds;


    public StickyHeaderDecoration(@Nullable Context context) {
        // With a null context every size stays 0 and every paint and textBounds stay null, so no
        // space is reserved and onDrawOver draws nothing.
        if (context == null) {
            return;
        }
        headerHeight = DensityUtils.Companion.dpToPx(context, 40f);  //悬浮头部基础高度40dp
        sectionHeight = DensityUtils.Companion.dpToPx(context, 48f);   //悬浮头部分组区域高度48dp
        textStartPadding = DensityUtils.Companion.dpToPx(context, 8f);   //悬浮头部文本起点padding8dp
        indicatorWidth = DensityUtils.Companion.dpToPx(context, 4f);   //悬浮头部指示器宽度4dp
        indicatorInnerWidth = DensityUtils.Companion.dpToPx(context, 2f);   //悬浮头部指示器内矩形宽度2dp
        indicatorHeight = DensityUtils.Companion.dpToPx(context, 16f);   //悬浮头部指示器高度16dp
        indicatorMarginStart = DensityUtils.Companion.dpToPx(context, 16f);   //悬浮头部指示器起点16dp
        indicatorRadius = DensityUtils.Companion.dpToPx(context, 2f);   //悬浮头部指标器裁边2dp
        backgroundPaint = new Paint();
        if (backgroundPaint!=null) {
            backgroundPaint.setAntiAlias(true);
        }
        if (backgroundPaint!=null) {
            backgroundPaint.setColor(Color.parseColor("#ffffff"));
        }
        headerPaint = new Paint();
        if (headerPaint!=null) {
            headerPaint.setAntiAlias(true);
        }
        if (headerPaint!=null) {
            headerPaint.setColor(Color.parseColor("#f8f9fb"));
        }
        dividerPaint = new Paint();
        if (dividerPaint!=null) {
            dividerPaint.setAntiAlias(true);
        }
        if (dividerPaint!=null) {
            dividerPaint.setColor(Color.parseColor("#eeeeee"));
        }
        textPaint = new TextPaint();
        if (textPaint!=null) {
            textPaint.setAntiAlias(true);
        }

        if (textPaint!=null) {
            textPaint.setColor(Color.parseColor("#000000"));
        }

        if (textPaint!=null) {
            textPaint.setTextSize(DensityUtils.Companion.spToPx(context, 19f));
        }
        if (textPaint!=null) {
            textPaint.setFakeBoldText(true);
        }
        indicatorPaint = new Paint();
        if (indicatorPaint!=null) {
            indicatorPaint.setAntiAlias(true);
        }
        textBounds = new Rect();
    }


    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {

        //获取到当前itemview的position位置
        //outRect:拿到该itemview边界对象
        //parent 即recycleview
        super.getItemOffsets(outRect, view, parent, state);
        // For a view with no adapter position this is -1, and that value is passed on to
        // getHeaderTitle unchanged.
        final int position = parent.getChildAdapterPosition(view);
        final String headerTitle = getHeaderTitle(position);
        // An item with a null or empty title gets no header space, and onDrawOver skips it as
        // well.
        if (TextUtils.isEmpty(headerTitle)) {
            return;
        }
        if (position == 0) {     //第一个view，外边框headerHeight
            outRect.top = headerHeight;
        } else {
            final String preHeaderTitle = getHeaderTitle(position - 1);
            // A previous title that is null or different marks a group start, which gets
            // sectionHeight (48dp) instead of the first item's headerHeight (40dp).
            if (!TextUtils.equals(headerTitle, preHeaderTitle)) {      //如果两个itemview类型不同，外边框sectionHeight
                outRect.top = sectionHeight;
            }
        }

    }

    /**
     * Returns the group title for an adapter position, or null or empty for none. It is also
     * called with position - 1, with position + 1 past the last visible item, and with -1 for
     * unbound views.
     */
    @Nullable
    public abstract String getHeaderTitle(int position);


    @Override
    public void onDraw(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        //左侧view x坐标
        final int mostLeft = 0;
        //右侧view x坐标
        final int mostRight = parent.getWidth();
        //可见item的个数
        final int childCount = parent.getChildCount();
        String headerTitle = null;
        for (int i = 0; i < childCount; i++) {
            final View childView = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(childView);
            headerTitle = getHeaderTitle(position);
            if (TextUtils.isEmpty(headerTitle)) {
                continue;
            }
            // The first attached child, or adapter position 0, gets the pinned header even when it
            // is not the first item of its group.
            if (position == 0 || i == 0) {
                //如果到达了可见item的第一个就要对该itemview进行定位
                int startY = Math.max(childView.getTop(), headerHeight);
                final View nextChild = parent.getChildAt(i + 1);
                final String nextHeaderTitle = getHeaderTitle(position + 1);

                // startY is the header's bottom edge and is kept at least headerHeight so the band
                // stays on screen. When the next child starts another group and its top is closer
                // than headerHeight, the header is pushed up to sit just above it. Example with
                // headerHeight 120px: a child top of -50 gives startY 120, and a next group at top
                // 200 then makes startY 80, so the band spans -40 to 80.
                if (nextChild != null
                        && !TextUtils.equals(headerTitle, nextHeaderTitle)
                        && startY > nextChild.getTop() - headerHeight) {
                    startY = nextChild.getTop() - headerHeight;
                }
                int startX = mostLeft;
                if (backgroundPaint != null) {
                    c.drawRect(startX, startY - headerHeight,
                            mostRight, startY, backgroundPaint);
                }
                //指示器
                Paint paint = indicatorPaint;
                if (paint != null) {
                    // Centers the indicator in the band using integer halves: with headerHeight
                    // 40, indicatorHeight 16 and startY 40, top is 40 - 20 - 8 = 12, so the
                    // indicator spans 12 to 28.
                    float top = startY - headerHeight / 2 - indicatorHeight / 2;
                    int indicatorX = startX + indicatorMarginStart;   //指示器X起点

                    paint.setColor(indicatorStartColor);
                    // A solid strip of indicatorInnerWidth in the start color forms the left edge
                    // before the rounded rectangle is drawn over the full indicatorWidth.
                    c.drawRect(indicatorX, top, indicatorX + (indicatorInnerWidth), top + indicatorHeight, paint);

                    // The gradient starts at the strip's right edge and CLAMP keeps the start
                    // color to its left. DARKEN blending keeps the darker color where the rounded
                    // rectangle overlaps the strip.
                    paint.setShader(new LinearGradient(indicatorX + (indicatorInnerWidth), top + indicatorHeight / 2, indicatorX + indicatorWidth, top + indicatorHeight / 2, indicatorStartColor, indicatorEndColor, Shader.TileMode.CLAMP));
                    paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
                    c.drawRoundRect(new RectF(indicatorX, top, indicatorX + indicatorWidth, top + indicatorHeight), indicatorRadius, indicatorRadius, paint);

                    // Clears the blend mode so the next header drawn with this shared paint blends
                    // normally.
                    paint.setXfermode(null);
                }
                if (textPaint != null) {
                    textPaint.getTextBounds(headerTitle, 0, headerTitle.length(), textBounds);
                }
                if (textPaint != null && textBounds != null) {
                    // Text starts after the indicator plus textStartPadding. The baseline sits
                    // half the measured text height below the band's middle, so the glyphs end up
                    // roughly centered.
                    c.drawText(headerTitle,
                            (float) (indicatorMarginStart + startX + indicatorWidth) + textStartPadding, startY - headerHeight / 2 + textBounds.height() / 2f,
                            textPaint);
                }
            } else {
                // Other children draw a header only where their previous position has a different
                // title, inside the sectionHeight gap reserved by getItemOffsets.
                final String preHeaderTitle = getHeaderTitle(position - 1);
                if (!TextUtils.equals(preHeaderTitle, headerTitle)) {
                    final int headerHeight2 = sectionHeight;
                    // Uses the same pinning as the first branch but with sectionHeight, so a child
                    // whose top is at least sectionHeight gets its band in the gap directly above
                    // it.
                    int startY = Math.max(childView.getTop(), headerHeight2);
                    final View nextChild = parent.getChildAt(i + 1);
                    final String nextHeaderTitle = getHeaderTitle(position + 1);

                    if (nextChild != null
                            && !TextUtils.equals(headerTitle, nextHeaderTitle)
                            && startY > nextChild.getTop() - headerHeight2) {
                        startY = nextChild.getTop() - headerHeight2;
                    }
                    int startX = mostLeft;

                    if (backgroundPaint != null) {
                        c.drawRect(startX, startY - headerHeight2,
                                mostRight, startY, backgroundPaint);
                    }
                    //指示器
                    Paint paint = indicatorPaint;
                    if (paint != null) {
                        // The vertical position still uses headerHeight, so the indicator and the
                        // text below sit headerHeight / 2 above startY within the taller band.
                        float top = startY - headerHeight / 2 - indicatorHeight / 2;
                        int indicatorX = startX + indicatorMarginStart;   //指示器X起点

                        paint.setColor(indicatorStartColor);
                        c.drawRect(indicatorX, top, indicatorX + (indicatorInnerWidth), top + indicatorHeight, paint);

                        paint.setShader(new LinearGradient(indicatorX + (indicatorInnerWidth), top + indicatorHeight / 2, indicatorX + indicatorWidth, top + indicatorHeight / 2, indicatorStartColor, indicatorEndColor, Shader.TileMode.CLAMP));
                        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
                        c.drawRoundRect(new RectF(indicatorX, top, indicatorX + indicatorWidth, top + indicatorHeight), indicatorRadius, indicatorRadius, paint);

                        paint.setXfermode(null);
                    }
                    if (textPaint != null) {
                        textPaint.getTextBounds(headerTitle, 0, headerTitle.length(), textBounds);
                    }

                    if (textPaint != null && textBounds != null) {
                        c.drawText(headerTitle,
                                (float) (indicatorMarginStart + startX + indicatorWidth) + textStartPadding, startY - headerHeight / 2 + textBounds.height() / 2f,
                                textPaint);
                    }
                }
            }
        }

    }
}
