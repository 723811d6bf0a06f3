/*
 * Exposes the fourteen views of activity_verification_login as final fields and declares no
 * bindable variables. It therefore has no getters or setters, and any text, listeners or state
 * must be wired by the caller through these fields. The static factories inflate the layout or
 * bind an already-inflated view tree, with the public overloads supplying the default binding
 * component.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

/**
 * Abstract although it declares no abstract method, so it cannot be created with new; instances
 * come from the inflate and bind factories.
 */
public abstract class ActivityVerificationLoginBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final CheckBox agreeCheckBox;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText codeInput;

    @NonNull
    public final TextView sendCodeText;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView firstTipText;

    @NonNull
    public final TextView secondTipText;

    @NonNull
    public final TextView thirdTipText;

    @NonNull
    public final TextView fourthTipText;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    public ActivityVerificationLoginBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BamenActionBar actionBar, Button submitButton, CheckBox agreeCheckBox,
        EditText phoneInput, EditText codeInput, TextView sendCodeText, ImageButton closeButton,
        TextView titleText, TextView firstTipText, TextView secondTipText, TextView thirdTipText,
        TextView fourthTipText, View firstDivider, View secondDivider) {
        // Runs the library constructor, then stores the views by position. The four tip TextViews,
        // the two EditTexts and the two divider Views share types, so their argument order must
        // match the field names or the fields swap without any compile error.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.submitButton = submitButton;
        this.agreeCheckBox = agreeCheckBox;
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.sendCodeText = sendCodeText;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.firstTipText = firstTipText;
        this.secondTipText = secondTipText;
        this.thirdTipText = thirdTipText;
        this.fourthTipText = fourthTipText;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
    }

    @NonNull
    public static ActivityVerificationLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent; the root's layout_ attributes are not resolved until the caller
        // adds it to a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityVerificationLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default binding component and delegates to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityVerificationLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated views become children of root.
        return ViewDataBinding.<ActivityVerificationLoginBinding>inflateInternal(inflater, R.layout.activity_verification_login, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static ActivityVerificationLoginBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Same as the four-argument overload with a null root and attachToRoot false.
        return ViewDataBinding.<ActivityVerificationLoginBinding>inflateInternal(inflater, R.layout.activity_verification_login, null, false, component);
    }

    public static ActivityVerificationLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityVerificationLoginBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Binds a view tree already built from activity_verification_login; the cast relies on
        // that layout id mapping to this binding type.
        return (ActivityVerificationLoginBinding)bind(component, view, R.layout.activity_verification_login);
    }
}
