/*
 * Exposes the views of the activity_vip_gift_details layout together with a bindable
 * VipGiftDetailsVM. Callers get an instance through inflateView or bindView. The overloads that
 * take no component fall back to DataBindingUtil's default component and forward to the deprecated
 * overloads, which pass the layout id to ViewDataBinding and cast the result. The view model is
 * read back through getVipGift, while storing and applying it is left to subclasses through the
 * abstract setVipGift.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import com.torvenix.pellanix.appcenter.vm.appdetails.VipGiftDetailsVM;

/**
 * Holds the seventeen views of activity_vip_gift_details and the VipGiftDetailsVM bound to them.
 */
public abstract class VipGiftDetailsBinding extends ViewDataBinding {

    /**
     * Final like every view field here, so it is fixed to the view passed at construction.
     */
    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LinearLayout firstLayout;

    @NonNull
    public final LinearLayout secondLayout;

    /**
     * Scroll container in the layout; held as NestedScrollView, so the layout's view under this
     * slot must be of that type.
     */
    @NonNull
    public final NestedScrollView scrollView;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    @NonNull
    public final TextView labelSeven;

    @NonNull
    public final TextView labelEight;

    @NonNull
    public final TextView labelNine;

    @NonNull
    public final TextView labelTen;

    @NonNull
    public final TextView labelEleven;

    @Bindable
    public VipGiftDetailsVM mVipGift;

    /**
     * The eleven TextView parameters sit back to back, so a swapped pair would still compile and
     * bind the wrong label; callers must keep this order.
     */
    public VipGiftDetailsBinding(Object bindingComponent, View root, int localFieldCount
        , BamenActionBar actionBar, Button confirmButton
        , TextView titleText, LinearLayout firstLayout
        , LinearLayout secondLayout, NestedScrollView scrollView
        , TextView labelOne, TextView labelTwo
        , TextView labelThree, TextView labelFour
        , TextView labelFive, TextView labelSix
        , TextView labelSeven, TextView labelEight
        , TextView labelNine, TextView labelTen
        , TextView labelEleven) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.scrollView = scrollView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.labelSeven = labelSeven;
        this.labelEight = labelEight;
        this.labelNine = labelNine;
        this.labelTen = labelTen;
        this.labelEleven = labelEleven;
    }

    @NonNull
    public static VipGiftDetailsBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root supplies layout params and gets the inflated view attached only when
        // attachToRoot is true.
        return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static VipGiftDetailsBinding bindView(@NonNull View view) {
        // Builds the binding for a view already inflated from activity_vip_gift_details instead of
        // inflating again.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Abstract, so how a new view model is stored and pushed into the views is decided by the
     * subclass; the parameter may be null.
     */
    public abstract void setVipGift(@Nullable VipGiftDetailsVM vipGift);

    @Nullable
    public VipGiftDetailsVM getVipGift() {
        return mVipGift;
    }

    @Deprecated
    @NonNull
    public static VipGiftDetailsBinding inflateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the library's result; the layout id ties this call to activity_vip_gift_details.
        return (VipGiftDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_gift_details, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static VipGiftDetailsBinding inflateView(@NonNull LayoutInflater inflater) {
        return inflateView(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VipGiftDetailsBinding inflateView(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the caller attaches the root view itself.
        return (VipGiftDetailsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_vip_gift_details, null, false, bindingComponent);
    }

    @Deprecated
    public static VipGiftDetailsBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // Attaches a binding to an existing view rather than inflating a new one.
        return (VipGiftDetailsBinding)bind(bindingComponent, view, R.layout.activity_vip_gift_details);
    }
}
