/*
 * Holds the action bar, image view, recycler view and two text views of
 * R.layout.activity_secure_payment, so callers reach them without findViewById. The static inflate
 * and bind overloads all end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with that
 * layout id. The ones lacking a component argument supply DataBindingUtil.getDefaultComponent().
 * Fields are final and set once in the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;


public abstract class ActivitySecurePaymentBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    /**
     * The two TextView arguments share a type and map by position: the first goes to textView1 and
     * the second to textView2. Swapping them at a call site still compiles but binds the wrong
     * views.
     */
    public ActivitySecurePaymentBinding(Object obj, View view, int i, BamenActionBar bamenActionBar, ImageView imageView, RecyclerView recyclerView, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.actionBar = bamenActionBar;
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.textView1 = textView;
        this.textView2 = textView2;
    }

    @NonNull
    public static ActivitySecurePaymentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // z is ignored when viewGroup is null. The component is DataBindingUtil.getDefaultComponent().
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Reuses an existing root view of activity_secure_payment and returns its binding under the
     * default component.
     */
    public static ActivitySecurePaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySecurePaymentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        // When z is true and viewGroup is non-null, the inflated root is added to viewGroup. The
        // binding is returned either way.
        return (ActivitySecurePaymentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_secure_payment, viewGroup, z, obj);
    }

    @NonNull
    public static ActivitySecurePaymentBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivitySecurePaymentBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        return (ActivitySecurePaymentBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_secure_payment, null, false, obj);
    }

    @Deprecated
    public static ActivitySecurePaymentBinding bind(@NonNull View view, @Nullable Object obj) {
        return (ActivitySecurePaymentBinding) ViewDataBinding.bind(obj, view, R.layout.activity_secure_payment);
    }
}
