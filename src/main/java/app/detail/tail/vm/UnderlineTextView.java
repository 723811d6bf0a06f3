/*
 * Text view that draws a thin line along its bottom edge under non-empty text, and centers the
 * text together with its start drawable when one is set. The line is light grey when shown and
 * white when hidden, and setButtomShowHide switches between them and redraws.
 */
package app.detail.tail.vm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

public class UnderlineTextView extends TextView {


    /**
     * Chooses the line colour: true draws grey, false draws the same line in white.
     */
    public boolean buttomShow = true;

    /**
     * Distance in pixels from the bottom edge up to the line.
     */
    public int lineOffset = 2;


    public UnderlineTextView(Context context) {
        super(context);
    }

    public UnderlineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    public void onDraw(Canvas canvas) {
        // 获取文本的宽高（包括Drawable和Text的宽高）
        Drawable drawables[] = getCompoundDrawables();
        Drawable startDrawable = null;
        if (drawables != null) {
            // Index 0 of the compound drawables is the start (left) drawable.
            startDrawable = drawables[0];
        }
        if (startDrawable != null) {
            // 获取文本的宽度
            float textWidth = getPaint().measureText(getText().toString());
            // 获取Padding与图片宽度总和
            int drawPadding = getCompoundDrawablePadding();
            // Example: text 100px, icon 24px and padding 8px give a body of 132px, so in a 200px
            // view everything shifts right by 34px, the line included.
            float bodyWidth = textWidth + startDrawable.getIntrinsicWidth() + drawPadding;
            // 让文本居中显示
            canvas.translate((getWidth() - bodyWidth) / 2, 0);
        }
        // A fresh Paint is made on every draw, with a 2px stroke.
        Paint linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#eeeeee"));
        linePaint.setStrokeWidth(2);
        // Empty text draws no line at all, in either mode.
        if (!TextUtils.isEmpty(getText())) {
            if (buttomShow) {
                canvas.drawLine(0, getHeight() - lineOffset, getWidth(), getHeight() - lineOffset, linePaint);
            } else {
                linePaint.setColor(Color.WHITE);
                canvas.drawLine(0, getHeight() - lineOffset, getWidth(), getHeight() - lineOffset, linePaint);
            }
        }
        // Called last so the text is drawn on top of the line and under the same translation.
        super.onDraw(canvas);
    }


    /**
     * 设置text下划线显示隐藏
     *
     * @param buttomShow true 显示 false隐藏
     */
    public void setButtomShowHide(boolean buttomShow) {
        this.buttomShow = buttomShow;
        // Forces onDraw to run again so the new colour shows.
        invalidate();
    }
}
