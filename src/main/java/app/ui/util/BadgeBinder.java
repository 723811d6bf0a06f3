/*
 * Fills a badge row from a comment's user_titles, adding one small label per title that has a
 * name; the constructor does all the work.
 */
package app.ui.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.pellanix.forum.bean.Comment;

import forum.model.UserBadgeInfo;

/** Puts the titles of a comment's author into the row's badge layout, a small label each. */
public class BadgeBinder {

    public BadgeBinder(Context context, Comment comment, LinearLayout layout) {
        // Clearing first means a reused row drops its old labels, even when the comment or its
        // titles are null.
        layout.removeAllViews();
        if (comment == null || comment.user_titles == null) {
            return;
        }
        // 4dp in pixels: at density 2.0 the margin is 8.
        int gap = (int) (4 * context.getResources().getDisplayMetrics().density);
        for (UserBadgeInfo title : comment.user_titles) {
            if (TextUtils.isEmpty(title.name)) {
                continue;
            }
            TextView label = new TextView(context);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
            label.setText(title.name);
            // An empty color falls back to the default; a string parseColor can't read throws
            // IllegalArgumentException.
            label.setTextColor(TextUtils.isEmpty(title.color) ? Color.parseColor("#FFA700") : Color.parseColor(title.color));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params.leftMargin = gap;
            layout.addView(label, params);
        }
    }
}
