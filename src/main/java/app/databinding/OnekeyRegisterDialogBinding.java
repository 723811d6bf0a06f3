/*
 * Gives typed access to five views of the dialog_onekey_register layout: a LinearLayout container
 * and four text views. The binding comes either from inflating that layout or from binding a view
 * already inflated from it. Each overload without a component argument fills in
 * DataBindingUtil.getDefaultComponent() and forwards to the deprecated overload that takes one.
 * That overload passes R.layout.dialog_onekey_register to ViewDataBinding and casts what comes
 * back to this type. OnekeyRegisterDialogBindingImpl supplies the views through the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class OnekeyRegisterDialogBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout containerLayout;
    @NonNull
    public final TextView showPasswordText;
    @NonNull
    public final TextView showUsernameText;
    @NonNull
    public final TextView iKnowText;
    @NonNull
    public final TextView saveToAlbumText;

    /**
     * Arguments are matched by position, and the four text views share one type, so passing the
     * username view where the password view belongs would compile and quietly swap
     * showPasswordText and showUsernameText.
     */
    public OnekeyRegisterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLayout, TextView showPasswordText, TextView showUsernameText, TextView iKnowText, TextView saveToAlbumText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.showPasswordText = showPasswordText;
        this.showUsernameText = showUsernameText;
        this.iKnowText = iKnowText;
        this.saveToAlbumText = saveToAlbumText;
    }

    @NonNull
    public static OnekeyRegisterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static OnekeyRegisterDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OnekeyRegisterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (OnekeyRegisterDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_onekey_register, root, attachToRoot, component);
    }

    @NonNull
    public static OnekeyRegisterDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static OnekeyRegisterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching; the caller adds the returned root view to
        // a hierarchy.
        return (OnekeyRegisterDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_onekey_register, null, false, component);
    }

    @Deprecated
    public static OnekeyRegisterDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The component comes first here, unlike this method's own parameters.
        return (OnekeyRegisterDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_onekey_register);
    }
}
