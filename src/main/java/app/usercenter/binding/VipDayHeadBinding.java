/*
 * Keeps references to the outer RelativeLayout and three text views of head_vip_day, and offers
 * static methods to inflate that layout or bind a view already inflated from it. Overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that
 * take one. Those overloads call ViewDataBinding with the layout id and cast the result to this
 * type.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Has no bindable input, so it serves only as typed access to the four views.
 */
public abstract class VipDayHeadBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView dayText;
    @NonNull
    public final TextView descText;

    public VipDayHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, TextView titleText, TextView dayText, TextView descText) {
        // Stores the four views as given. The local field count goes to the base class unchanged.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.dayText = dayText;
        this.descText = descText;
    }

    @NonNull
    public static VipDayHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VipDayHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static VipDayHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false only lends layout parameters. With attachToRoot
        // true, the view is also added to root.
        return (VipDayHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.head_vip_day, root, attachToRoot, component);
    }

    @NonNull
    public static VipDayHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @SuppressWarnings("unchecked")
    @NonNull
    @Deprecated
    public static VipDayHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent, which leaves it to the caller to place the header,
        // for example in a list.
        return (VipDayHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.head_vip_day, null, false, component);
    }

    @SuppressWarnings("unchecked")
    @Deprecated
    public static VipDayHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated head_vip_day view instead of inflating a new one.
        return (VipDayHeadBinding) bind(component, view, R.layout.head_vip_day);
    }
}
