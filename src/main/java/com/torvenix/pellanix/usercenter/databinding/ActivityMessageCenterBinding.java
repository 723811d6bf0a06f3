/*
 * Gives typed access to the views of the message-center screen, including the notification tip and
 * its close button, the action bar, the tab indicator and the pager. It also offers two static
 * factories. bind attaches to a view that is already inflated, and inflate builds the layout from
 * a LayoutInflater. Both go through the default binding component and the activity_message_center
 * layout id.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the views of activity_message_center: the action bar, the notification tip with its close
 * button, the tab strip and the pager.
 */
public abstract class ActivityMessageCenterBinding extends ViewDataBinding {
    @NonNull
    public final ImageView closeNotificationTip;
    @NonNull
    public final LinearLayout notificationTipLayout;
    @NonNull
    public final BamenActionBar messageCenterActionBar;
    @NonNull
    public final MagicIndicator messageCenterIndicator;
    @NonNull
    public final ViewPager messageCenterViewpager;

    /**
     * Stores the five views after passing the component, root and local-field count to
     * ViewDataBinding.
     */
    public ActivityMessageCenterBinding(Object obj, View view, int i, ImageView closeNotificationTip, LinearLayout notificationTipLayout,
                                        BamenActionBar messageCenterActionBar, MagicIndicator messageCenterIndicator, ViewPager messageCenterViewpager) {
        super(obj, view, i);
        this.closeNotificationTip = closeNotificationTip;
        this.notificationTipLayout = notificationTipLayout;
        this.messageCenterActionBar = messageCenterActionBar;
        this.messageCenterIndicator = messageCenterIndicator;
        this.messageCenterViewpager = messageCenterViewpager;
    }

    /**
     * Looks up the binding registered for activity_message_center on an inflated view. The cast
     * assumes that binding is of this type.
     */
    public static ActivityMessageCenterBinding bind(@NonNull View view) {
        return (ActivityMessageCenterBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_message_center);
    }

    /**
     * Inflates activity_message_center. When z is true the result is attached to viewGroup, and
     * when viewGroup is null nothing is attached.
     */
    @NonNull
    public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        return (ActivityMessageCenterBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.activity_message_center, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }
}
