/*
 * Abstract binding for the fragment_small_take_treasure_list layout: it keeps the header include
 * binding, seven views and a treasure list view model, and its static factories inflate or bind
 * that layout. setViewModel is abstract, so storing the model and scheduling a rebind is up to a
 * concrete subclass.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.accounttransaction.ui.widget.sticky.StickyHeadContainer;
import com.torvenix.pellanix.accounttransaction.R;

import accounttransaction.viewmodel.TreasureListViewModel;

public abstract class SmallTakeTreasureListBinding extends ViewDataBinding {

    /**
     * A nested binding for the header include, linked to this one in the constructor.
     */
    @NonNull
    public final TakeTreasureHeaderBinding headerInclude;
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final StickyHeadContainer stickyHeader;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;
    /**
     * A direct write bypasses setViewModel and schedules no rebind.
     */
    @Bindable
    public TreasureListViewModel viewModel;

    /**
     * _localFieldCount sizes the observed slots of the subclass; the views and the include come
     * from its mapped bindings array.
     */
    public SmallTakeTreasureListBinding(Object _bindingComponent, View _root, int _localFieldCount, TakeTreasureHeaderBinding headerInclude, LinearLayout rootLayout, FrameLayout frameLayout, StickyHeadContainer stickyHeader, RecyclerView recyclerView, TextView emptyText, TextView titleText, TextView hintText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerInclude = headerInclude;
        // setContainedBinding makes this binding the include's parent, so a rebind the include
        // requests is routed through this one; it runs after the field is assigned because it
        // reads that field.
        this.setContainedBinding(this.headerInclude);
        this.rootLayout = rootLayout;
        this.frameLayout = frameLayout;
        this.stickyHeader = stickyHeader;
        this.recyclerView = recyclerView;
        this.emptyText = emptyText;
        this.titleText = titleText;
        this.hintText = hintText;
    }

    @Nullable
    public TreasureListViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable TreasureListViewModel viewModel);

    @NonNull
    public static SmallTakeTreasureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when none is given.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SmallTakeTreasureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast fails with ClassCastException unless the binding registered for
        // fragment_small_take_treasure_list extends this class.
        return (SmallTakeTreasureListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_small_take_treasure_list, root, attachToRoot, component);
    }

    @NonNull
    public static SmallTakeTreasureListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SmallTakeTreasureListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and does not attach, so the caller places the returned root.
        return (SmallTakeTreasureListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_small_take_treasure_list, (ViewGroup)null, false, component);
    }

    public static SmallTakeTreasureListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SmallTakeTreasureListBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an inflated fragment_small_take_treasure_list layout.
        return (SmallTakeTreasureListBinding)ViewDataBinding.bind(component, view, R.layout.fragment_small_take_treasure_list);
    }
}
