/*
 * A centred horizontal row of dot ImageViews in which child index equals page index.
 * setIndicatorCount rebuilds the row and must run before switchIndicator, which only repaints the
 * two children it is given.
 */
package com.torvenix.pellanix.forum.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.torvenix.pellanix.forum.R;

import app.util.DensityUtils;

/**
 * The dots under the emoji pages: one a page, the current one marked.
 */
public class EmojiIndicatorView extends LinearLayout {

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** As many dots as pages, the first marked. */
    public void setIndicatorCount(int count) {
        removeAllViews();
        // 3dp on each side, so neighbouring dots sit 6dp apart.
        int margin = DensityUtils.dp2px(getContext(), 3f);
        // A count of 0 or less leaves the row empty.
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(getContext());
            dot.setImageResource(i == 0 ? R.drawable.emoji_indicator_selected : R.drawable.emoji_indicator_normal);
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, 0, margin, 0);
            addView(dot, params);
        }
    }

    /** The mark moves from page from to page to. */
    public void switchIndicator(int from, int to) {
        // Out-of-range indexes, such as -1 or a page past the last dot, are skipped rather than
        // failing.
        if (from >= 0 && from < getChildCount()) {
            ((ImageView) getChildAt(from)).setImageResource(R.drawable.emoji_indicator_normal);
        }
        if (to >= 0 && to < getChildCount()) {
            ((ImageView) getChildAt(to)).setImageResource(R.drawable.emoji_indicator_selected);
        }
    }
}
