package ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Groups a list by date: above the first row of each run of rows with the same header name, a band
 * with that name is drawn. Rows whose name is empty get no band.
 */
public abstract class DateHeaderDecoration extends RecyclerView.ItemDecoration {

    private final int headerHeight;
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bgPaint = new Paint();
    private final float padding;

    public DateHeaderDecoration(Context context) {
        float density = context != null ? context.getResources().getDisplayMetrics().density : 1f;
        headerHeight = (int) (32 * density);
        padding = 12 * density;
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(14 * density);
        bgPaint.setColor(Color.parseColor("#F5F5F5"));
    }

    /** The header name of the row at position, or "" when it has none. */
    @NonNull
    public abstract String getHeaderName(int position);

    private boolean startsGroup(int position) {
        if (position == RecyclerView.NO_POSITION) return false;
        String name = getHeaderName(position);
        if (TextUtils.isEmpty(name)) return false;
        return position == 0 || !name.equals(getHeaderName(position - 1));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        outRect.set(0, startsGroup(parent.getChildAdapterPosition(view)) ? headerHeight : 0, 0, 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!startsGroup(position)) continue;
            float bottom = child.getTop();
            c.drawRect(parent.getPaddingLeft(), bottom - headerHeight, parent.getWidth() - parent.getPaddingRight(), bottom, bgPaint);
            c.drawText(getHeaderName(position), parent.getPaddingLeft() + padding, bottom - headerHeight / 2f + textPaint.getTextSize() / 3f, textPaint);
        }
    }
}
