/*
 * Keeps typed references to the action bar and six text views of the activity_bean_details layout,
 * and offers static ways to inflate that layout or bind it to an existing view. The overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated
 * overloads that take one. Those overloads call into ViewDataBinding with the layout id and cast
 * the result to this type.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

/**
 * Abstract, so instances come only through the inflate and bind methods, and what those return is
 * a concrete subclass.
 */
public abstract class BeanDetailsBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView beanCountText;
    @NonNull
    public final TextView beanTipText;
    @NonNull
    public final TextView ruleText;
    @NonNull
    public final TextView priceText;
    @NonNull
    public final TextView footerText;

    public BeanDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, TextView titleText, TextView beanCountText, TextView beanTipText, TextView ruleText, TextView priceText, TextView footerText) {
        // The views arrive already found, and this constructor only stores them. The local field
        // count goes to the base class unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.titleText = titleText;
        this.beanCountText = beanCountText;
        this.beanTipText = beanTipText;
        this.ruleText = ruleText;
        this.priceText = priceText;
        this.footerText = footerText;
    }

    @NonNull
    public static BeanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static BeanDetailsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BeanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false only supplies layout parameters. With
        // attachToRoot true, the inflated view is also added to root.
        return (BeanDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bean_details, root, attachToRoot, component);
    }

    @NonNull
    public static BeanDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Deprecated
    public static BeanDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attaches nothing, so the root view has no parent layout
        // parameters until the caller adds it somewhere.
        return (BeanDetailsBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bean_details, null, false, component);
    }

    @SuppressWarnings("unchecked")
    @Deprecated
    public static BeanDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that was already inflated instead of inflating a new one. The view is
        // expected to come from activity_bean_details.
        return (BeanDetailsBinding) bind(component, view, R.layout.activity_bean_details);
    }
}
