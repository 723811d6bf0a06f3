/*
 * The static factories load dialog_download_plug_fragment through ViewDataBinding.inflateInternal,
 * or wrap an already inflated tree through ViewDataBinding.bind, and cast the binding they return
 * to this type. Overloads without a component first fetch DataBindingUtil's default one. The
 * constructor stores each view once in a final field, and callers reach the dialog's views through
 * these fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;
import com.torvenix.pellanix.basecommons.weight.BaseProgressButton;

/**
 * Binding for dialog_download_plug_fragment. It exposes the progress button, the plugin icon and
 * four text views (title, introduction, update notes, cancel).
 */
public abstract class DialogDownloadPlugFragmentBinding extends ViewDataBinding {

    /**
     * The type is BaseProgressButton from the basecommons package rather than a framework button,
     * so its behaviour comes from that class.
     */
    @NonNull
    public final BaseProgressButton btnProgress;
    @NonNull
    public final AppCompatImageView icPlugType;
    @NonNull
    public final AppCompatTextView tvBriefIntroduction;
    @NonNull
    public final AppCompatTextView tvCancel;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final AppCompatTextView tvUpdateInfo;

    /**
     * All four text parameters are AppCompatTextView. Passing them in the wrong order still
     * compiles, but the fields then point at the wrong views.
     */
    public DialogDownloadPlugFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
            , BaseProgressButton btnProgress, AppCompatImageView icPlugType, AppCompatTextView tvBriefIntroduction
            , AppCompatTextView tvCancel, AppCompatTextView tvTitle, AppCompatTextView tvUpdateInfo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnProgress = btnProgress;
        this.icPlugType = icPlugType;
        this.tvBriefIntroduction = tvBriefIntroduction;
        this.tvCancel = tvCancel;
        this.tvTitle = tvTitle;
        this.tvUpdateInfo = tvUpdateInfo;
    }

    @NonNull
    public static DialogDownloadPlugFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and forwards to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDownloadPlugFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDownloadPlugFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // If attachToRoot is false, root only provides layout parameters, and the caller must add
        // the returned root view.
        return (DialogDownloadPlugFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_download_plug_fragment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogDownloadPlugFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogDownloadPlugFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with a null parent, so layout parameters on the layout's root are ignored.
        return (DialogDownloadPlugFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_download_plug_fragment, null, false, bindingComponent);
    }

    @Deprecated
    public static DialogDownloadPlugFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps an already inflated view tree rather than creating a new one.
        return (DialogDownloadPlugFragmentBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_download_plug_fragment);
    }
}
