/*
 * Abstract binding for the fragment_my_appointment layout. It keeps a RecyclerView and a
 * SmartRefreshLayout as final fields set once by the constructor. The static inflate and bind
 * methods call ViewDataBinding with that layout id, and the overloads without a component use
 * DataBindingUtil.getDefaultComponent().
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class MyAppointmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores the list and then the refresh layout in parameter order. Their types differ, so a
     * swapped call will not compile.
     */
    public MyAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recycler, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
    }

    //region Inflate && Bind
    @NonNull
    public static MyAppointmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component. attachToRoot decides whether the inflated tree joins
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static MyAppointmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyAppointmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // No cast is needed because inflateInternal infers its return type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_appointment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static MyAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the overload that inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static MyAppointmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Uses a null parent and false, so the view is returned detached without parent layout
        // params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_my_appointment, null, false, bindingComponent);
    }

    @Deprecated
    public static MyAppointmentBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds a view already inflated from this layout. The result of ViewDataBinding.bind is
        // cast explicitly.
        return (MyAppointmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_my_appointment);
    }
    //endregion
}
