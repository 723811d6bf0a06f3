/*
 * Compound view that inflates its own layout into itself and shows a category label and a tag name
 * label. Every constructor calls initViews, so both TextView fields are bound once construction
 * ends. The setters write through those fields and skip any that are null.
 */
package app.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvenix.pellanix.appcenter.R;

import org.jetbrains.annotations.Nullable;

public final class AppTagOrderView extends LinearLayout {
    @Nullable
    public TextView tvCategoryName;
    @Nullable
    public TextView tvTagName;

    public AppTagOrderView(@Nullable Context context) {
        super(context);
        initViews();
    }

    public AppTagOrderView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public AppTagOrderView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Inflates with this view as the root, so the layout is attached here, then looks up both
     * labels. If an id is absent from the layout, its field stays null.
     */
    private final void initViews() {
        View.inflate(getContext(), R.layout.view_app_tag_order_num, this);
        this.tvCategoryName = (TextView) findViewById(R.id.tv_item_app_tag_top_category);
        this.tvTagName = (TextView) findViewById(R.id.tv_item_app_tag_top_name);
    }

    @Nullable
    public final TextView getTvCategoryName() {
        return this.tvCategoryName;
    }

    @Nullable
    public final TextView getTvTagName() {
        return this.tvTagName;
    }

    public final void setCategoryName(@Nullable String name) {
        // Null or empty hides the category view with GONE, so it takes no space. Any other
        // value shows it with VISIBLE.
        if (!TextUtils.isEmpty(name)) {
            TextView textView = this.tvCategoryName;
            if (textView != null) {
                textView.setVisibility(View.VISIBLE);
            }
            TextView textView2 = this.tvCategoryName;
            if (textView2 != null) {
                textView2.setText(name);
                return;
            }
            return;
        }
        TextView textView3 = this.tvCategoryName;
        if (textView3 != null) {
            textView3.setVisibility(View.GONE);
        }
    }

    /**
     * Null or empty input is ignored and the previous text and visibility stay, unlike
     * setCategoryName, which hides its view.
     */
    public final void setTagName(@Nullable String name) {
        if (!TextUtils.isEmpty(name)) {
            TextView textView = this.tvTagName;
            if (textView != null) {
                textView.setText(name);
            }
        }
    }

    /**
     * Only swaps the reference the setters write to; the given view is not added to this layout.
     */
    public final void setTvCategoryName(@Nullable TextView tvCategoryName) {
        this.tvCategoryName = tvCategoryName;
    }

    public final void setTvTagName(@Nullable TextView tvTagName) {
        this.tvTagName = tvTagName;
    }
}
