/*
 * Abstract holder for the ten views of the home tab header and pager, each final and set once by
 * the constructor from a concrete subclass. The three-argument inflate supplies DataBindingUtil's
 * default component and forwards to the deprecated four-argument form, which inflates
 * R.layout.fragment_bm_home_tab. bind wraps an existing view of that layout with the same default
 * component.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.view.CustomLottieView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of R.layout.fragment_bm_home_tab: the tab indicator and pager, the search text,
 * the download entry with its "to install" badge, and the message entry with its count and dot.
 */
public abstract class BaseHomeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView lottieTarget;

    @NonNull
    public final CustomLottieView lottieDownload;

    @NonNull
    public final ImageView messageIcon;

    @NonNull
    public final TextView searchText;

    @NonNull
    public final ImageView badgeDot;

    @NonNull
    public final MagicIndicator magicIndicator;

    @NonNull
    public final View statusBar;

    @NonNull
    public final TextView badgeCount;

    @NonNull
    public final TextView downloadBadge;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Several parameters share a type (three ImageViews and three TextViews), so only the
     * subclass's argument order ties each one to its view.
     */
    public BaseHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView lottieTarget, CustomLottieView lottieDownload, ImageView messageIcon,
            TextView searchText, ImageView badgeDot, MagicIndicator magicIndicator, View statusBar,
            TextView badgeCount, TextView downloadBadge, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.lottieTarget = lottieTarget;
        this.lottieDownload = lottieDownload;
        this.messageIcon = messageIcon;
        this.searchText = searchText;
        this.badgeDot = badgeDot;
        this.magicIndicator = magicIndicator;
        this.statusBar = statusBar;
        this.badgeCount = badgeCount;
        this.downloadBadge = downloadBadge;
        this.viewPager = viewPager;
    }

    @NonNull
    public static BaseHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns the component set app-wide, or null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static BaseHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root only lends layout params unless attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bm_home_tab, root, attachToRoot, component);
    }

    public static BaseHomeBinding bind(@NonNull View view) {
        // Calls ViewDataBinding.bind directly; its result is typed as ViewDataBinding and narrowed
        // by the cast.
        return (BaseHomeBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_bm_home_tab);
    }
}
