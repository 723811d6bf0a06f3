/*
 * Exposes the views of the activity_switch_setting layout as typed fields: an action bar, a
 * ConstraintLayout container, a back button, an icon, a ToggleButton, four text views and two
 * divider views. It declares no view model, so it only gives access to views. Static inflate and
 * bind overloads build the binding from the layout id. Those without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated variants.
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

public abstract class SwitchSettingBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final AppCompatTextView actionText;

    @NonNull
    public final AppCompatImageButton backButton;

    @NonNull
    public final AppCompatTextView descriptionText;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final AppCompatImageView iconPrimary;

    @NonNull
    public final AppCompatTextView subtitleText;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ToggleButton toggleComponent;

    /**
     * Eleven views come in by position, in an order unlike the field declarations. The four
     * AppCompatTextView parameters share a type, as do the two divider View parameters, so a
     * misordered call still compiles but points fields at the wrong views.
     */
    public SwitchSettingBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, ConstraintLayout container, AppCompatImageButton backButton, AppCompatImageView iconPrimary, ToggleButton toggleComponent, AppCompatTextView actionText, AppCompatTextView descriptionText, AppCompatTextView subtitleText, AppCompatTextView titleText, View dividerBottom, View dividerTop) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.container = container;
        this.backButton = backButton;
        this.iconPrimary = iconPrimary;
        this.toggleComponent = toggleComponent;
        this.actionText = actionText;
        this.descriptionText = descriptionText;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.dividerBottom = dividerBottom;
        this.dividerTop = dividerTop;
    }

    @NonNull
    public static SwitchSettingBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SwitchSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable Object component) {
        // root supplies layout parameters, and attachToRoot decides whether the new view is also
        // added to it.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_switch_setting, root, attachToRoot, component);
    }

    @NonNull
    public static SwitchSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SwitchSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: there is no parent, so the caller attaches the root view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_switch_setting, null, false, component);
    }

    public static SwitchSettingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SwitchSettingBinding bind(@NonNull View view, @Nullable Object component) {
        // For a view already inflated from activity_switch_setting; no new views are created.
        return (SwitchSettingBinding)ViewDataBinding.bind(component, view, R.layout.activity_switch_setting);
    }
}
