package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import e.b.o0;
import e.b.q0;
import e.l.m_2;

public abstract class RealAuthenticationPostDialogBinding extends ViewDataBinding {
    @o0
    public final AppCompatTextView cancelText;
    @o0
    public final AppCompatTextView confirmText;
    @o0
    public final AppCompatTextView contentText;
    @o0
    public final ProgressBar loadingProgress;
    @o0
    public final AppCompatTextView remarksText;
    @o0
    public final RelativeLayout containerLayout;
    @o0
    public final AppCompatTextView titleText;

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

    @o0
    public static RealAuthenticationPostDialogBinding inflate(@o0 LayoutInflater inflater, @q0 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, m_2.a());
    }

    public static RealAuthenticationPostDialogBinding bind(@o0 View view) {
        return bind(view, m_2.a());
    }

    @Deprecated
    @o0
    public static RealAuthenticationPostDialogBinding inflate(@o0 LayoutInflater inflater, @q0 ViewGroup root, boolean attachToRoot, @q0 Object component) {
        return (RealAuthenticationPostDialogBinding)ViewDataBinding.a(inflater, R.layout.dialog_real_authentication_post, root, attachToRoot, component);
    }

    @o0
    public static RealAuthenticationPostDialogBinding inflate(@o0 LayoutInflater inflater) {
        return inflate(inflater, m_2.a());
    }

    @Deprecated
    @o0
    public static RealAuthenticationPostDialogBinding inflate(@o0 LayoutInflater inflater, @q0 Object component) {
        return (RealAuthenticationPostDialogBinding)ViewDataBinding.a(inflater, R.layout.dialog_real_authentication_post, null, false, component);
    }

    @Deprecated
    public static RealAuthenticationPostDialogBinding bind(@o0 View view, @q0 Object component) {
        return (RealAuthenticationPostDialogBinding)ViewDataBinding.a(component, view, R.layout.dialog_real_authentication_post);
    }
}
