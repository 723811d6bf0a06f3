/*
 * Gives typed access to the action bar, list and refresh container of the
 * activity_home_hot_classify layout. Each static method ends in one ViewDataBinding call that
 * names this layout: inflateInternal builds a new view tree, and bind wraps an existing one. The
 * overloads without a component supply DataBindingUtil's default one and delegate to the
 * deprecated versions.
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

public abstract class HotClassifyBinding extends ViewDataBinding {




    @NonNull
    public final BamenActionBar actionBar;
	@NonNull
    public final RecyclerView recyclerView;
	@NonNull
    public final SmartRefreshLayout refreshLayout;




    public HotClassifyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        // The base class must be constructed before the final view fields are assigned; once set,
        // they cannot be replaced.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static HotClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the new view is added to root; root, if present, also
        // provides its layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HotClassifyBinding bind(@NonNull View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HotClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (HotClassifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_hot_classify, root, attachToRoot, component);
    }

    @NonNull
    public static HotClassifyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HotClassifyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is detached and has no parent
        // layout parameters.
        return (HotClassifyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_home_hot_classify, null, false, component);
    }

    @Deprecated
    public static HotClassifyBinding bind(@NonNull View root, @Nullable Object component) {
        return (HotClassifyBinding) ViewDataBinding.bind(component, root, R.layout.activity_home_hot_classify);
    }


}
