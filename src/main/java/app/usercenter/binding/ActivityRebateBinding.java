/*
 * Exposes the views of the activity_rebate layout as final fields: an action bar, a back image, a
 * tab indicator, a title and a view pager. Static factories inflate the layout or bind an existing
 * view tree to it. Calls without a component supply DataBindingUtil.getDefaultComponent() and
 * forward to the versions that take one, which pass R.layout.activity_rebate to ViewDataBinding.
 * The class is abstract and holds only view references, with no bindable variables.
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

public abstract class ActivityRebateBinding extends ViewDataBinding {

    @NonNull
    public final com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar actionBar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView backImage;

    @NonNull
    public final net.lucode.hackware.magicindicator.MagicIndicator magicIndicator;

    @NonNull
    public final android.widget.TextView titleText;

    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    public ActivityRebateBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar actionBar
        , androidx.appcompat.widget.AppCompatImageView backImage
        , net.lucode.hackware.magicindicator.MagicIndicator magicIndicator
        , android.widget.TextView titleText
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        // The super call has to come first in Java. It registers the component and root, and the
        // view fields are filled in only afterwards.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.backImage = backImage;
        this.magicIndicator = magicIndicator;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    @Deprecated
    @NonNull
    public static ActivityRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The inflated view tree and its binding are created together. attachToRoot decides
        // whether root becomes the parent or only lends its layout parameters.
        return ViewDataBinding.<ActivityRebateBinding>inflateInternal(inflater, R.layout.activity_rebate, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityRebateBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with a null parent and attachToRoot false, by way of the deprecated
        // component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityRebateBinding bind(@NonNull View view) {
        // Meant for a view tree already inflated from activity_rebate, for example one set as an
        // activity's content view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is looked up on each call rather than stored here.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityRebateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityRebateBinding>inflateInternal(inflater, R.layout.activity_rebate, null, false, component);
    }

    @Deprecated
    public static ActivityRebateBinding bind(@NonNull View view, @Nullable Object component) {
        // The framework returns a ViewDataBinding, and the cast assumes the layout id matches this
        // class.
        return (ActivityRebateBinding)bind(component, view, R.layout.activity_rebate);
    }
}
