/*
 * Lays out a title row in code: the left title at its natural width, the middle text stretched by
 * weight 1 over the remaining space, and the right text at its natural width at the end. setTitles
 * fills all three at once.
 */
package com.torvenix.pellanix.appcenter.ui.view.homepage.item;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The title row of a home template: the left title, an optional middle text and the right
 * ("more") text, which alone takes clicks. An empty text hides its view.
 */
public class BmHomepageTitleView extends LinearLayout {

    private final TextView leftTitle;
    private final TextView middleTitle;
    private final TextView rightTitle;

    public BmHomepageTitleView(Context context) {
        this(context, null);
    }

    public BmHomepageTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        leftTitle = new TextView(context);
        leftTitle.setTextSize(16);
        leftTitle.setTextColor(0xFF000000);
        middleTitle = new TextView(context);
        middleTitle.setTextSize(12);
        middleTitle.setTextColor(0xFF909090);
        // The padding is in raw pixels (12 px), unlike the text sizes, which are in sp.
        middleTitle.setPadding(12, 0, 0, 0);
        rightTitle = new TextView(context);
        rightTitle.setTextSize(12);
        rightTitle.setTextColor(0xFF909090);
        addView(leftTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A width of 0 with weight 1 makes the middle view take whatever the other two leave,
        // which pushes the right text to the end of the row.
        addView(middleTitle, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(rightTitle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public void setTitles(String left, String middle, String right) {
        show(leftTitle, left);
        show(middleTitle, middle);
        show(rightTitle, right);
    }

    public void setRightTitleClickListener(View.OnClickListener listener) {
        rightTitle.setOnClickListener(listener);
    }

    private static void show(TextView view, String text) {
        view.setText(text);
        // INVISIBLE keeps the view's space, so hiding the middle text leaves the right text where
        // it was; null and "" both hide.
        view.setVisibility(TextUtils.isEmpty(text) ? INVISIBLE : VISIBLE);
    }
}
