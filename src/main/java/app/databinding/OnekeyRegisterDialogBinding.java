package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import e.b.o0;
import e.b.q0;
import e.l.m_2;

public abstract class OnekeyRegisterDialogBinding extends ViewDataBinding {
    @o0
    public final LinearLayout containerLayout;
    @o0
    public final TextView showPasswordText;
    @o0
    public final TextView showUsernameText;
    @o0
    public final TextView iKnowText;
    @o0
    public final TextView saveToAlbumText;

    public OnekeyRegisterDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout containerLayout, TextView showPasswordText, TextView showUsernameText, TextView iKnowText, TextView saveToAlbumText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.showPasswordText = showPasswordText;
        this.showUsernameText = showUsernameText;
        this.iKnowText = iKnowText;
        this.saveToAlbumText = saveToAlbumText;
    }

    @o0
    public static OnekeyRegisterDialogBinding inflate(@o0 LayoutInflater inflater, @q0 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, m_2.a());
    }

    public static OnekeyRegisterDialogBinding bind(@o0 View view) {
        return bind(view, m_2.a());
    }

    @Deprecated
    @o0
    public static OnekeyRegisterDialogBinding inflate(@o0 LayoutInflater inflater, @q0 ViewGroup root, boolean attachToRoot, @q0 Object component) {
        return (OnekeyRegisterDialogBinding)ViewDataBinding.a(inflater, R.layout.dialog_onekey_register, root, attachToRoot, component);
    }

    @o0
    public static OnekeyRegisterDialogBinding inflate(@o0 LayoutInflater inflater) {
        return inflate(inflater, m_2.a());
    }

    @Deprecated
    @o0
    public static OnekeyRegisterDialogBinding inflate(@o0 LayoutInflater inflater, @q0 Object component) {
        return (OnekeyRegisterDialogBinding)ViewDataBinding.a(inflater, R.layout.dialog_onekey_register, null, false, component);
    }

    @Deprecated
    public static OnekeyRegisterDialogBinding bind(@o0 View view, @q0 Object component) {
        return (OnekeyRegisterDialogBinding)ViewDataBinding.a(component, view, R.layout.dialog_onekey_register);
    }
}
