/*
 * Gives the four views of fragment_home_common_indicator and the ways to get the binding: bind for
 * an existing view and inflate for a new one. Each overload without a component argument supplies
 * DataBindingUtil.getDefaultComponent() and forwards to a deprecated overload, which does the work
 * through ViewDataBinding. A concrete subclass supplies the views, so this class only stores them.
 */
package app.game.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.btgame.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of fragment_home_common_indicator.
 */
public abstract class HomeIndicatorBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final ViewPager fragmentContainer;
    @NonNull
    public final View lineBottom;
    @NonNull
    public final MagicIndicator magicIndicator;

    /**
     * The parameter order is action bar, pager, bottom line, indicator. A subclass must pass the
     * views in this order, not in their id slot order.
     */
    public HomeIndicatorBinding(Object obj, View view, int i, BamenActionBar bamenActionBar, ViewPager viewPager, View view2, MagicIndicator magicIndicator) {
        super(obj, view, i);
        this.actionBar = bamenActionBar;
        this.fragmentContainer = viewPager;
        this.lineBottom = view2;
        this.magicIndicator = magicIndicator;
    }

    public static HomeIndicatorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HomeIndicatorBinding bind(@NonNull View view, @Nullable Object obj) {
        // The cast throws ClassCastException if the binding made for this view is of another type.
        return (HomeIndicatorBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_home_common_indicator);
    }

    @NonNull
    public static HomeIndicatorBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Inflates with no parent and attachToRoot false, through the component overload.
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static HomeIndicatorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static HomeIndicatorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object obj) {
        // The caller must add the returned root to a parent itself.
        return (HomeIndicatorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home_common_indicator, null, false, obj);
    }

    @Deprecated
    @NonNull
    public static HomeIndicatorBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z, @Nullable Object obj) {
        return (HomeIndicatorBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_home_common_indicator, viewGroup, z, obj);
    }
}
