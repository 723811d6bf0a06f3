/*
 * Gives typed access to fourteen views of the fragment_dialog_updateinfo layout: two image views,
 * a RelativeLayout, two LinearLayoutCompat groups, a progress bar and eight AppCompatTextView
 * texts. The binding comes from inflating that layout or from binding a view already inflated from
 * it. Each overload without a component argument supplies DataBindingUtil.getDefaultComponent()
 * and forwards to the deprecated overload that takes one. That overload passes the layout id to
 * ViewDataBinding and casts the result to this type. A subclass supplies every view through the
 * constructor, and the fields are final.
 */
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

public abstract class UpdateInfoDialogBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView firstImage;
    @NonNull
    public final AppCompatImageView secondImage;
    @NonNull
    public final RelativeLayout containerLayout;
    @NonNull
    public final LinearLayoutCompat firstLinearLayout;
    @NonNull
    public final LinearLayoutCompat secondLinearLayout;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * textView1 to textView8 are told apart only by their number, which matches the position each
     * takes in the constructor's parameter list.
     */
    @NonNull
    public final AppCompatTextView textView1;
    @NonNull
    public final AppCompatTextView textView2;
    @NonNull
    public final AppCompatTextView textView3;
    @NonNull
    public final AppCompatTextView textView4;
    @NonNull
    public final AppCompatTextView textView5;
    @NonNull
    public final AppCompatTextView textView6;
    @NonNull
    public final AppCompatTextView textView7;
    @NonNull
    public final AppCompatTextView textView8;

    /**
     * All fourteen views are stored exactly as passed, in the same order as the fields. The eight
     * texts share one type, as do the two images and the two linear layouts, so a subclass that
     * shifts one argument still compiles but leaves every later field pointing at the wrong view.
     */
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

    @NonNull
    public static UpdateInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static UpdateInfoDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UpdateInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (UpdateInfoDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_updateinfo, root, attachToRoot, component);
    }

    @NonNull
    public static UpdateInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UpdateInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent and without attaching, so the caller must add the root view to
        // a hierarchy.
        return (UpdateInfoDialogBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_dialog_updateinfo, null, false, component);
    }

    @Deprecated
    public static UpdateInfoDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from fragment_dialog_updateinfo instead of inflating a new
        // one.
        return (UpdateInfoDialogBinding)ViewDataBinding.bind(component, view, R.layout.fragment_dialog_updateinfo);
    }
}
