/*
 * Holds the title bar, tab indicator and pager of the home H5 layout for a subclass, which
 * resolves the views and passes them in.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/** The views of R.layout.activity_home_h5: the title bar, the tabs and their pages. */
public abstract class ActivityHomeH5Binding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;

    public ActivityHomeH5Binding(Object _bindingComponent, View _root, int _localFieldCount,
            BamenActionBar actionBar, MagicIndicator magicIndicator, ViewPager viewPager) {
        // The field count goes to ViewDataBinding, which sizes its tracking of observable fields
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.actionBar = actionBar;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }
}
