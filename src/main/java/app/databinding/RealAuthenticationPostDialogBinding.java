/*
 * Gives typed access to seven views of the dialog_real_authentication_post layout: a progress bar,
 * a RelativeLayout container and five AppCompatTextView texts. The binding comes from inflating
 * that layout or from binding a view already inflated from it. Each overload without a component
 * argument fills in DataBindingUtil.getDefaultComponent() before forwarding to the deprecated
 * overload that takes one. That overload passes R.layout.dialog_real_authentication_post to
 * ViewDataBinding and casts the result to this type. RealAuthenticationPostDialogBindingImpl
 * supplies the views through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class RealAuthenticationPostDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView cancelText;
    @NonNull
    public final AppCompatTextView confirmText;
    @NonNull
    public final AppCompatTextView contentText;
    @NonNull
    public final ProgressBar loadingProgress;
    @NonNull
    public final AppCompatTextView remarksText;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * The parameter order differs from the field order: loading progress and container come first,
     * then cancel, confirm, content, remarks and title. All five texts share one type, so a caller
     * that follows the field order would compile yet fill the wrong fields.
     */
    public RealAuthenticationPostDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar loadingProgress, RelativeLayout containerLayout, AppCompatTextView cancelText, AppCompatTextView confirmText, AppCompatTextView contentText, AppCompatTextView remarksText, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelText = cancelText;
        this.confirmText = confirmText;
        this.contentText = contentText;
        this.loadingProgress = loadingProgress;
        this.remarksText = remarksText;
        this.containerLayout = containerLayout;
        this.titleText = titleText;
    }

    @NonNull
    public static RealAuthenticationPostDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static RealAuthenticationPostDialogBinding bind(@NonNull View view) {
        // Uses the default component, so any DataBindingComponent set as default through
        // DataBindingUtil applies here.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RealAuthenticationPostDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (RealAuthenticationPostDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_real_authentication_post, root, attachToRoot, component);
    }

    @NonNull
    public static RealAuthenticationPostDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RealAuthenticationPostDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching; the caller places the returned root view.
        return (RealAuthenticationPostDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_real_authentication_post, null, false, component);
    }

    @Deprecated
    public static RealAuthenticationPostDialogBinding bind(@NonNull View view, @Nullable Object component) {
        return (RealAuthenticationPostDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_real_authentication_post);
    }
}
