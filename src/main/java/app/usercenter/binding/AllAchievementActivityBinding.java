/*
 * Gives typed access to the action bar, the RecyclerView and the SmartRefreshLayout of the
 * activity_all_achievement layout. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id. Both bind overloads end in ViewDataBinding.bind on a view that already
 * exists. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * No binding variables are declared, so the object only carries view references.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AllAchievementActivityBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * _localFieldCount is passed to ViewDataBinding, which uses it as the number of observable
     * local fields to track. The three views are stored exactly as passed.
     */
    public AllAchievementActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static AllAchievementActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Routes through the deprecated four-argument form, so both give the same result for the
        // default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AllAchievementActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AllAchievementActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params to the inflated tree. It becomes the parent only
        // when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_achievement, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static AllAchievementActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent, so the root view comes back unattached and without layout params from
        // a parent.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_achievement, null, false, component);
    }

    public static AllAchievementActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AllAchievementActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding ViewDataBinding.bind builds for view, and the cast
        // narrows the general ViewDataBinding it returns.
        return (AllAchievementActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_all_achievement);
    }
}
