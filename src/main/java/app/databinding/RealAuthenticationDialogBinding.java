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

import e.b.o0;
import e.b.q0;
import e.l.m_2;

public abstract class RealAuthenticationDialogBinding extends ViewDataBinding {
    @o0
    public final Button cancelButton;
    @o0
    public final Button cardIdButton;
    @o0
    public final LinearLayoutCompat containerLayout;
    @o0
    public final ProgressBar loadingProgress;
    @o0
    public final AppCompatTextView contentText;
    @o0
    public final AppCompatTextView titleText;
    @o0
    public final AppCompatTextView verificationText;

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

    @o0
    public static RealAuthenticationDialogBinding inflate(@o0 LayoutInflater inflater, @q0 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, m_2.a());
    }

    public static RealAuthenticationDialogBinding bind(@o0 View view) {
        return bind(view, m_2.a());
    }

    @Deprecated
    @o0
    public static RealAuthenticationDialogBinding inflate(@o0 LayoutInflater inflater, @q0 ViewGroup root, boolean attachToRoot, @q0 Object component) {
        return (RealAuthenticationDialogBinding)ViewDataBinding.a(inflater, R.layout.dialog_real_authentication, root, attachToRoot, component);
    }

    @o0
    public static RealAuthenticationDialogBinding inflate(@o0 LayoutInflater inflater) {
        return inflate(inflater, m_2.a());
    }

    @Deprecated
    @o0
    public static RealAuthenticationDialogBinding inflate(@o0 LayoutInflater inflater, @q0 Object component) {
        return (RealAuthenticationDialogBinding)ViewDataBinding.a(inflater, R.layout.dialog_real_authentication, null, false, component);
    }

    @Deprecated
    public static RealAuthenticationDialogBinding bind(@o0 View view, @q0 Object component) {
        return (RealAuthenticationDialogBinding)ViewDataBinding.a(component, view, R.layout.dialog_real_authentication);
    }
}
