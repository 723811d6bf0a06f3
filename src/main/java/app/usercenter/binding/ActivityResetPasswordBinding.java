/*
 * Holds the action bar, submit button, TextInputEditText, TextInputLayout and tip text of the
 * activity_reset_password layout. Static inflate and bind overloads route to ViewDataBinding with
 * that layout id, filling in DataBindingUtil's default component where none is passed.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class ActivityResetPasswordBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextView tipText;

    /**
     * Views are assigned by position, so they must arrive in the order action bar, button, edit
     * text, input layout, tip text.
     */
    public ActivityResetPasswordBinding(Object obj, View view, int localFieldCount, BamenActionBar bamenActionBar, Button button, TextInputEditText textInputEditText, TextInputLayout textInputLayout, TextView textView) {
        super(obj, view, localFieldCount);
        this.actionBar = bamenActionBar;
        this.submitButton = button;
        this.passwordInput = textInputEditText;
        this.passwordLayout = textInputLayout;
        this.tipText = textView;
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // attachToParent true adds the root to viewGroup; false only uses viewGroup for layout
        // parameters.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityResetPasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object obj) {
        // The cast holds only because activity_reset_password maps to this binding type.
        return (ActivityResetPasswordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_reset_password, viewGroup, attachToParent, obj);
    }

    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityResetPasswordBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // Null parent and no attaching, so the caller must add the returned root to a hierarchy.
        return (ActivityResetPasswordBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_reset_password, (ViewGroup) null, false, obj);
    }

    @Deprecated
    public static ActivityResetPasswordBinding bind(@NonNull View view, @Nullable Object obj) {
        // Binds an already inflated activity_reset_password root.
        return (ActivityResetPasswordBinding) ViewDataBinding.bind(obj, view, R.layout.activity_reset_password);
    }
}
