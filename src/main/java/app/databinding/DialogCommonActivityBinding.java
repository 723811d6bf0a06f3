/*
 * Gives typed access to the activity icon, the close button and the root RelativeLayout of the
 * dialog_common_activity layout. The factories delegate to ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout id and cast the returned binding. Overloads without a
 * component pass DataBindingUtil's default one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

public abstract class DialogCommonActivityBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView activityIcon;
    @NonNull
    public final AppCompatImageView closeButton;
    /**
     * Refers to the same view as getRoot(), because the implementation passes slot 0 of its mapped
     * array here.
     */
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * Each field is final, so the views cannot be swapped after construction.
     */
    public DialogCommonActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageView activityIcon, AppCompatImageView closeButton, RelativeLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityIcon = activityIcon;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
    }

    @NonNull
    public static DialogCommonActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds DataBindingUtil's default component and forwards to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogCommonActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCommonActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogCommonActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogCommonActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogCommonActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent and no attachment, so the caller adds the returned root itself.
        return (DialogCommonActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_common_activity, null, false, bindingComponent);
    }

    @Deprecated
    public static DialogCommonActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Reuses an existing view tree; nothing is inflated.
        return (DialogCommonActivityBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_common_activity);
    }
}
