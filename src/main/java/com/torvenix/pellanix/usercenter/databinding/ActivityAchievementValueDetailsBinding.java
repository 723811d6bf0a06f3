/*
 * Gives typed access to the views of the achievement-value details screen: an action bar, a tab
 * indicator and the pager it drives. The fields are final and set once in the constructor.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of activity_achievement_value_details: the action bar, the tab indicator and
 * the pager of the three statement pages.
 */
public abstract class ActivityAchievementValueDetailsBinding extends ViewDataBinding {
    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final MagicIndicator magicIndicator;
    @NonNull
    public final ViewPager viewPager;

    /**
     * Protected, so only a subclass can create it. The first three arguments go to ViewDataBinding
     * before the views are stored.
     */
    protected ActivityAchievementValueDetailsBinding(Object bindingComponent, View root, int localFieldCount,
            BamenActionBar actionBar, MagicIndicator magicIndicator, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.actionBar = actionBar;
        this.magicIndicator = magicIndicator;
        this.viewPager = viewPager;
    }
}
