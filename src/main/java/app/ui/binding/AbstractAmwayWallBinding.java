/*
 * Declares a data-binding class for one layout: three final view fields and static factories that
 * inflate or bind that layout. The short overloads pass DataBindingUtil's default component on to
 * the deprecated overloads. Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the layout id. The data-binding runtime then builds the concrete subclass registered for
 * that layout, and that subclass's constructor fills in the fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Base binding for activity_home_amway_wall (the amway wall): the action bar, the posts grid and
 * its refresh layout; AmwayWallBinding supplies the binding logic.
 */
public abstract class AbstractAmwayWallBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * _localFieldCount is the number of observables the subclass watches. It is handed straight to
     * ViewDataBinding. The view fields are final, so this constructor is the only place they are
     * set.
     */
    public AbstractAmwayWallBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static AbstractAmwayWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When attachToRoot is true, the inflated view is added to root. Otherwise root only
        // supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AbstractAmwayWallBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AbstractAmwayWallBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static AbstractAmwayWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The returned type is inferred from the call site. It holds only if the runtime maps this
        // layout to a subclass of this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_amway_wall, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static AbstractAmwayWallBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing no parent and false leaves the view detached and without parent layout params,
        // so the caller must add it itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_amway_wall, null, false, bindingComponent);
    }

    @Deprecated
    public static AbstractAmwayWallBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from activity_home_amway_wall, because that layout id decides which
        // binding is built.
        return (AbstractAmwayWallBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_home_amway_wall);
    }
}
