package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import e.b.o0;
import e.b.q0;
import e.l.m_2;

public abstract class InstallationMethodDialogBinding extends ViewDataBinding {
    @o0
    public final TextView assistantInstallationText;
    @o0
    public final TextView browserInstallationText;

    public InstallationMethodDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView assistantInstallationText, TextView browserInstallationText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.assistantInstallationText = assistantInstallationText;
        this.browserInstallationText = browserInstallationText;
    }

    @o0
    public static InstallationMethodDialogBinding inflate(@o0 LayoutInflater inflater, @q0 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, m_2.a());
    }

    public static InstallationMethodDialogBinding bind(@o0 View view) {
        return bind(view, m_2.a());
    }

    @Deprecated
    @o0
    public static InstallationMethodDialogBinding inflate(@o0 LayoutInflater inflater, @q0 ViewGroup root, boolean attachToRoot, @q0 Object component) {
        return (InstallationMethodDialogBinding)ViewDataBinding.a(inflater, R.layout.dialog_installation_method, root, attachToRoot, component);
    }

    @o0
    public static InstallationMethodDialogBinding inflate(@o0 LayoutInflater inflater) {
        return inflate(inflater, m_2.a());
    }

    @Deprecated
    @o0
    public static InstallationMethodDialogBinding inflate(@o0 LayoutInflater inflater, @q0 Object component) {
        return (InstallationMethodDialogBinding)ViewDataBinding.a(inflater, R.layout.dialog_installation_method, null, false, component);
    }

    @Deprecated
    public static InstallationMethodDialogBinding bind(@o0 View view, @q0 Object component) {
        return (InstallationMethodDialogBinding)ViewDataBinding.a(component, view, R.layout.dialog_installation_method);
    }
}
