/*
 * Holds the views of the dialog_reward_details layout: a close image, a height-limited
 * RecyclerView, title and confirm text views, and a divider view. The static inflate and bind
 * methods produce an instance from that layout, with or without a parent. Component-less overloads
 * add DataBindingUtil.getDefaultComponent() and delegate, so there are only two real entry points,
 * inflateInternal and bind, both with R.layout.dialog_reward_details. The class holds no variables
 * and no binding logic beyond storing these references.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public abstract class DialogRewardDetailsBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView closeImage;

    @NonNull
    public final com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView recyclerView;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final android.widget.TextView confirmText;

    @NonNull
    public final android.view.View divider;

    public DialogRewardDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView closeImage
        , com.torvenix.pellanix.basecommons.view.MaxHeightRecyclerView recyclerView
        , android.widget.TextView titleText
        , android.widget.TextView confirmText
        , android.view.View divider
    ) {
        // The component and root are handed to ViewDataBinding before any view field is written;
        // the views themselves arrive already resolved.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeImage = closeImage;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.confirmText = confirmText;
        this.divider = divider;
    }

    @Deprecated
    @NonNull
    public static DialogRewardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // For a dialog, root may be null, in which case the root view of the layout is created
        // without parent layout parameters.
        return ViewDataBinding.<DialogRewardDetailsBinding>inflateInternal(inflater, R.layout.dialog_reward_details, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRewardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false) with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogRewardDetailsBinding bind(@NonNull View view) {
        // Looks up the binding for an existing dialog_reward_details view tree with the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogRewardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Keeps the caller's parent and attach choice and only fills in the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogRewardDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogRewardDetailsBinding>inflateInternal(inflater, R.layout.dialog_reward_details, null, false, component);
    }

    @Deprecated
    public static DialogRewardDetailsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on view having been inflated from dialog_reward_details.
        return (DialogRewardDetailsBinding)bind(component, view, R.layout.dialog_reward_details);
    }
}
