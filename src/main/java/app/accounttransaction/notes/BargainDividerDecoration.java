package app.accounttransaction.notes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.util.DensityUtils;

import kotlin.math.MathKt;

import org.jetbrains.annotations.NotNull;

/**
 * 议价列表分割线，靠近列表底部的条目不绘制
 */
public final class BargainDividerDecoration extends DividerItemDecoration {

    @NotNull
    public final Rect tempRect;

    public BargainDividerDecoration(Context context) {
        // 1 is DividerItemDecoration's vertical orientation, so dividers run under each row.
        super(context, 1);
        this.tempRect = new Rect();
    }

    @Override
    public void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        // Without a drawable, no space is reserved.
        if (getDrawable() ==null){
            outRect.set(0, 0, 0, 0);
            return;
        }
        int childCount = parent.getChildCount();
        for (int i=0;i<childCount;i++){
            View childaAt = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(childaAt,tempRect);
            // Translation is added so that dividers follow rows while they animate.
            int bottom = tempRect.bottom + MathKt.roundToInt(childaAt.getTranslationY());
            int top = bottom - (getDrawable()!=null
                ? getDrawable().getIntrinsicHeight()
                :0);
            // A divider is kept only if its top lies below the list's top edge and above the last
            // 7 dp. For example, with a 500 px list at density 3, 7 dp is 21 px, so top must be
            // between 1 and 478.
            if (top<parent.getHeight()- DensityUtils.dp2px(7f)
                &&top>0){
                outRect.set(0, 0, 0, getDrawable()!=null
                    ? getDrawable().getIntrinsicHeight()
                    :0);
            }else {
                outRect.set(0, 0, 0, 0);
            }
        }

    }

    @Override
    public void onDraw(@NotNull Canvas canvas, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        // The clip is applied only when clipToPadding is set. save and restore keep it from
        // leaking into later drawing.
        canvas.save();
        int left;
        int right;
        if (parent.getClipToPadding()){
            left = parent.getPaddingLeft();
            right = parent.getWidth() - parent.getPaddingRight();
            canvas.clipRect(left,parent.getPaddingTop(),right,parent.getHeight()-parent.getPaddingBottom()
                );
        }else {
            left = 0;
            right = parent.getWidth();
        }
        int childCount = parent.getChildCount();
        for (int i = 0; i<childCount; i++){
            View childAt = parent.getChildAt(i);
            parent.getDecoratedBoundsWithMargins(childAt,tempRect);

            int bottom = tempRect.bottom + MathKt.roundToInt(childAt.getTranslationY());
            final int top = bottom - (getDrawable() != null ? getDrawable().getIntrinsicHeight() : 0);
            // This is the same test as in getItemOffsets, so dividers are drawn only where space
            // was reserved.
            if (top<parent.getHeight()- DensityUtils.dp2px(7f)
                &&top>0){
                Drawable drawable = getDrawable();
                if (drawable!=null){
                    drawable.setBounds(left, top, right, bottom);
                }
                Drawable drawable1 = getDrawable();
                if (drawable1!=null){
                    drawable1.draw(canvas);
                }
            }

        }
        canvas.restore();
    }
}
