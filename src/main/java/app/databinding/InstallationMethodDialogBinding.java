/*
 * Gives typed access to the two text views of the dialog_installation_method layout. The binding
 * comes either from inflating that layout or from binding a view already inflated from it. Every
 * overload without a component argument supplies DataBindingUtil.getDefaultComponent() and
 * forwards to the deprecated overload that takes one. That overload hands the layout id to
 * ViewDataBinding and casts the result back to this type. InstallationMethodDialogBindingImpl
 * fills the two final fields through the constructor, so they never change after construction.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class InstallationMethodDialogBinding extends ViewDataBinding {
    @NonNull
    public final TextView assistantInstallationText;
    @NonNull
    public final TextView browserInstallationText;

    /**
     * Both views are stored as given, in assistant, browser order; since both are TextView, a
     * caller that swapped them would still compile.
     */
    public InstallationMethodDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView assistantInstallationText, TextView browserInstallationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistantInstallationText = assistantInstallationText;
        this.browserInstallationText = browserInstallationText;
    }

    @NonNull
    public static InstallationMethodDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static InstallationMethodDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InstallationMethodDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast throws ClassCastException if the layout resolves to a binding of another type.
        return (InstallationMethodDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_installation_method, root, attachToRoot, component);
    }

    @NonNull
    public static InstallationMethodDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static InstallationMethodDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses no parent and does not attach, so the caller must add the returned root view
        // itself.
        return (InstallationMethodDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_installation_method, null, false, component);
    }

    @Deprecated
    public static InstallationMethodDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The component goes first in ViewDataBinding.bind, the reverse of this method's own
        // parameter order.
        return (InstallationMethodDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_installation_method);
    }
}
