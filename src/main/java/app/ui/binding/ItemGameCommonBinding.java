/*
 * Declares the typed view holder for the item_game_common layout, whose one exposed view is a
 * TextView held in a final field. Static inflate and bind methods create the binding or attach it
 * to an existing view. The overloads without a component pass DataBindingUtil's default component
 * to the deprecated overloads, which call ViewDataBinding with R.layout.item_game_common.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class ItemGameCommonBinding extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    public ItemGameCommonBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

    @NonNull
    public static ItemGameCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Attaches to a view tree already inflated from item_game_common instead of inflating a new
     * one.
     */
    public static ItemGameCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGameCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object viewBindingComponent) {
        // The parent, if given, supplies layout params for the root; attachToRoot decides whether
        // the inflated root is also added to that parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_game_common, root, attachToRoot, viewBindingComponent);
    }

    @NonNull
    public static ItemGameCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemGameCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object viewBindingComponent) {
        // Uses a null parent and attachToRoot false, so the root comes back unattached and without
        // parent-derived layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_game_common, null, false, viewBindingComponent);
    }

    @Deprecated
    public static ItemGameCommonBinding bind(@NonNull View view, @Nullable Object viewBindingComponent) {
        return (ItemGameCommonBinding) ViewDataBinding.bind(viewBindingComponent, view, R.layout.item_game_common);
    }
    
}
