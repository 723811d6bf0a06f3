/*
 * Binds the views of R.layout.activity_game_classify to typed fields: an action bar, a linear
 * layout, a nested scroll view and a mask view. Each inflate or bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that one layout id. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent(). The constructor stores
 * each view once in a final field, so callers read the views after inflating or binding and never
 * reassign them.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class ActivityGameClassifyBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final View viewMask;

    /**
     * obj is the binding component handed to ViewDataBinding, view is the layout root and i is the
     * local field count. The four views are then stored in the order given.
     */
    public ActivityGameClassifyBinding(Object obj, View view, int i, BamenActionBar bamenActionBar, LinearLayout linearLayout, NestedScrollView nestedScrollView, View view2) {
        super(obj, view, i);
        this.actionBar = bamenActionBar;
        this.linearLayout = linearLayout;
        this.scrollView = nestedScrollView;
        this.viewMask = view2;
    }

    @NonNull
    public static ActivityGameClassifyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z only takes effect when viewGroup is non-null. The component passed on is DataBindingUtil.getDefaultComponent().
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a root of activity_game_classify that is already inflated, rather than inflating a new
     * one.
     */
    public static ActivityGameClassifyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameClassifyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // The cast holds only when the binding for activity_game_classify is this type; otherwise
        // it throws ClassCastException.
        return (ActivityGameClassifyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_game_classify, viewGroup, z, obj);
    }

    @NonNull
    public static ActivityGameClassifyBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGameClassifyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivityGameClassifyBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_game_classify, null, false, obj);
    }

    @Deprecated
    public static ActivityGameClassifyBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivityGameClassifyBinding) ViewDataBinding.bind(obj, view, R.layout.activity_game_classify);
    }
}
