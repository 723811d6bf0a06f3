/*
 * Holds typed references to the views of the fragment_purchased_trumpet layout: a RecyclerView, a
 * refresh layout and two TextViews. It also holds one bindable PurchasedTrumpetViewModel variable.
 * The inflate and bind methods create or attach the binding through the data binding runtime;
 * those without a component argument use DataBindingUtil.getDefaultComponent(). The constructor
 * only stores views, since no included child binding is declared, and setTrumpet is left abstract
 * for a subclass.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import accounttransaction.viewmodel.PurchasedTrumpetViewModel;

public abstract class PurchasedTrumpetBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final TextView emptyText;
    @NonNull
    public final TextView totalText;
    /**
     * The field is named trumpet, with no m prefix. getTrumpet returns it directly, and nothing in
     * this class assigns it, so it stays null until some setter implementation writes it.
     */
    @Bindable
    public PurchasedTrumpetViewModel trumpet;

    /**
     * The views are passed in already resolved from the inflated tree; _localFieldCount sizes the
     * base class's observed-field table.
     */
    public PurchasedTrumpetBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout, TextView emptyText, TextView totalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;
        this.totalText = totalText;
    }

    @Nullable
    public PurchasedTrumpetViewModel getTrumpet() {
        return trumpet;
    }

    public abstract void setTrumpet(@Nullable PurchasedTrumpetViewModel trumpet);

    @NonNull
    public static PurchasedTrumpetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PurchasedTrumpetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_purchased_trumpet. With attachToRoot false, a non-null root only
        // supplies layout params, and the caller adds the view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_purchased_trumpet, root, attachToRoot, component);
    }

    @NonNull
    public static PurchasedTrumpetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static PurchasedTrumpetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_purchased_trumpet, null, false, component);
    }

    public static PurchasedTrumpetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PurchasedTrumpetBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from fragment_purchased_trumpet instead of inflating; the
        // cast assumes the runtime returns this layout's binding.
        return (PurchasedTrumpetBinding) ViewDataBinding.bind(component, view, R.layout.fragment_purchased_trumpet);
    }
}
