/*
 * Gives typed access to the empty-state TextView, the LinearLayout container, the NestedScrollView
 * and the RecyclerView of the fragment_expired layout. It also carries a CouponPackageVM as its
 * one bindable variable. Inflation and binding run through ViewDataBinding with that layout id,
 * and the component defaults to DataBindingUtil.getDefaultComponent(). The view model is written
 * only through the abstract setViewModel and read back with getViewModel().
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;

import app.usercenter.cashflow2.CouponPackageVM;

public abstract class ExpiredFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyText;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final RecyclerView recyclerView;
    @Bindable
    public CouponPackageVM viewModel;

    /**
     * The four views are stored in parameter order. emptyText and the three containers each have
     * their own type, so the compiler catches a swapped argument.
     */
    public ExpiredFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, LinearLayout contentLayout, NestedScrollView scrollView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    /**
     * Same as the deprecated four-argument form with DataBindingUtil.getDefaultComponent() as component.
     */
    @NonNull
    public static ExpiredFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ExpiredFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view comes back unattached and without parent
        // layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExpiredFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root lends layout params to the inflated tree and becomes its parent only
        // when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_expired, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static ExpiredFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_expired, null, false, component);
    }

    public static ExpiredFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExpiredFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Builds the binding over a view already inflated from fragment_expired, and the cast
        // narrows the ViewDataBinding result.
        return (ExpiredFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_expired);
    }

    /**
     * Left abstract, so the implementing subclass decides how a new view model reaches the views.
     */
    public abstract void setViewModel(@Nullable CouponPackageVM viewModel);

    @Nullable
    public CouponPackageVM getViewModel() {
        // Returns the field as it stands, which can be null.
        return viewModel;
    }
}
