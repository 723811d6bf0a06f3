/*
 * Typed binding for the item_reward_details_content layout: three TextViews stored by the
 * constructor and one bindable RewardDetailsSection named rewardDetails. The factories inflate the
 * item or bind an existing view through ViewDataBinding with the item_reward_details_content id,
 * and the short ones use DataBindingUtil's default component. The data is passed in with
 * setRewardDetails, which the concrete subclass implements.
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

import com.torvenix.pellanix.mvp.ui.activity.bean.RewardDetailsSection;
import com.torvenix.pellanix.usercenter.R;

public abstract class RewardDetailsContentItemBinding extends ViewDataBinding {

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView dateText;

    /**
     * Null at construction, because no initial value is given. getRewardDetails reads it directly.
     */
    @Bindable

    public RewardDetailsSection rewardDetails;

    public RewardDetailsContentItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView nameText, TextView valueText, TextView dateText) {

        super(_bindingComponent, _root, _localFieldCount);

        this.nameText = nameText;

        this.valueText = valueText;

        this.dateText = dateText;

    }

    /**
     * Pass the parent with attachToRoot false to get the parent's layout params while leaving it
     * to the caller to attach the view.
     */
    @NonNull
    public static RewardDetailsContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {

        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RewardDetailsContentItemBinding bind(@NonNull View view) {

        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public abstract void setRewardDetails(@Nullable RewardDetailsSection rewardDetails);

    @Nullable
    public RewardDetailsSection getRewardDetails() {

        return this.rewardDetails;
    }

    @Deprecated
    @NonNull
    public static RewardDetailsContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {

        return ViewDataBinding.inflateInternal(inflater, R.layout.item_reward_details_content, root, attachToRoot, component);
    }

    @NonNull
    public static RewardDetailsContentItemBinding inflate(@NonNull LayoutInflater inflater) {

        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RewardDetailsContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {

        // Inflates with no parent and does not attach, so layout params from the root element's
        // layout_* attributes are not applied.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_reward_details_content, (ViewGroup)null, false, component);
    }

    @Deprecated
    public static RewardDetailsContentItemBinding bind(@NonNull View view, @Nullable Object component) {

        return (RewardDetailsContentItemBinding) ViewDataBinding.bind(component, view, R.layout.item_reward_details_content);
    }

}
