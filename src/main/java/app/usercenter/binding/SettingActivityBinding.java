package app.usercenter.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.basecommons.view.ToggleButton;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import account.verify.viewmodel.ViewClickListener;

/**
 * Holds the views of R.layout.activity_setting, one final field per view, plus a view model field
 * that this class never assigns itself.
 */
public abstract class SettingActivityBinding extends ViewDataBinding {

    @e.b.o0
    public final BamenActionBar actionBar;
    @e.b.o0
    public final TextView titleText;
    @e.b.o0
    public final TextView subtitleText;
    @e.b.o0
    public final TextView versionText;
    @e.b.o0
    public final LinearLayout cacheLayout;
    @e.b.o0
    public final View divider;
    @e.b.o0
    public final IncludedToolbarBinding toolbar;
    @e.b.o0
    public final ImageView arrowIcon;
    @e.b.o0
    public final LinearLayout accountLayout;
    @e.b.o0
    public final LinearLayout phoneLayout;
    @e.b.o0
    public final LinearLayout passwordLayout;
    @e.b.o0
    public final LinearLayout messageLayout;
    @e.b.o0
    public final ImageView avatarIcon;
    @e.b.o0
    public final ToggleButton pushToggle;
    @e.b.o0
    public final ToggleButton soundToggle;
    @e.b.o0
    public final TextView clearCacheText;
    @e.b.o0
    public final TextView logoutText;
    @e.b.o0
    public final TextView versionHintText;
    @e.b.o0
    public final TextView nicknameText;
    @e.b.o0
    public final TextView genderText;
    @e.b.o0
    public final TextView birthdayText;
    @e.b.o0
    public final TextView regionText;
    @e.b.o0
    public final TextView signatureText;
    @e.b.o0
    public final View topDivider;
    @e.b.o0
    public final View bottomDivider;
    /**
     * Not final and not set by the constructor, so it stays null until a subclass assigns it;
     * getViewModel returns null until then.
     */
    @e.l.c_2
    public ViewClickListener viewModel;

    /**
     * Views are stored exactly as passed, with no null checks; arguments must arrive in this
     * parameter order or fields get the wrong views.
     */
    public SettingActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, BamenActionBar actionBar, TextView titleText, TextView subtitleText, TextView versionText, LinearLayout cacheLayout, View divider, IncludedToolbarBinding toolbar, ImageView arrowIcon, LinearLayout accountLayout, LinearLayout phoneLayout, LinearLayout passwordLayout, LinearLayout messageLayout, ImageView avatarIcon, ToggleButton pushToggle, ToggleButton soundToggle, TextView clearCacheText, TextView logoutText, TextView versionHintText, TextView nicknameText, TextView genderText, TextView birthdayText, TextView regionText, TextView signatureText, View topDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.versionText = versionText;
        this.cacheLayout = cacheLayout;
        this.divider = divider;
        // Must be assigned before the call below, which reads this.toolbar; swapping the two lines
        // would pass null.
        this.toolbar = toolbar;
        // Registers the included layout's binding with this one.
        a(this.toolbar);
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

    @e.b.o0
    public static SettingActivityBinding inflate(@e.b.o0 LayoutInflater inflater, @e.b.q0 ViewGroup root, boolean attachToRoot) {
        // Same result as the deprecated four-argument form given e.l.m_2.a() as component; use
        // this one instead.
        return inflate(inflater, root, attachToRoot, e.l.m_2.a());
    }

    @e.b.o0
    public static SettingActivityBinding inflate(@e.b.o0 LayoutInflater inflater) {
        return inflate(inflater, e.l.m_2.a());
    }

    @Deprecated
    @e.b.o0
    public static SettingActivityBinding inflate(@e.b.o0 LayoutInflater inflater, @e.b.q0 ViewGroup root, boolean attachToRoot, @e.b.q0 Object component) {
        return ViewDataBinding.a(inflater, R.layout.activity_setting, root, attachToRoot, component);
    }

    @Deprecated
    @e.b.o0
    public static SettingActivityBinding inflate(@e.b.o0 LayoutInflater inflater, @e.b.q0 Object component) {
        // Passes a null parent and attachToRoot false, so the returned root has no parent and
        // ignores any parent layout params.
        return ViewDataBinding.a(inflater, R.layout.activity_setting, null, false, component);
    }

    public static SettingActivityBinding bind(@e.b.o0 View view) {
        return bind(view, e.l.m_2.a());
    }

    @Deprecated
    public static SettingActivityBinding bind(@e.b.o0 View view, @e.b.q0 Object component) {
        // The cast throws ClassCastException if the returned binding is not a
        // SettingActivityBinding.
        return (SettingActivityBinding) ViewDataBinding.a(component, view, R.layout.activity_setting);
    }

    /**
     * Implemented by the concrete subclass; nothing in this class writes viewModel.
     */
    public abstract void setViewModel(@e.b.q0 ViewClickListener viewModel);

    @e.b.q0
    public ViewClickListener getViewModel() {
        return viewModel;
    }
}
