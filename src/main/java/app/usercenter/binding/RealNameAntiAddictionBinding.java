/*
 * Provides typed fields for the views of the activity_real_name_anti_addiction layout (an action
 * bar, a confirm button and five TextViews), plus a bindable RealNameAntiAddictionVM. Static
 * inflate and bind overloads build the binding from that layout id. The forms without a component
 * argument pass DataBindingUtil.getDefaultComponent(). Storing a view model goes through the
 * abstract setViewModel, while getViewModel simply returns mViewModel.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.usercenter.vm.RealNameAntiAddictionVM;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class RealNameAntiAddictionBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final TextView nameLabel;

    @NonNull
    public final TextView idCardLabel;

    @NonNull
    public final TextView tipText;

    @NonNull
    public final TextView statusText;

    @NonNull
    public final TextView warningText;

    /**
     * Holds null until a view model is assigned, and that null is what getViewModel returns before
     * then.
     */
    @Bindable
    public RealNameAntiAddictionVM mViewModel;

    /**
     * Five of the parameters are TextView, so the compiler cannot catch arguments passed in the
     * wrong order. Each view must sit in the slot its parameter names.
     */
    public RealNameAntiAddictionBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, Button confirmButton, TextView nameLabel, TextView idCardLabel, TextView tipText, TextView statusText, TextView warningText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.confirmButton = confirmButton;
        this.nameLabel = nameLabel;
        this.idCardLabel = idCardLabel;
        this.tipText = tipText;
        this.statusText = statusText;
        this.warningText = warningText;
    }

    public abstract void setViewModel(@Nullable RealNameAntiAddictionVM vm);

    @Nullable
    public RealNameAntiAddictionVM getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static RealNameAntiAddictionBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RealNameAntiAddictionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                       boolean attachToRoot, @Nullable Object component) {
        // Both inflate paths that take a component end in inflateInternal with this layout id;
        // changing the id here alone would make the two paths inflate different layouts.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_real_name_anti_addiction, root, attachToRoot, component);
    }

    @NonNull
    public static RealNameAntiAddictionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RealNameAntiAddictionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and not attached: the caller places the returned root itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_real_name_anti_addiction, null, false, component);
    }

    public static RealNameAntiAddictionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RealNameAntiAddictionBinding bind(@NonNull View view, @Nullable Object component) {
        // Works on a view already inflated from this layout; the cast relies on the layout id
        // given.
        return (RealNameAntiAddictionBinding)ViewDataBinding.bind(component, view, R.layout.activity_real_name_anti_addiction);
    }
}
