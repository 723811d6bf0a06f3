// Stand-in for XPopup 2.x (com.lxj.xpopup, not served): AttachListPopupView, a small list of choices (text, optional icon) shown under a view;
// choosing one tells the listener and closes the list, a tap elsewhere closes it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

public class AttachListPopupView extends BasePopupView {
    private String[] mData = new String[0];
    private int[] mIconIds;
    private OnSelectListener mSelectListener;
    private View mAtView;

    public AttachListPopupView(Context context) {
        super(context);
    }

    public AttachListPopupView setStringData(String[] data, int[] iconIds) {
        mData = data == null ? new String[0] : data;
        mIconIds = iconIds;
        return this;
    }

    public AttachListPopupView setOnSelectListener(OnSelectListener selectListener) {
        mSelectListener = selectListener;
        return this;
    }

    /** The view the list appears under. */
    public void setAtView(View atView) {
        mAtView = atView;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onCreate() {
        setOnClickListener(v -> dismiss());
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(dp(6));
        list.setBackground(background);
        list.setClickable(true);
        for (int i = 0; i < mData.length; i++) {
            final int position = i;
            TextView item = new TextView(getContext());
            item.setText(mData[i]);
            item.setTextColor(Color.parseColor("#333333"));
            item.setTextSize(15);
            item.setGravity(Gravity.CENTER_VERTICAL);
            item.setPadding(dp(16), dp(10), dp(16), dp(10));
            if (mIconIds != null && i < mIconIds.length && mIconIds[i] != 0) {
                item.setCompoundDrawablesWithIntrinsicBounds(mIconIds[i], 0, 0, 0);
                item.setCompoundDrawablePadding(dp(8));
            }
            item.setOnClickListener(v -> {
                if (mSelectListener != null) {
                    mSelectListener.onSelect(position, mData[position]);
                }
                dismiss();
            });
            list.addView(item, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // This stub always places the list below atView with its left edge at atView's left.
        // XPopup's attach popup shows it above atView when there is too little room below.
        if (mAtView != null) {
            int[] location = new int[2];
            mAtView.getLocationOnScreen(location);
            Rect frame = new Rect();
            mAtView.getWindowVisibleDisplayFrame(frame);
            params.leftMargin = Math.max(0, location[0]);
            params.topMargin = Math.max(0, location[1] + mAtView.getHeight() - frame.top);
        } else {
            // Without atView the list is centred in this stub. XPopup's attach popup throws
            // instead, since it needs atView or a touch point before show().
            params.gravity = Gravity.CENTER;
        }
        addView(list, params);
    }
}
