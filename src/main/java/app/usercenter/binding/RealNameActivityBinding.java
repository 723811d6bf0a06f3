/*
 * The constructor receives nine already-located views of activity_real_name and keeps them as
 * final fields next to one bindable RealNameVM: a submit button, four EditText inputs, an action
 * bar, a form LinearLayout and two text views. Every factory reaches
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the activity_real_name id and casts
 * the result to this type. Overloads without a component pass DataBindingUtil's default. The model
 * goes in through the abstract setViewModel, and getViewModel just reads the field.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import app.usercenter.vm.RealNameVM;

/**
 * 实名认证页面（activity_real_name）的 DataBinding。
 * 绑定视图与 {@link RealNameVM}。
 */
public abstract class RealNameActivityBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final EditText nameInput;
    @NonNull
    public final EditText idCardInput;
    @NonNull
    public final EditText phoneInput;
    @NonNull
    public final EditText codeInput;
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final LinearLayout formLayout;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @Bindable public RealNameVM viewModel;

    /**
     * Argument order must match the declared parameters: four of them share the type EditText, so
     * a swap would still compile but wire the wrong input.
     */
    public RealNameActivityBinding(
            Object _bindingComponent,
            View _root,
            int _localFieldCount,
            Button submitButton,
            EditText nameInput,
            EditText idCardInput,
            EditText phoneInput,
            EditText codeInput,
            BamenActionBar actionBar,
            LinearLayout formLayout,
            TextView titleText,
            TextView subtitleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        this.idCardInput = idCardInput;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.actionBar = actionBar;
        this.formLayout = formLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
    @NonNull
    public static RealNameActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Wraps a view already inflated from activity_real_name, using the default component.
     */
    public static RealNameActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A concrete subclass provides the body, and the annotation allows null.
     */
    public abstract void setViewModel(@Nullable RealNameVM viewModel);

    @Nullable
    public RealNameVM getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    @NonNull
    public static RealNameActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RealNameActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_real_name, root, attachToRoot, component);
    }

    @NonNull
    public static RealNameActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RealNameActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the view is returned detached and its root
        // layout_* attributes are not applied.
        return (RealNameActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_real_name, null, false, component);
    }

    @Deprecated
    public static RealNameActivityBinding bind(@NonNull View view, @Nullable Object component) {
        return (RealNameActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_real_name);
    }

}
