/*
 * Abstract decoration that draws a centred text header above the first item of each section.
 * Subclasses map an adapter position to a section title. getItemOffsets reserves headerHeight
 * above an item whose title is non-empty and differs from the previous position's title.
 * onDrawOver applies the same test to each visible child and paints the title in that reserved
 * gap. The paints, header height and a reused bounds Rect are all built once in the constructor.
 */
package app.msgcenter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class SectionHeaderDecoration extends RecyclerView.ItemDecoration {
    public final Paint backgroundPaint;
    public final TextPaint textPaint;
    public final int headerHeight;
    public final Rect textBounds;

    /**
     * Also called with position - 1, so it receives -1 for the first item and may receive values
     * below 0 when a view has no adapter position. Returning null or empty means no header.
     */
    @Nullable
    public abstract String getSectionTitle(int position);

    public SectionHeaderDecoration(@NotNull Context context) {
        super();
        // The header is 48dp tall with 12sp text; both are converted to pixels once here.
        this.headerHeight = DensityUtils.dp2px(context, (float) 48.0D);
        this.backgroundPaint = new Paint();
        this.backgroundPaint.setAntiAlias(true);
        this.backgroundPaint.setColor(Color.parseColor("#f8f9fb"));
        this.textPaint = new TextPaint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setColor(Color.parseColor("#909090"));
        this.textPaint.setTextSize(DensityUtils.spToPx(context, (float) 12.0D));
        this.textBounds = new Rect();
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        String title = this.getSectionTitle(position);
        // Example: titles A, A, B at positions 0 to 2 reserve space above positions 0 and 2 only.
        if (!TextUtils.isEmpty(title)) {
            String prevTitle = this.getSectionTitle(position - 1);
            // TextUtils.equals handles null, so a non-empty title after a position with no title
            // still starts a new section.
            if (!TextUtils.equals(title, prevTitle)) {
                outRect.top = this.headerHeight;
            }
        }
    }

    @Override
    public void onDraw(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        // Nothing is drawn beneath the items; all header drawing is in onDrawOver.
        super.onDraw(c, parent, state);
    }

    @Override
    public void onDrawOver(@NotNull Canvas c, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Only the difference right - left is used, so the header is centred across the
        // RecyclerView's width.
        int left = parent.getLeft();
        int right = parent.getRight();
        int childCount = parent.getChildCount();

        for (int i = 0; i < childCount; ++i) {
            View childAt = parent.getChildAt(i);
            View view = childAt;
            int position = parent.getChildAdapterPosition(view);
            String title = this.getSectionTitle(position);
            if (!TextUtils.isEmpty(title)) {
                String prevTitle = this.getSectionTitle(position - 1);
                if (!TextUtils.equals(prevTitle, title)) {
                    float top = (float) view.getTop();
                    TextPaint paint = this.textPaint;
                    int titleLength;
                    if (title != null) {
                        titleLength = title.length();
                    } else {
                        titleLength = 0;
                    }

                    // The reused textBounds is refilled for each header before its size is read
                    // below.
                    paint.getTextBounds(title, 0, titleLength, this.textBounds);
                    Canvas canvas = c;
                    // Integer halves: a width of 1080 with text 200 wide gives x = 540 - 100 =
                    // 440.
                    float x = (float) ((right - left) / 2 - this.textBounds.width() / 2);
                    // The baseline sits half a text height below the middle of the gap. Example:
                    // headerHeight 144 and text height 30 give y = top - 72 + 15.
                    float y = top - (float) (this.headerHeight / 2) + (float) (this.textBounds.height() / 2);
                    if (title == null) {
                        title = "";
                    }

                    canvas.drawText(title, x, y, this.textPaint);
                }
            }
        }
    }
}
