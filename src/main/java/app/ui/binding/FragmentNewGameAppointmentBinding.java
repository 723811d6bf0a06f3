/*
 * Declares the typed view holder for the fragment_new_game_appointment layout. Its RecyclerView,
 * SmartRefreshLayout and TextView are final fields set once by the constructor. The static inflate
 * and bind methods are the entry points. The short forms fill in DataBindingUtil's default
 * component and delegate to the deprecated forms, which call ViewDataBinding with this layout's
 * resource id. Callers receive whatever concrete subclass of this abstract type the data binding
 * runtime builds.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentNewGameAppointmentBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView textView;

    /**
     * Subclasses pass views already cast from their slot array, and the final fields are never
     * reassigned afterwards.
     */
    public FragmentNewGameAppointmentBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView textView) {
        // The parent constructor runs before any field below is assigned, so the parent cannot see
        // these views while it runs.
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.textView = textView;
    }

    /**
     * Use this form when a parent is known. With attachToRoot false, the parent only supplies
     * layout params for the inflated root; with true, the root is also added to it.
     */
    @NonNull
    public static FragmentNewGameAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds a view tree already inflated from fragment_new_game_appointment instead of inflating a
     * new one.
     */
    public static FragmentNewGameAppointmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewGameAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object viewBindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_game_appointment, root, attachToRoot, viewBindingComponent);
    }

    /**
     * No parent is given, so LayoutInflater does not apply the root element's layout_ attributes.
     * The caller must set layout params when adding the view somewhere.
     */
    @NonNull
    public static FragmentNewGameAppointmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentNewGameAppointmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object viewBindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_new_game_appointment, null, false, viewBindingComponent);
    }

    @Deprecated
    public static FragmentNewGameAppointmentBinding bind(@NonNull View view, @Nullable Object viewBindingComponent) {
        // The result is cast to this abstract type, whichever concrete subclass the runtime
        // returns for this layout id.
        return (FragmentNewGameAppointmentBinding) ViewDataBinding.bind(viewBindingComponent, view, R.layout.fragment_new_game_appointment);
    }
    
}
