/*
 * Typed binding for the fragment_have_exhausted layout. It exposes an empty-state text, a count
 * text, two linear layouts, a NestedScrollView and two RecyclerViews, and carries one bindable
 * variable of type CouponPackageVM. Callers inflate or bind through the static methods, which all
 * reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and then pass
 * the view model to setViewModel. The concrete subclass implements setViewModel; getViewModel only
 * reads the field.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;

import app.usercenter.cashflow2.CouponPackageVM;

public abstract class HaveExhaustedFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final TextView countText;

    @NonNull
    public final LinearLayout leftLayout;

    @NonNull
    public final LinearLayout rightLayout;

    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final RecyclerView firstList;

    @NonNull
    public final RecyclerView secondList;

    @Bindable

    public CouponPackageVM viewModel;

    public HaveExhaustedFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, TextView countText, LinearLayout leftLayout, LinearLayout rightLayout, NestedScrollView scrollView, RecyclerView firstList, RecyclerView secondList) {

        super(_bindingComponent, _root, _localFieldCount);

        this.emptyText = emptyText;

        this.countText = countText;

        this.leftLayout = leftLayout;

        this.rightLayout = rightLayout;

        this.scrollView = scrollView;

        this.firstList = firstList;

        this.secondList = secondList;

    }

    /**
     * Forwards with the default component. With attachToRoot true the inflated tree is added to
     * root; with false, root is used only for layout params.
     */
    @NonNull
    public static HaveExhaustedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static HaveExhaustedFragmentBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract here: a concrete subclass supplies the body, and null is an allowed argument.
     */
    public abstract void setViewModel(@Nullable CouponPackageVM viewModel);

    @Nullable
    public CouponPackageVM getViewModel() {

        return this.viewModel;
    }

    @Deprecated
    @NonNull
    public static HaveExhaustedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        // Does the actual inflation for all root-aware overloads. The layout id passed here is
        // what ties the returned binding to fragment_have_exhausted.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_have_exhausted, root, attachToRoot, component);
    }

    @NonNull
    public static HaveExhaustedFragmentBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HaveExhaustedFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_have_exhausted, (ViewGroup)null, false, component);
    }

    @Deprecated
    public static HaveExhaustedFragmentBinding bind(@NonNull View view, @Nullable Object component) {

        return (HaveExhaustedFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_have_exhausted);
    }

}
