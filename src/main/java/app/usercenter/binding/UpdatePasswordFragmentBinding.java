package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.usercenter.R;

import account.verify.viewmodel.ViewClickListener;

/**
 * Holds the views of R.layout.fragment_update_password: two password inputs, each with its own
 * layout and show-password check box, three rule texts and a submit button.
 */
public abstract class UpdatePasswordFragmentBinding extends ViewDataBinding {

    @e.b.o0
    public final Button submitButton;
    @e.b.o0
    public final TextInputEditText newPasswordInput;
    @e.b.o0
    public final TextInputEditText confirmPasswordInput;
    @e.b.o0
    public final CheckBox showNewPasswordCheck;
    @e.b.o0
    public final TextInputLayout newPasswordLayout;
    @e.b.o0
    public final CheckBox showConfirmPasswordCheck;
    @e.b.o0
    public final TextInputLayout confirmPasswordLayout;
    @e.b.o0
    public final TextView ruleOneText;
    @e.b.o0
    public final TextView ruleTwoText;
    @e.b.o0
    public final TextView ruleThreeText;
    /**
     * Not final and not set by the constructor, so getViewModel returns null until a subclass
     * assigns it.
     */
    @e.l.c_2
    public ViewClickListener viewModel;

    /**
     * Views are stored exactly as passed; the new and confirm pairs are separate arguments, so
     * swapping them would wire each check box to the wrong input.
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

    @e.b.o0
    public static UpdatePasswordFragmentBinding inflate(@e.b.o0 LayoutInflater inflater, @e.b.q0 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, e.l.m_2.a());
    }

    @e.b.o0
    public static UpdatePasswordFragmentBinding inflate(@e.b.o0 LayoutInflater inflater) {
        return inflate(inflater, e.l.m_2.a());
    }

    @Deprecated
    @e.b.o0
    public static UpdatePasswordFragmentBinding inflate(@e.b.o0 LayoutInflater inflater, @e.b.q0 ViewGroup root, boolean attachToRoot, @e.b.q0 Object component) {
        return ViewDataBinding.a(inflater, R.layout.fragment_update_password, root, attachToRoot, component);
    }

    @Deprecated
    @e.b.o0
    public static UpdatePasswordFragmentBinding inflate(@e.b.o0 LayoutInflater inflater, @e.b.q0 Object component) {
        // A null parent and attachToRoot false leave the root unattached and without parent layout
        // params.
        return ViewDataBinding.a(inflater, R.layout.fragment_update_password, null, false, component);
    }

    public static UpdatePasswordFragmentBinding bind(@e.b.o0 View view) {
        return bind(view, e.l.m_2.a());
    }

    @Deprecated
    public static UpdatePasswordFragmentBinding bind(@e.b.o0 View view, @e.b.q0 Object component) {
        // The cast throws ClassCastException if the returned binding is not an
        // UpdatePasswordFragmentBinding.
        return (UpdatePasswordFragmentBinding) ViewDataBinding.a(component, view, R.layout.fragment_update_password);
    }

    /**
     * Implemented by the concrete subclass; nothing in this class writes viewModel.
     */
    public abstract void setViewModel(@e.b.q0 ViewClickListener viewModel);

    @e.b.q0
    public ViewClickListener getViewModel() {
        return viewModel;
    }
}
