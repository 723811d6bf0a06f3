/*
 * Declares the view fields and the AwardBean property for the adapter_new_vip_customer_service
 * row: a coupon image and two text views. The constructor stores the three views, getAward reads
 * mAward, and setAward is left to the subclass. The static factories add the default component
 * where none is passed and call ViewDataBinding.inflateInternal or bind with this layout id.
 */
package app.game.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.bean.AwardBean;
import com.torvenix.btgame.R;

public abstract class VipCustomerServiceItemBinding extends ViewDataBinding {

    @NonNull
    public final ImageView couponIcon;

    @Bindable
    public AwardBean mAward;

    /**
     * Arguments are assigned in order (image, amount text, instructions text); the two text fields
     * are declared at the end of the class but, being final, still get their only value here.
     */
    public VipCustomerServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView, TextView textView1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.couponIcon = imageView;
        this.amountText = textView;
        this.instructionsText = textView1;
    }

    @NonNull
    public static VipCustomerServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VipCustomerServiceItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public AwardBean getAward() {
        return this.mAward;
    }

    /**
     * Implementations decide whether a new award triggers a rebind.
     */
    public abstract void setAward(@Nullable AwardBean awardBean);

    @Deprecated
    @NonNull
    public static VipCustomerServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so each factory yields this row's binding.
        return (VipCustomerServiceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_new_vip_customer_service, root, attachToRoot, component);
    }

    @NonNull
    public static VipCustomerServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipCustomerServiceItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the caller, such as a list adapter, attaches the root.
        return (VipCustomerServiceItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.adapter_new_vip_customer_service, null, false, component);
    }

    @Deprecated
    public static VipCustomerServiceItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds views already inflated from this layout.
        return (VipCustomerServiceItemBinding) ViewDataBinding.bind(component, view, R.layout.adapter_new_vip_customer_service);
    }
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView instructionsText;
}
