/*
 * A TextView that can paint a filled strip along its bottom edge, inset from the left and right,
 * with its colour and thickness read from XML attributes. initAttrs fills the fields and builds
 * the Paint once at construction, and onDraw paints the strip over the text whenever lineVisible
 * is set.
 */
package app.accounttransaction.notes;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torvenix.pellanix.accounttransaction.R;

/**
 *带底部线的的textivew，偏移量，线的颜色 自定义
 */

public class BottomLineTextView extends AppCompatTextView {
    /**
     * 要不要显示底部线
     */
    public boolean lineVisible;
    /**
     * 底部线左偏移量
     */
    public float paddingLeft;
    /**
     * 右边偏移量
     */
    public float paddingRight;
    /**
     * 颜色
     */
    public int lineColor;
    /**
     * 线的高度
     */
    public float lineHeight = 2;
    public Paint paint;
    public BottomLineTextView(Context context) {
        this(context,null);
    }

    /**
     * Both shorter constructors chain down to the three-argument one, so initAttrs runs once
     * whichever is used.
     */
    public BottomLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public BottomLineTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        initAttrs(context,attrs);

    }

    private void initAttrs(Context context, AttributeSet attrs) {
        if (attrs!=null){
            TypedArray ta=context.obtainStyledAttributes(attrs, R.styleable.buttom_line);
            lineVisible=ta.getBoolean(R.styleable.buttom_line_buttom_lineVisible,
                    false);
            // getDimension returns a default unchanged, so the left default is 16dp converted to
            // pixels, while the height default of 2 is taken as raw pixels.
            paddingLeft=ta.getDimension(R.styleable.buttom_line_buttom_linePaddLeft,dpToPx(16));
            paddingRight=ta.getDimension(R.styleable.buttom_line_buttom_linePaddRight,dpToPx(0));
            lineColor=ta.getColor(R.styleable.buttom_line_buttom_lineColor, Color.parseColor("#e8e8e8"));
            lineHeight=ta.getDimension(R.styleable.buttom_line_buttom_lineHeight, 2);
            ta.recycle();
        }else {
            // Without attributes the same defaults as above apply, so the strip starts hidden.
            lineVisible=false;
            paddingLeft=dpToPx(16);
            paddingRight=dpToPx(0);
            lineHeight=2;
            lineColor=Color.parseColor("#e8e8e8");

        }
        // The colour is copied into the Paint only here, so assigning lineColor after construction
        // does not change the drawn strip.
        paint=new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(lineColor);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (lineVisible) {
            // Example: a 200px wide, 48px high view with left inset 32, right 0 and height 2 fills
            // the rectangle (32, 46) to (200, 48).
            canvas.drawRect(paddingLeft,getHeight()-lineHeight,getWidth()-paddingRight,getHeight(),paint);
        }
    }

    /**
     * 单位转换
     * @param dp dp值
     * @return px值
     */
    public int dpToPx(float dp){
        float scale=getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel, e.g. 5dp at density 1.5 gives
        // 7.5 + 0.5 = 8.
        return (int)(dp*scale+0.5f);
    }


}
