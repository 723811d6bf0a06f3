/*
 * Declares the views of the dialog_cloud_game layout as final fields and creates bindings for it.
 * The two- and one-argument inflate calls and the one-argument bind call fill in DataBindingUtil's
 * default component. ViewDataBinding then inflates or binds the layout by its id and returns the
 * concrete binding for it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * Base binding for dialog_cloud_game: a root linear layout, four text views and the close button.
 */
public abstract class DialogCloudGameBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView goPlay;
    @NonNull
    public final LinearLayout close;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView4;

    /**
     * The close view comes last in the parameter list but third among the fields. Callers must
     * pass it after textView4, not after goPlay.
     */
    public DialogCloudGameBinding(Object _bindingComponent, View _root, int _localFieldCount
            , LinearLayout rootLayout, TextView goPlay
            , TextView textView2, TextView textView3, TextView textView4, LinearLayout close) {
        // The local field count tells ViewDataBinding how many observable fields the subclass will
        // track.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.goPlay = goPlay;
        this.close = close;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
    }

    @NonNull
    public static DialogCloudGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing attachToRoot true adds the inflated dialog to root. Passing false only uses
        // root, if given, for layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogCloudGameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCloudGameBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCloudGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cloud_game, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogCloudGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Works like the four-argument form, with no parent and no attaching.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_cloud_game, null, false, bindingComponent);
    }

    @Deprecated
    public static DialogCloudGameBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogCloudGameBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_cloud_game);
    }
}
