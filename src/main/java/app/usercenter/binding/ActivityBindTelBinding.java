/*
 * Exposes the nine views of the activity_bind_tel layout as final fields and carries one bindable
 * BindTelVM. Every static factory ends in the library's ViewDataBinding. It either inflates that
 * layout or binds a view tree already built from it, and the non-deprecated overloads only add the
 * default binding component before delegating. The views are fixed once the constructor runs, but
 * viewModel stays null until the concrete subclass's setter is called, so code that reads it right
 * after inflation must allow for null.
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

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import app.usercenter.vm.BindTelVM;

/**
 * Holds the views of activity_bind_tel and one bound BindTelVM. A concrete subclass
 * supplies setViewModel.
 */
public abstract class ActivityBindTelBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final Button confirmButton;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final TextInputEditText phoneInput;

    @NonNull
    public final TextInputEditText codeInput;

    @NonNull
    public final TextInputLayout phoneInputLayout;

    @NonNull
    public final TextInputLayout codeInputLayout;

    @NonNull
    public final TextView phoneErrorText;

    @NonNull
    public final TextView codeErrorText;

    @Bindable
    public BindTelVM viewModel;

    public ActivityBindTelBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BamenActionBar actionBar, Button confirmButton, Button cancelButton,
        TextInputEditText phoneInput, TextInputEditText codeInput,
        TextInputLayout phoneInputLayout, TextInputLayout codeInputLayout, TextView phoneErrorText,
        TextView codeErrorText) {
        // The library constructor has to run before any field is set; _localFieldCount sizes the
        // array of observable fields the subclass can watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.phoneInputLayout = phoneInputLayout;
        this.codeInputLayout = codeInputLayout;
        this.phoneErrorText = phoneErrorText;
        this.codeErrorText = codeErrorText;
    }

    @NonNull
    public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the layout root's layout_ attributes are not resolved against any
        // container; prefer the overload taking root when one is known.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated views are added to root; with false, root only
        // supplies layout parameters and the caller adds the view itself.
        return ViewDataBinding.<ActivityBindTelBinding>inflateInternal(inflater, R.layout.activity_bind_tel, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityBindTelBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityBindTelBinding>inflateInternal(inflater, R.layout.activity_bind_tel, null, false, component);
    }

    public static ActivityBindTelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBindTelBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Wraps a view tree already inflated from activity_bind_tel instead of inflating again;
        // the cast holds because that layout id maps to this binding type.
        return (ActivityBindTelBinding)bind(component, view, R.layout.activity_bind_tel);
    }

    @Nullable
    public BindTelVM getViewModel() {
        // Null until setViewModel has run.
        return viewModel;
    }

    public abstract void setViewModel(@Nullable BindTelVM viewModel);
}
