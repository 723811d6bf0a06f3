/*
 * Keeps the action bar, a MagicIndicator and a ViewPager from the activity_new_game layout. The
 * binding is built through static factories, which inflate or bind the layout through
 * ViewDataBinding by its id. Where no component is given, they fall back to DataBindingUtil's
 * default component.
 */
package com.torvenix.pellanix.appcenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ActivityNewGameBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final MagicIndicator indicator;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Each view is stored as passed. Nothing here links the indicator to the pager, so that must
     * be done where the binding is used.
     */
    public ActivityNewGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BamenActionBar actionBar, MagicIndicator indicator, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.indicator = indicator;
        this.viewPager = viewPager;
    }

    @NonNull
    public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attaching, so the caller places the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityNewGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflating path ends here or in the two-argument form, and both use the
        // activity_new_game layout id.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_game, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityNewGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_game, null, false, bindingComponent);
    }

    @Deprecated
    public static ActivityNewGameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Narrows the ViewDataBinding that bind returns to this type.
        return (ActivityNewGameBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_new_game);
    }
}
