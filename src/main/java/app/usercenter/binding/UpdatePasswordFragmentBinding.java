/*
 * Gives typed access to a Button, two TextInputEditText fields each paired with a TextInputLayout
 * and a CheckBox, and three TextViews of the fragment_update_password layout. A ClickHandler
 * serves as its bindable variable. Inflation and binding go through ViewDataBinding using that
 * layout id. DataBindingUtil.getDefaultComponent() fills in for the overloads that take no
 * component. The handler is written only through the abstract setViewModel and read through
 * getViewModel().
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.usercenter.R;

import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;

public abstract class UpdatePasswordFragmentBinding extends ViewDataBinding {

    @NonNull
    public final Button submitButton;
    @NonNull
    public final TextInputEditText newPasswordInput;
    @NonNull
    public final TextInputEditText confirmPasswordInput;
    @NonNull
    public final CheckBox showNewPasswordCheck;
    @NonNull
    public final TextInputLayout newPasswordLayout;
    @NonNull
    public final CheckBox showConfirmPasswordCheck;
    @NonNull
    public final TextInputLayout confirmPasswordLayout;
    @NonNull
    public final TextView ruleOneText;
    @NonNull
    public final TextView ruleTwoText;
    @NonNull
    public final TextView ruleThreeText;
    @Bindable
    public ClickHandler viewModel;

    /**
     * Arguments are positional and come in same-typed groups: the two inputs, the two CheckBoxes,
     * the two TextInputLayouts and the three TextViews. A swap within a group would compile
     * silently.
     */
    public UpdatePasswordFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button submitButton, TextInputEditText newPasswordInput, TextInputEditText confirmPasswordInput, CheckBox showNewPasswordCheck, TextInputLayout newPasswordLayout, CheckBox showConfirmPasswordCheck, TextInputLayout confirmPasswordLayout, TextView ruleOneText, TextView ruleTwoText, TextView ruleThreeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.newPasswordInput = newPasswordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.showNewPasswordCheck = showNewPasswordCheck;
        this.newPasswordLayout = newPasswordLayout;
        this.showConfirmPasswordCheck = showConfirmPasswordCheck;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.ruleOneText = ruleOneText;
        this.ruleTwoText = ruleTwoText;
        this.ruleThreeText = ruleThreeText;
    }

    @NonNull
    public static UpdatePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the deprecated four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UpdatePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root has no parent layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UpdatePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root lends layout params to the inflated tree and becomes its parent only
        // when attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_password, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UpdatePasswordFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_update_password, null, false, component);
    }

    public static UpdatePasswordFragmentBinding bind(@NonNull View view) {
        // Wraps an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UpdatePasswordFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding built for view, and the cast narrows the
        // ViewDataBinding result.
        return (UpdatePasswordFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_update_password);
    }

    /**
     * Abstract, so the implementing subclass decides how the handler reaches the views.
     */
    public abstract void setViewModel(@Nullable ClickHandler viewModel);

    @Nullable
    public ClickHandler getViewModel() {
        // Returns the field directly, which is null when nothing has been assigned.
        return viewModel;
    }
}
