/*
 * A list row that inflates adapter_label_list into itself and shows one label text. Each of the
 * three constructors calls initView after super, so views built from XML and from code get the
 * same children and the same cached labelName reference.
 */
package app.ui.home.item;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torvenix.pellanix.appcenter.R;

import org.jetbrains.annotations.Nullable;

public final class LabelItemView extends RelativeLayout {
    @Nullable
    public TextView labelName;

    public LabelItemView(@Nullable Context context) {
        super(context);
        initView();
    }

    public LabelItemView(@Nullable Context context, @Nullable AttributeSet attributeSet) {
        super(context, attributeSet);
        initView();
    }

    public LabelItemView(@Nullable Context context,
                         @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        initView();
    }

    private final void initView() {
        RelativeLayout.inflate(getContext(), R.layout.adapter_label_list, this);
        // findViewById searches the children just inflated, and caching the result spares
        // setTvLabel a lookup on every call.
        labelName = (TextView) findViewById(R.id.tv_label_name);
    }

    /**
     * Does nothing if the layout has no tv_label_name view. A null label is passed straight to
     * setText.
     */
    public final void setTvLabel(@Nullable String label) {
        TextView textView = labelName;
        if (textView != null) {
            textView.setText(label);
        }
    }
}
