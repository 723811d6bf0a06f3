/*
 * Abstract binding for the commodity_head_item layout: it holds six views from that layout plus an
 * event handler and a view model, and its static factories inflate or bind the layout. Both
 * setters are abstract, so storing a variable and scheduling a rebind is left to a concrete
 * subclass, while the getters only return the public fields.
 */
package accounttransaction.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.download.view.BmProgressButton;

import accounttransaction.detail.CommodityEventHandler;
import accounttransaction.viewmodel.CommodityDetailsViewModel;

public abstract class CommodityHeadBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final AppCompatTextView nameText;
    @NonNull
    public final BmProgressButton downloadButton;
    @NonNull
    public final BmRoundCardImageView iconImage;
    @NonNull
    public final AppCompatTextView priceText;
    @NonNull
    public final AppCompatTextView suffixText;
    /**
     * Written by the concrete setEventHandler. Assigning this field directly requests no rebind.
     */
    @Bindable
    public CommodityEventHandler eventHandler;
    /**
     * As with eventHandler, a direct write here bypasses setViewModel and schedules nothing.
     */
    @Bindable
    public CommodityDetailsViewModel viewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass registers; the views come
     * from its mapped bindings array.
     */
    public CommodityHeadBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootLayout, AppCompatTextView nameText, BmProgressButton downloadButton, BmRoundCardImageView iconImage, AppCompatTextView priceText, AppCompatTextView suffixText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.nameText = nameText;
        this.downloadButton = downloadButton;
        this.iconImage = iconImage;
        this.priceText = priceText;
        this.suffixText = suffixText;
    }

    @Nullable
    public CommodityEventHandler getEventHandler() {
        return this.eventHandler;
    }

    public abstract void setEventHandler(@Nullable CommodityEventHandler eventHandler);

    @Nullable
    public CommodityDetailsViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(@Nullable CommodityDetailsViewModel viewModel);

    @NonNull
    public static CommodityHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component pass DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommodityHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates commodity_head_item and returns the binding class registered
        // for it; the cast fails with ClassCastException unless that class extends this one.
        return (CommodityHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.commodity_head_item, root, attachToRoot, component);
    }

    @NonNull
    public static CommodityHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CommodityHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and attachToRoot false: the root comes back detached, with layout params not
        // resolved against any parent.
        return (CommodityHeadBinding) ViewDataBinding.inflateInternal(inflater, R.layout.commodity_head_item, (ViewGroup)null, false, component);
    }

    public static CommodityHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommodityHeadBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view, which must come from commodity_head_item.
        return (CommodityHeadBinding)ViewDataBinding.bind(component, view, R.layout.commodity_head_item);
    }
}
