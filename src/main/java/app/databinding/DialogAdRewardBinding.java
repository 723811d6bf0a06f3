/*
 * Exposes the reward image view and the text view of the dialog_ad_reward layout as typed final
 * fields. Each inflate or bind factory resolves to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id and casts the result. The shorter overloads supply
 * DataBindingUtil's default component first.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

public abstract class DialogAdRewardBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView reward;
    @NonNull
    public final AppCompatTextView text;

    /**
     * The fields are assigned once. The root view is not stored here, so callers reach it through
     * getRoot().
     */
    public DialogAdRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView reward, AppCompatTextView text) {
        super(_bindingComponent, _root, _localFieldCount);
        this.reward = reward;
        this.text = text;
    }

    @NonNull
    public static DialogAdRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogAdRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAdRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true the inflated tree is added to root; otherwise root only lends
        // layout parameters.
        return (DialogAdRewardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ad_reward, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogAdRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogAdRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With a null parent, layout parameters declared on the layout's root are ignored.
        return (DialogAdRewardBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_ad_reward, null, false, bindingComponent);
    }

    @Deprecated
    public static DialogAdRewardBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view tree already inflated from dialog_ad_reward rather than creating one.
        return (DialogAdRewardBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_ad_reward);
    }
}
