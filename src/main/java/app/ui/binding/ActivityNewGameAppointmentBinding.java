/*
 * Gives typed access to the action bar, the RecyclerView and the SmartRefreshLayout of the
 * activity_new_game_appointment layout, together with factory methods that produce the binding.
 * The three-argument and one-argument inflate methods forward to deprecated overloads that take a
 * binding component, supplying DataBindingUtil.getDefaultComponent(). Those overloads call
 * ViewDataBinding.inflateInternal with this layout id. bind attaches to a view hierarchy that
 * already exists. Because the class is abstract, the instance returned is whichever concrete
 * binding the library maps to the layout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ActivityNewGameAppointmentBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores the views found by the subclass so callers can reach them without findViewById; the
     * first three arguments go unchanged to ViewDataBinding.
     */
    public ActivityNewGameAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BamenActionBar actionBar, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.recyclerView  = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static ActivityNewGameAppointmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; when attachToRoot is true the new view becomes a child of
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewGameAppointmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object bindingComponent) {
        // The generic inflateInternal infers its type from the declared return type here, so no
        // explicit cast is written, unlike the bind overload below.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_game_appointment,
            root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewGameAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes null as parent and false for attaching, leaving the placement of getRoot() to the
        // caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityNewGameAppointmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_new_game_appointment, null, false,
            bindingComponent);
    }

    public static ActivityNewGameAppointmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityNewGameAppointmentBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Reuses a view already inflated from activity_new_game_appointment rather than creating
        // one.
        return (ActivityNewGameAppointmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_new_game_appointment);
    }
}
