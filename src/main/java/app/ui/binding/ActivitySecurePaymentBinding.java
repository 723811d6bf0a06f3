package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import e.b.o0;
import e.b.q0;
import e.l.m_2;

/**
 * Holds the views of R.layout.activity_secure_payment. Each field is final and set once in the
 * constructor.
 */
public abstract class ActivitySecurePaymentBinding extends ViewDataBinding {

    @o0
    public final BamenActionBar actionBar;

    @o0
    public final ImageView imageView;

    @o0
    public final RecyclerView recyclerView;

    @o0
    public final TextView textView1;

    @o0
    public final TextView textView2;

    /**
     * textView and textView2 share a type, so swapping them at a call site still compiles.
     * Position alone maps them to textView1 and textView2.
     */
    public ActivitySecurePaymentBinding(Object obj, View view, int i, BamenActionBar bamenActionBar, ImageView imageView, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.actionBar = bamenActionBar;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView1 = textView;
        this.textView2 = textView2;
    }

    @o0
    public static ActivitySecurePaymentBinding inflate(@o0 LayoutInflater layoutInflater, @q0 ViewGroup viewGroup, boolean z) {
        // z is ignored when viewGroup is null. The component is m_2.a().
        return inflate(layoutInflater, viewGroup, z, m_2.a());
    }

    public static ActivitySecurePaymentBinding bind(@o0 View view) {
        return bind(view, m_2.a());
    }

    @Deprecated
    @o0
    public static ActivitySecurePaymentBinding inflate(@o0 LayoutInflater layoutInflater, @q0 ViewGroup viewGroup, boolean z, @q0 Object obj) {
        return (ActivitySecurePaymentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_secure_payment, viewGroup, z, obj);
    }

    @o0
    public static ActivitySecurePaymentBinding inflate(@o0 LayoutInflater layoutInflater) {
        return inflate(layoutInflater, m_2.a());
    }

    @Deprecated
    @o0
    public static ActivitySecurePaymentBinding inflate(@o0 LayoutInflater layoutInflater, @q0 Object obj) {
        // Inflated without a parent, the root receives no layout params from the XML.
        return (ActivitySecurePaymentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_secure_payment, null, false, obj);
    }

    @Deprecated
    public static ActivitySecurePaymentBinding bind(@o0 View view, @q0 Object obj) {
        // view must come from activity_secure_payment, because that layout id selects the binding
        // that is cast here.
        return (ActivitySecurePaymentBinding) ViewDataBinding.bind(obj, view, R.layout.activity_secure_payment);
    }
}
