/*
 * Gives typed access to the views of the activity_findpassword_by_tel layout, including two
 * password inputs and two TextInputLayouts, and keeps a ClickHandler as its bindable view model.
 * Static inflate and bind overloads create the binding from that layout. The ones without a
 * component argument supply DataBindingUtil.getDefaultComponent(). setViewModel is abstract, and
 * getViewModel returns the value held in mViewModel.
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

import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class FindPasswordByTelBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final TextView phoneHint;

    @NonNull
    public final TextInputEditText passwordInput;

    @NonNull
    public final TextInputEditText confirmPasswordInput;

    @NonNull
    public final TextInputLayout passwordLayout;

    @NonNull
    public final TextInputLayout confirmPasswordLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Null until assigned, so getViewModel can return null.
     */
    @Bindable
    public ClickHandler mViewModel;

    /**
     * The views are passed by position, and several share a type. passwordInput and
     * confirmPasswordInput are both TextInputEditText, passwordLayout and confirmPasswordLayout
     * are both TextInputLayout, and phoneHint and titleText are both TextView. Reordering the
     * arguments would compile and silently cross-wire these pairs.
     */
    public FindPasswordByTelBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, Button nextButton, TextView phoneHint, TextInputEditText passwordInput, TextInputEditText confirmPasswordInput, TextInputLayout passwordLayout, TextInputLayout confirmPasswordLayout, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.nextButton = nextButton;
        this.phoneHint = phoneHint;
        this.passwordInput = passwordInput;
        this.confirmPasswordInput = confirmPasswordInput;
        this.passwordLayout = passwordLayout;
        this.confirmPasswordLayout = confirmPasswordLayout;
        this.titleText = titleText;
    }

    public abstract void setViewModel(@Nullable ClickHandler vm);

    @Nullable
    public ClickHandler getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FindPasswordByTelBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FindPasswordByTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable Object component) {
        // Every inflate path ends here or in the two-argument variant below, and both use the same
        // layout id. Changing one id alone would make the two paths inflate different layouts.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_findpassword_by_tel, root, attachToRoot, component);
    }

    @NonNull
    public static FindPasswordByTelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FindPasswordByTelBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null parent and attachToRoot false: the returned root is not attached, so the caller
        // must add it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_findpassword_by_tel, null, false, component);
    }

    public static FindPasswordByTelBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FindPasswordByTelBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for an existing view of this layout instead of inflating a new one.
        return (FindPasswordByTelBinding)ViewDataBinding.bind(component, view, R.layout.activity_findpassword_by_tel);
    }
}
