/*
 * A text view whose showMengceng flag decides its visibility: true shows it, and false makes it
 * GONE.
 */
package com.torvenix.braroria.weiget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 盖在发布页视频封面上的蒙层：上传暂停或失败时显示，点它继续上传。
 */
public class MengcengView extends AppCompatTextView {

    public boolean showMengceng;

    public MengcengView(Context context) {
        super(context);
    }

    public MengcengView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Setting the public field directly changes only the flag, not the visibility. This setter
     * keeps both in step.
     */
    public void setShowMengceng(boolean showMengceng) {
        this.showMengceng = showMengceng;
        setVisibility(showMengceng ? View.VISIBLE : View.GONE);
    }

    public boolean isShowMengceng() {
        return showMengceng;
    }
}
