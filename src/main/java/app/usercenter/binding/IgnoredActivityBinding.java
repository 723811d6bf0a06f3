/*
 * Typed binding for the activity_ignored layout, exposing an action bar, a RecyclerView, a
 * SmartRefreshLayout and a nested binding for an included single_game_application layout. The
 * constructor registers that nested binding as contained, so the parent and the include act as one
 * unit. The static factories inflate or bind through ViewDataBinding with the activity_ignored id,
 * and the short forms use DataBindingUtil's default component. IgnoredActivityBindingImpl extends
 * this class and supplies the binding work.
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

public abstract class IgnoredActivityBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    /**
     * Binding of the included layout. Its views are reached through this object rather than as
     * fields of this class.
     */
    @NonNull
    public final SingleGameApplicationBinding singleGameApplication;

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    public IgnoredActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     BamenActionBar actionBar, SingleGameApplicationBinding singleGameApplication,
                                     RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.singleGameApplication = singleGameApplication;
        // Must follow the assignment above. It makes this binding the container of the included
        // one, so rebind requests raised by the include are routed through this parent.
        setContainedBinding(this.singleGameApplication);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static IgnoredActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static IgnoredActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IgnoredActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (IgnoredActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ignored, root, attachToRoot, component);
    }

    @NonNull
    public static IgnoredActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IgnoredActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (IgnoredActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ignored, (ViewGroup)null, false, component);
    }

    @Deprecated
    public static IgnoredActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (IgnoredActivityBinding)ViewDataBinding.bind(component, view, R.layout.activity_ignored);
    }
}
