/*
 * Abstract base binding that keeps a list and its refresh layout as final fields, set once in the
 * constructor. It also declares the view model slot and its setter, whose body a concrete binding
 * supplies.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import appcenter.vm.AppCommonVM;

/**
 * Base binding of fragment_app_common: a refresh layout around a list, and a bindable AppCommonVM.
 */
public abstract class AppCommonRefreshBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;
    /**
     * Starts null, since nothing here assigns it. Bindable registers viewModel as a data binding
     * property.
     */
    @Bindable
    @Nullable
    public AppCommonVM mViewModel;

    public AppCommonRefreshBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public abstract void setViewModel(@Nullable AppCommonVM viewModel);
}
