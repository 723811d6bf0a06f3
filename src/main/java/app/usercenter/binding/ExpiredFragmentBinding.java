package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.usercenter.R;

import app.usercenter.cashflow2.CouponPackageVM;

/**
 * Holds the views of R.layout.fragment_expired and a CouponPackageVM that the concrete subclass
 * binds.
 */
public abstract class ExpiredFragmentBinding extends ViewDataBinding {

    @e.b.o0
    public final TextView emptyText;
    @e.b.o0
    public final LinearLayout contentLayout;
    @e.b.o0
    public final NestedScrollView scrollView;
    @e.b.o0
    public final RecyclerView recyclerView;
    /**
     * Not final and not set by the constructor, so getViewModel returns null until a subclass
     * assigns it.
     */
    @e.l.c_2
    public CouponPackageVM viewModel;

    public ExpiredFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView emptyText, LinearLayout contentLayout, NestedScrollView scrollView, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyText = emptyText;
        this.contentLayout = contentLayout;
        this.scrollView = scrollView;
        this.recyclerView = recyclerView;
    }

    /**
     * Same as the deprecated four-argument form with e.l.m_2.a() as component.
     */
    @e.b.o0
    public static ExpiredFragmentBinding inflate(@e.b.o0 LayoutInflater inflater, @e.b.q0 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, e.l.m_2.a());
    }

    @e.b.o0
    public static ExpiredFragmentBinding inflate(@e.b.o0 LayoutInflater inflater) {
        return inflate(inflater, e.l.m_2.a());
    }

    @Deprecated
    @e.b.o0
    public static ExpiredFragmentBinding inflate(@e.b.o0 LayoutInflater inflater, @e.b.q0 ViewGroup root, boolean attachToRoot, @e.b.q0 Object component) {
        return ViewDataBinding.a(inflater, R.layout.fragment_expired, root, attachToRoot, component);
    }

    @Deprecated
    @e.b.o0
    public static ExpiredFragmentBinding inflate(@e.b.o0 LayoutInflater inflater, @e.b.q0 Object component) {
        // A null parent and attachToRoot false leave the root unattached.
        return ViewDataBinding.a(inflater, R.layout.fragment_expired, null, false, component);
    }

    public static ExpiredFragmentBinding bind(@e.b.o0 View view) {
        return bind(view, e.l.m_2.a());
    }

    @Deprecated
    public static ExpiredFragmentBinding bind(@e.b.o0 View view, @e.b.q0 Object component) {
        // The cast throws ClassCastException if the returned binding is not an
        // ExpiredFragmentBinding.
        return (ExpiredFragmentBinding) ViewDataBinding.a(component, view, R.layout.fragment_expired);
    }

    public abstract void setViewModel(@e.b.q0 CouponPackageVM viewModel);

    @e.b.q0
    public CouponPackageVM getViewModel() {
        return viewModel;
    }
}
