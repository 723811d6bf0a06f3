/*
 * Exposes the eight views of activity_recharge as final fields and carries one bindable
 * RechargeViewModel. Factories either inflate the layout or bind an existing view tree made from
 * it, and the public overloads fill in the default binding component. The view model is null until
 * the concrete subclass's setViewModel is called.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.weight.XRadioGroup;
import com.torvenix.pellanix.usercenter.R;

import app.usercenter.vm.RechargeViewModel;

/**
 * Abstract because the setter for viewModel is left to a concrete subclass; instances come only
 * through the inflate and bind factories.
 */
public abstract class ActivityRechargeBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final EditText input;

    @NonNull
    public final XRadioGroup radioGroup;

    @NonNull
    public final TextView hintText;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView messageText;

    @Bindable
    public RechargeViewModel viewModel;

    public ActivityRechargeBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BamenActionBar actionBar, EditText input, XRadioGroup radioGroup, TextView hintText,
        Button submitButton, RecyclerView recyclerView, RadioButton radioButton,
        TextView messageText) {
        // The library constructor must run before the views are stored; the views are then kept in
        // the order the subclass passes them.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.input = input;
        this.radioGroup = radioGroup;
        this.hintText = hintText;
        this.submitButton = submitButton;
        this.recyclerView = recyclerView;
        this.radioButton = radioButton;
        this.messageText = messageText;
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller has to add the returned root to a container
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new views are added to root; the component argument may be
        // null.
        return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityRechargeBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityRechargeBinding>inflateInternal(inflater, R.layout.activity_recharge, null, false, component);
    }

    public static ActivityRechargeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityRechargeBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view tree already made from activity_recharge; the cast holds because that
        // layout id maps to this binding type.
        return (ActivityRechargeBinding)bind(component, view, R.layout.activity_recharge);
    }

    @Nullable
    public RechargeViewModel getViewModel() {
        // Null until setViewModel has run.
        return viewModel;
    }

    public abstract void setViewModel(@Nullable RechargeViewModel viewModel);
}
