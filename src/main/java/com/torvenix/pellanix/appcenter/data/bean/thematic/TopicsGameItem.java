/*
 * Builds a small vertical view in code, an icon above one line of name text, without a layout
 * file. The constructor creates and sizes both children and centres them horizontally. The three
 * setters then forward the name, the icon address and the corner marks to those children.
 */
package com.torvenix.pellanix.appcenter.data.bean.thematic;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;

import java.util.List;

/** One game under a topic in the all-topics list: its icon with corner marks, and its name below. */
public class TopicsGameItem extends LinearLayout {
    private final BmRoundCardImageView iconView;
    private final TextView nameView;

    public TopicsGameItem(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Converts 48dp to pixels for this screen; for example, at density 2.0 this gives 96 px,
        // and the icon is a square of that size.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        iconView = new BmRoundCardImageView(context);
        addView(iconView, new LayoutParams(size, size));
        nameView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        nameView.setTextColor(0xFF323232);
        nameView.setSingleLine(true);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setGravity(Gravity.CENTER);
        // The name is 1.5 times the icon width, so with 96 px icons it gets 144 px, and a longer
        // name is cut to one line ending in an ellipsis.
        addView(nameView, new LayoutParams(size + size / 2, LayoutParams.WRAP_CONTENT));
        // A width of 0 with weight 1 lets a horizontal LinearLayout parent split its width evenly
        // among these items.
        setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setTopicsGameName(String name) {
        nameView.setText(name);
    }

    public void setTopicsGameIcon(String url) {
        iconView.setIconImage(url);
    }

    public void setTagGameIcon(List<AppCornerMarkEntity> cornerMarks) {
        iconView.setTagImage(cornerMarks);
    }
}
