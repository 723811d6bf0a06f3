/*
 * Gives typed access to the icon ImageView and the label TextView of the view_game_select_tag
 * layout. It holds view handles only and has no bound variables. The constructor stores the two
 * views a concrete subclass hands in, and the static inflate and bind overloads reach
 * ViewDataBinding with that layout; the shorter ones use DataBindingUtil.getDefaultComponent().
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

public abstract class GameSelectTagBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelView;

    /**
     * Both views are stored as given, and localFieldCount is passed to ViewDataBinding unchanged.
     */
    public GameSelectTagBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconView, TextView labelView) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.labelView = labelView;
    }

    @NonNull
    public static GameSelectTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form so that all inflation ends in a single
        // inflateInternal call.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameSelectTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast assumes the layout resolves to a GameSelectTagBinding subclass and throws
        // ClassCastException otherwise.
        return (GameSelectTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_game_select_tag, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static GameSelectTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static GameSelectTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Without a parent the tag view is returned unattached, and the caller must add it to a
        // container.
        return (GameSelectTagBinding)ViewDataBinding.inflateInternal(inflater, R.layout.view_game_select_tag, (ViewGroup)null, false, bindingComponent);
    }

    public static GameSelectTagBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GameSelectTagBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Reuses an already inflated view_game_select_tag root instead of inflating a new one.
        return (GameSelectTagBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.view_game_select_tag);
    }
}
