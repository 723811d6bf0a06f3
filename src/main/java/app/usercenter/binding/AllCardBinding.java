/*
 * Declares the typed view fields and the view-model slot for the activity_all_card layout, with
 * static factories that build a binding from that layout. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id. The overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent(). setViewModel is
 * abstract, and getViewModel reads mViewModel directly.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.vm.cashflow.AllBmBeanCardVM;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class AllCardBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final Button backButton;

    @NonNull
    public final LinearLayout cardContainer;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView titleText;

    /**
     * Starts as null, so getViewModel returns null until a value is stored here.
     */
    @Bindable
    public AllBmBeanCardVM mViewModel;

    /**
     * Views arrive by position, in an order unlike the field order. subtitleText and titleText
     * share a type, so swapping them at a call site still compiles but attaches each field to the
     * wrong view.
     */
    public AllCardBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, Button backButton, TextView subtitleText, TextView titleText, LinearLayout cardContainer, RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.backButton = backButton;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.cardContainer = cardContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public abstract void setViewModel(@Nullable AllBmBeanCardVM vm);

    @Nullable
    public AllBmBeanCardVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static AllCardBinding inflate(@NonNull LayoutInflater inflater,
                                         @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AllCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                         boolean attachToRoot, @Nullable Object component) {
        // The generic return of inflateInternal is inferred as this type. A non-null root with
        // attachToRoot false supplies layout parameters without adding the new view to root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_card, root, attachToRoot, component);
    }

    @NonNull
    public static AllCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AllCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false gives a detached view tree, which the caller must
        // add to a hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_all_card, null, false, component);
    }

    public static AllCardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AllCardBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view instead of inflating a new one; the layout id tells the
        // library which binding to build.
        return (AllCardBinding)ViewDataBinding.bind(component, view, R.layout.activity_all_card);
    }
}
