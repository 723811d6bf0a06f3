/*
 * Gives typed access to the three views of the button_app_details_progress layout: a progress bar,
 * a frame container and a status text view. Every inflate and bind factory resolves to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id, and casts the
 * concrete binding that comes back to this type. The overloads without a component argument first
 * fetch DataBindingUtil's default component and pass it on.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.R;

public abstract class ButtonAppDetailsProgressBinding extends ViewDataBinding {

    @NonNull
    public final ProgressBar appProgressBar;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final AppCompatTextView tvAppStatus;

    /**
     * The views are stored once in final fields, so they cannot be replaced later.
     * _localFieldCount is handed unchanged to ViewDataBinding.
     */
    public ButtonAppDetailsProgressBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar appProgressBar, FrameLayout container, AppCompatTextView tvAppStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appProgressBar = appProgressBar;
        this.container = container;
        this.tvAppStatus = tvAppStatus;
    }

    @NonNull
    public static ButtonAppDetailsProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ButtonAppDetailsProgressBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ButtonAppDetailsProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the caller must add
        // the returned root view itself.
        return (ButtonAppDetailsProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.button_app_details_progress, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ButtonAppDetailsProgressBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ButtonAppDetailsProgressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent and false means layout parameters declared on the layout's root
        // are not applied.
        return (ButtonAppDetailsProgressBinding) ViewDataBinding.inflateInternal(inflater, R.layout.button_app_details_progress, null, false, bindingComponent);
    }

    @Deprecated
    public static ButtonAppDetailsProgressBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view tree that was already inflated from this layout instead of inflating a new
        // one.
        return (ButtonAppDetailsProgressBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.button_app_details_progress);
    }
}
