package app.usercenter.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * View holder for a layout that shows one String (item_gift_cdk_head: the date over a group of
 * gift codes).
 */
public abstract class TextBindingBase extends ViewDataBinding {
    @NonNull
    public final TextView valueView;

    @Nullable
    protected String text;

    public TextBindingBase(Object _bindingComponent, View _root, int _localFieldCount, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueView = valueView;
    }

    public abstract void setText(@Nullable String text);

    @Nullable
    public String getText() {
        return text;
    }
}
