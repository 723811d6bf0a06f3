/*
 * Exposes the five views of one recycle_item_rebate_apply row as final fields and carries one
 * bindable ApplicableActivitiesBean. The factories inflate the row or bind an already-inflated
 * view tree, with the public overloads supplying the default binding component. The bean is null
 * until the concrete subclass's setApplicableActivities is called, typically once per row bind.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.BmRoundCardImageView;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.valrito.bean.ApplicableActivitiesBean;

/**
 *  description : 可申请的返利活动条目
 */
public abstract class RecycleItemRebateApplyBinding extends ViewDataBinding {

    @NonNull
    public final BmRoundCardImageView cardImage;

    /**
     * A nested list inside the row; it needs its own adapter and layout manager before it shows
     * any items.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView actionText;

    @Bindable
    public ApplicableActivitiesBean applicableActivities;

    public RecycleItemRebateApplyBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BmRoundCardImageView cardImage, RecyclerView recyclerView,
        TextView titleText, TextView descriptionText, TextView actionText) {
        // The library constructor has to run before the views are stored; the three TextViews are
        // then assigned by position.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardImage = cardImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.actionText = actionText;
    }

    @NonNull
    public static RecycleItemRebateApplyBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the row gets no layout parameters from a list until it is
        // added.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecycleItemRebateApplyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RecycleItemRebateApplyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<RecycleItemRebateApplyBinding>inflateInternal(inflater, R.layout.recycle_item_rebate_apply, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RecycleItemRebateApplyBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument overload with a null root and attachToRoot false.
        return ViewDataBinding.<RecycleItemRebateApplyBinding>inflateInternal(inflater, R.layout.recycle_item_rebate_apply, null, false, component);
    }

    public static RecycleItemRebateApplyBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecycleItemRebateApplyBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a row already inflated from recycle_item_rebate_apply; the cast holds because that
        // layout id maps to this binding type.
        return (RecycleItemRebateApplyBinding)bind(component, view, R.layout.recycle_item_rebate_apply);
    }

    @Nullable
    public ApplicableActivitiesBean getApplicableActivities() {
        // Null until setApplicableActivities has run for this row.
        return applicableActivities;
    }

    public abstract void setApplicableActivities(@Nullable ApplicableActivitiesBean applicableActivities);
}
