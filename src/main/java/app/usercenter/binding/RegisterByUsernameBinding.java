/*
 * Typed view holder for the activity_register_by_username screen. It holds the username and
 * password inputs with their layouts and hints, two check boxes, a submit button, an action bar
 * and several texts as final fields, all set once by a concrete subclass's constructor. Inflate
 * overloads without a component argument pass DataBindingUtil's default component on to deprecated
 * overloads, which call ViewDataBinding.inflateInternal with the layout id. bind wraps a view
 * already inflated from that layout.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public  abstract class RegisterByUsernameBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final CheckBox rememberCheckBox;

    @NonNull
    public final TextInputEditText usernameInput;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputLayout usernameLayout;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextView usernameHint;

    @NonNull
    public final TextView passwordHint;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView loginText;

    @NonNull
    public final TextView errorText;

    /**
     * Each view is assigned from the parameter of the same name. The two TextInputEditText and the
     * two TextInputLayout parameters share types, so swapping the username and password arguments
     * would compile yet bind the wrong views. The same holds for the many TextView parameters.
     */
    public RegisterByUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, Button submitButton, CheckBox agreeCheckBox, CheckBox rememberCheckBox, TextInputEditText usernameInput, TextInputEditText passwordInput, TextInputLayout usernameLayout, TextInputLayout passwordLayout, TextView usernameHint, TextView passwordHint, TextView titleText, TextView subtitleText, TextView loginText, TextView errorText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.rememberCheckBox = rememberCheckBox;
        this.usernameInput = usernameInput;
        this.passwordInput = passwordInput;
        this.usernameLayout = usernameLayout;
        this.passwordLayout = passwordLayout;
        this.usernameHint = usernameHint;
        this.passwordHint = passwordHint;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.loginText = loginText;
        this.errorText = errorText;
    }

    @NonNull
    public static RegisterByUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component explicitly, so every public entry point ends in the
        // deprecated overload that takes one.
        return RegisterByUsernameBinding.inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RegisterByUsernameBinding bind(@NonNull View view) {
        return RegisterByUsernameBinding.bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RegisterByUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal is generic and infers this class from the return type, so no cast is
        // written. attachToRoot false leaves adding the view to the caller.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_by_username, root, attachToRoot, component);
    }

    @NonNull
    public static RegisterByUsernameBinding inflate(@NonNull LayoutInflater inflater) {
        return RegisterByUsernameBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RegisterByUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach false returns a detached hierarchy whose root gets no layout
        // params from its layout attributes.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_by_username, null, false, component);
    }

    @Deprecated
    public static RegisterByUsernameBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base binding returned by ViewDataBinding.bind. The layout id ties
        // the view to activity_register_by_username.
        return (RegisterByUsernameBinding) ViewDataBinding.bind(component, view, R.layout.activity_register_by_username);
    }

}
