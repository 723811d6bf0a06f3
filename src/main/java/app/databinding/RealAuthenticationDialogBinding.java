/*
 * Gives typed access to seven views of the dialog_real_authentication layout: two buttons, a
 * LinearLayoutCompat container, a progress bar and three AppCompatTextView texts. The binding
 * comes from inflating that layout or from binding a view already inflated from it. Each overload
 * without a component argument supplies DataBindingUtil.getDefaultComponent() and forwards to the
 * deprecated overload taking one. That overload passes the layout id to ViewDataBinding and casts
 * the result to this type. RealAuthenticationDialogBindingImpl supplies all seven views through
 * the constructor, and the fields are final.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class RealAuthenticationDialogBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;
    @NonNull
    public final Button cardIdButton;
    @NonNull
    public final LinearLayoutCompat containerLayout;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView verificationText;

    /**
     * Views are matched by position. The two buttons share a type, as do the three text views, so
     * a swapped pair would compile and mislabel the fields, for example by passing the title view
     * as contentText.
     */
    public RealAuthenticationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, Button cancelButton, Button cardIdButton, LinearLayoutCompat containerLayout, ProgressBar loadingProgress, AppCompatTextView contentText, AppCompatTextView titleText, AppCompatTextView verificationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.cardIdButton = cardIdButton;
        this.containerLayout = containerLayout;
        this.loadingProgress = loadingProgress;
        this.contentText = contentText;
        this.titleText = titleText;
        this.verificationText = verificationText;
    }

    @NonNull
    public static RealAuthenticationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RealAuthenticationDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RealAuthenticationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated layout is added to root; with false, root only
        // supplies layout parameters.
        return (RealAuthenticationDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_real_authentication, root, attachToRoot, component);
    }

    @NonNull
    public static RealAuthenticationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RealAuthenticationDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RealAuthenticationDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_real_authentication, null, false, component);
    }

    @Deprecated
    public static RealAuthenticationDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view rather than inflating one; the view must come from
        // dialog_real_authentication.
        return (RealAuthenticationDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_real_authentication);
    }
}
