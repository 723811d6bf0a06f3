/*
 * Gives typed access to two image views, three text views, a button and a plain View of the
 * dialog_bm_user_rank layout, and declares no bindable variables. Each inflate overload ends in
 * ViewDataBinding.inflateInternal, and each bind overload in ViewDataBinding.bind, with that
 * layout id. Overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

public abstract class UserRankDialogBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView logoImage;
    @NonNull
    public final AppCompatImageView iconImage;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;
    @NonNull
    public final AppCompatTextView rankText;
    @NonNull
    public final AppCompatButton confirmButton;
    @NonNull
    public final View backgroundView;

    /**
     * Stores the seven views in parameter order. logoImage and iconImage share a type, as do the
     * three text views, so a swapped argument would still compile.
     */
    public UserRankDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView logoImage, AppCompatImageView iconImage, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView rankText, AppCompatButton confirmButton, View backgroundView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.logoImage = logoImage;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.rankText = rankText;
        this.confirmButton = confirmButton;
        this.backgroundView = backgroundView;
    }

    @NonNull
    public static UserRankDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the deprecated four-argument form with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static UserRankDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the deprecated two-argument form with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static UserRankDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root gives the inflated tree layout params and becomes its parent only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bm_user_rank, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static UserRankDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the root view is returned unattached and without parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dialog_bm_user_rank, null, false, component);
    }

    public static UserRankDialogBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static UserRankDialogBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding built for view, and the cast narrows the result.
        return (UserRankDialogBinding) ViewDataBinding.bind(component, view, R.layout.dialog_bm_user_rank);
    }
}
