/*
 * Declares the view fields and the AwardBean property for the item_vip_upgrade_reward layout. The
 * constructor takes two text views and two plain views, and getAward reads mAward. setAward is
 * left to the subclass, which stores the award and schedules a rebind. The static factories add
 * the default component where none is given, then call ViewDataBinding.inflateInternal or bind
 * with this layout id.
 */
package app.game.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.bean.AwardBean;
import com.torvenix.btgame.R;

public abstract class UpgradeRewardItemBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView numText;

    @NonNull
    public final AppCompatTextView nameText;

    @NonNull
    public final View contentView;

    @NonNull
    public final View backgroundView;

    @Bindable
    public AwardBean mAward;

    /**
     * Parameter order (num text, name text, content view, background view) must match the slots
     * the subclass passes.
     */
    public UpgradeRewardItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView1, View view, View view1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.numText = appCompatTextView;
        this.nameText = appCompatTextView1;
        this.contentView = view;
        this.backgroundView = view1;
    }

    @NonNull
    public static UpgradeRewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UpgradeRewardItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public AwardBean getAward() {
        // Returns the last award set, or null before any setAward.
        return this.mAward;
    }

    /**
     * Implementations decide how a new award reaches the views.
     */
    public abstract void setAward(@Nullable AwardBean awardBean);

    @Deprecated
    @NonNull
    public static UpgradeRewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed, so every factory yields a binding for this row layout.
        return (UpgradeRewardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_upgrade_reward, root, attachToRoot, component);
    }

    @NonNull
    public static UpgradeRewardItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UpgradeRewardItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the caller attaches the returned root, for example as a list item.
        return (UpgradeRewardItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_vip_upgrade_reward, null, false, component);
    }

    @Deprecated
    public static UpgradeRewardItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view under the given component.
        return (UpgradeRewardItemBinding) ViewDataBinding.bind(component, view, R.layout.item_vip_upgrade_reward);
    }
}
