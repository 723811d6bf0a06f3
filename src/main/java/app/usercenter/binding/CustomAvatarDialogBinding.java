/*
 * Holds typed references to the views of the dialog_custom_avatar layout, with static factories
 * that inflate that layout or bind an already inflated copy of it. No view model is declared, so
 * the binding carries only its five view fields. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to their deprecated counterparts, which do the work.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public abstract class CustomAvatarDialogBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout avatarLayout;

    @NonNull
    public final TextView cancelText;

    @NonNull
    public final TextView confirmText;

    @NonNull
    public final LinearLayout dialogLayout;

    @NonNull
    public final View divider;

    /**
     * Views arrive by position. cancelText and confirmText are both TextView, so mixing up their
     * order at the call site compiles but swaps the two fields.
     */
    public CustomAvatarDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, View divider, LinearLayout dialogLayout, RelativeLayout avatarLayout, TextView cancelText, TextView confirmText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.dialogLayout = dialogLayout;
        this.avatarLayout = avatarLayout;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    @NonNull
    public static CustomAvatarDialogBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomAvatarDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                    boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the dialog view is
        // returned unattached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_custom_avatar, root, attachToRoot, component);
    }

    @NonNull
    public static CustomAvatarDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CustomAvatarDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent, so the root view gets no layout parameters from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_custom_avatar, null, false, component);
    }

    public static CustomAvatarDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CustomAvatarDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // Used when the view tree already exists; no new views are created.
        return (CustomAvatarDialogBinding)ViewDataBinding.bind(component, view, R.layout.dialog_custom_avatar);
    }
}
