/*
 * Gives typed access to twenty-five views of the activity_setting layout, among them an
 * IncludedToolbarBinding for an included layout. It also carries a ViewClickListener as its
 * bindable variable. The constructor stores every view and registers the included binding as
 * contained by this one. Inflation and binding go through ViewDataBinding with the
 * activity_setting id, and the forms without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The listener is set through the abstract setViewModel and
 * read back through getViewModel().
 */
package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import account.verify.viewmodel.ViewClickListener;

public abstract class SettingActivityBinding extends ViewDataBinding {

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView versionText;
    @NonNull
    public final LinearLayout cacheLayout;
    @NonNull
    public final View divider;
    /**
     * Holds the binding of the included layout rather than a plain view, so its own views are
     * reached through it.
     */
    @NonNull
    public final IncludedToolbarBinding toolbar;
    @NonNull
    public final ImageView arrowIcon;
    @NonNull
    public final LinearLayout accountLayout;
    @NonNull
    public final LinearLayout phoneLayout;
    @NonNull
    public final LinearLayout passwordLayout;
    @NonNull
    public final LinearLayout messageLayout;
    @NonNull
    public final ImageView avatarIcon;
    @NonNull
    public final ToggleButton pushToggle;
    @NonNull
    public final ToggleButton soundToggle;
    @NonNull
    public final TextView clearCacheText;
    @NonNull
    public final TextView logoutText;
    @NonNull
    public final TextView versionHintText;
    @NonNull
    public final TextView nicknameText;
    @NonNull
    public final TextView genderText;
    @NonNull
    public final TextView birthdayText;
    @NonNull
    public final TextView regionText;
    @NonNull
    public final TextView signatureText;
    @NonNull
    public final View topDivider;
    @NonNull
    public final View bottomDivider;
    @Bindable
    public ViewClickListener viewModel;

    /**
     * Takes twenty-five views positionally. Eleven are TextViews, five are LinearLayouts and three
     * are plain Views, so a swapped argument within a type compiles and goes unnoticed until the
     * wrong view is used.
     */
    public SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, TextView titleText, TextView subtitleText, TextView versionText, LinearLayout cacheLayout, View divider, IncludedToolbarBinding toolbar, ImageView arrowIcon, LinearLayout accountLayout, LinearLayout phoneLayout, LinearLayout passwordLayout, LinearLayout messageLayout, ImageView avatarIcon, ToggleButton pushToggle, ToggleButton soundToggle, TextView clearCacheText, TextView logoutText, TextView versionHintText, TextView nicknameText, TextView genderText, TextView birthdayText, TextView regionText, TextView signatureText, View topDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.versionText = versionText;
        this.cacheLayout = cacheLayout;
        this.divider = divider;
        // Assigned before the setContainedBinding call below reads this.toolbar. In the other
        // order, null would be registered.
        this.toolbar = toolbar;
        // Registers the included layout's binding with this one.
        setContainedBinding(this.toolbar);
        this.arrowIcon = arrowIcon;
        this.accountLayout = accountLayout;
        this.phoneLayout = phoneLayout;
        this.passwordLayout = passwordLayout;
        this.messageLayout = messageLayout;
        this.avatarIcon = avatarIcon;
        this.pushToggle = pushToggle;
        this.soundToggle = soundToggle;
        this.clearCacheText = clearCacheText;
        this.logoutText = logoutText;
        this.versionHintText = versionHintText;
        this.nicknameText = nicknameText;
        this.genderText = genderText;
        this.birthdayText = birthdayText;
        this.regionText = regionText;
        this.signatureText = signatureText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same result as the deprecated four-argument form given DataBindingUtil.getDefaultComponent() as component; use
        // this one instead.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view is returned unattached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root supplies layout params, and it becomes the parent only if attachToRoot
        // is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static SettingActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Same as the four-argument form with a null root and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, component);
    }

    public static SettingActivityBinding bind(@NonNull View view) {
        // Binds an existing view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SettingActivityBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks the binding built for view, and the cast narrows the ViewDataBinding
        // result for a view inflated from activity_setting.
        return (SettingActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_setting);
    }

    /**
     * Abstract here, so the implementing subclass decides how the listener reaches the views.
     */
    public abstract void setViewModel(@Nullable ViewClickListener viewModel);

    @Nullable
    public ViewClickListener getViewModel() {
        // Returns the field as it stands, null before any assignment.
        return viewModel;
    }
}
