package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

import e.b.o0;
import e.b.q0;
import e.l.m_2;

public abstract class UpdateInfoDialogBinding extends ViewDataBinding {
    @o0
    public final AppCompatImageView firstImage;
    @o0
    public final AppCompatImageView secondImage;
    @o0
    public final RelativeLayout containerLayout;
    @o0
    public final LinearLayoutCompat firstLinearLayout;
    @o0
    public final LinearLayoutCompat secondLinearLayout;
    @o0
    public final ProgressBar progressBar;
    @o0
    public final AppCompatTextView textView1;
    @o0
    public final AppCompatTextView textView2;
    @o0
    public final AppCompatTextView textView3;
    @o0
    public final AppCompatTextView textView4;
    @o0
    public final AppCompatTextView textView5;
    @o0
    public final AppCompatTextView textView6;
    @o0
    public final AppCompatTextView textView7;
    @o0
    public final AppCompatTextView textView8;

    public UpdateInfoDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView firstImage, AppCompatImageView secondImage, RelativeLayout containerLayout, LinearLayoutCompat firstLinearLayout, LinearLayoutCompat secondLinearLayout, ProgressBar progressBar, AppCompatTextView textView1, AppCompatTextView textView2, AppCompatTextView textView3, AppCompatTextView textView4, AppCompatTextView textView5, AppCompatTextView textView6, AppCompatTextView textView7, AppCompatTextView textView8) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.containerLayout = containerLayout;
        this.firstLinearLayout = firstLinearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.progressBar = progressBar;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
    }

    @o0
    public static UpdateInfoDialogBinding inflate(@o0 LayoutInflater inflater, @q0 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, m_2.a());
    }

    public static UpdateInfoDialogBinding bind(@o0 View view) {
        return bind(view, m_2.a());
    }

    @Deprecated
    @o0
    public static UpdateInfoDialogBinding inflate(@o0 LayoutInflater inflater, @q0 ViewGroup root, boolean attachToRoot, @q0 Object component) {
        return (UpdateInfoDialogBinding)ViewDataBinding.a(inflater, R.layout.fragment_dialog_updateinfo, root, attachToRoot, component);
    }

    @o0
    public static UpdateInfoDialogBinding inflate(@o0 LayoutInflater inflater) {
        return inflate(inflater, m_2.a());
    }

    @Deprecated
    @o0
    public static UpdateInfoDialogBinding inflate(@o0 LayoutInflater inflater, @q0 Object component) {
        return (UpdateInfoDialogBinding)ViewDataBinding.a(inflater, R.layout.fragment_dialog_updateinfo, null, false, component);
    }

    @Deprecated
    public static UpdateInfoDialogBinding bind(@o0 View view, @q0 Object component) {
        return (UpdateInfoDialogBinding)ViewDataBinding.a(component, view, R.layout.fragment_dialog_updateinfo);
    }
}
