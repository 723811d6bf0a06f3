/*
 * Binds the item_user_info layout, a pair of text views for a name and a value, to two final
 * fields. Static factories inflate the layout, with or without a parent, or bind a view already
 * inflated from it. Each factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.item_user_info, and the overloads without a component fill in the default one. The
 * class has no variables and no rebinding logic of its own.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public abstract class ItemUserInfoBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView valueText;

    public ItemUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView nameText
        , android.widget.TextView valueText
    ) {
        // The base class records the root, the component and the count of observable fields before
        // the two text views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.nameText = nameText;
        this.valueText = valueText;
    }

    @Deprecated
    @NonNull
    public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // For list rows, passing the parent with attachToRoot false gives the row the parent's
        // layout parameters without adding it.
        return ViewDataBinding.<ItemUserInfoBinding>inflateInternal(inflater, R.layout.item_user_info, root, attachToRoot, component);
    }

    @NonNull
    public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no parent layout parameters.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUserInfoBinding bind(@NonNull View view) {
        // Binds an existing row view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is the only value this overload adds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemUserInfoBinding>inflateInternal(inflater, R.layout.item_user_info, null, false, component);
    }

    @Deprecated
    public static ItemUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // Valid only for views inflated from item_user_info.
        return (ItemUserInfoBinding)bind(component, view, R.layout.item_user_info);
    }
}
