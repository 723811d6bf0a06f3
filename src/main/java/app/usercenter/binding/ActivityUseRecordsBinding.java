/*
 * Binds the activity_use_records layout, which holds an action bar and a RecyclerView inside a
 * SmartRefreshLayout, to three final view fields. Each static inflate or bind method resolves to
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_use_records. The short overloads
 * fill in the default binding component. The constructor copies the views it is given and does
 * nothing else.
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

public abstract class ActivityUseRecordsBinding extends ViewDataBinding {

    @NonNull
    public final com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar actionBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;

    public ActivityUseRecordsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar actionBar
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
    ) {
        // The base class keeps the root and the component. The three views passed in are the ones
        // the binding framework found in the layout.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @Deprecated
    @NonNull
    public static ActivityUseRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // This is the overload all inflate paths reach when a parent is given; the version without
        // a parent calls inflateInternal directly with null and false.
        return ViewDataBinding.<ActivityUseRecordsBinding>inflateInternal(inflater, R.layout.activity_use_records, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityUseRecordsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, not attached: the caller must add the root view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityUseRecordsBinding bind(@NonNull View view) {
        // Wraps an existing view tree instead of inflating a new one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityUseRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityUseRecordsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The null root means the root view of the layout gets no layout parameters from a parent.
        return ViewDataBinding.<ActivityUseRecordsBinding>inflateInternal(inflater, R.layout.activity_use_records, null, false, component);
    }

    @Deprecated
    public static ActivityUseRecordsBinding bind(@NonNull View view, @Nullable Object component) {
        // Casting is valid only when view came from activity_use_records.
        return (ActivityUseRecordsBinding)bind(component, view, R.layout.activity_use_records);
    }
}
