/*
 * Gives typed access to the views of the VIP user-center screen. These include an included head
 * binding, a scroll container, the VIP-day banner with its texts, several RecyclerViews for
 * levels, privileges and achievements, section layouts, a retry button and a scroll-to-bottom
 * icon. It also holds one bindable VipCenterVM, read through getViewModel and written through the
 * abstract setViewModel in a subclass.
 */
package com.torvenix.pellanix.usercenter.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.usercenter.binding.VipCenterHeadBinding;
import app.usercenter.vm.VipCenterVM;

/**
 * Holds the views of activity_new_vip_user_center: the head, the VIP-day banner, the level strip,
 * the privilege lists, the achievement sections and the open button; one bindable VipCenterVM.
 */
public abstract class ActivityNewVipUserCenterBinding extends ViewDataBinding {
    /**
     * A nested binding for the included head layout, not a plain View, so its own views are
     * reached through it.
     */
    @NonNull
    public final VipCenterHeadBinding includeVipHead;
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final RelativeLayout layoutVipDay;
    @NonNull
    public final TextView tvTag;
    @NonNull
    public final TextView tvTopPrefix;
    @NonNull
    public final TextView tvTopSuffix;
    @NonNull
    public final TextView tvTagSecond;
    @NonNull
    public final TextView tvBottom;
    @NonNull
    public final RecyclerView rvVipLevel;
    @NonNull
    public final RecyclerView rvPrivilegeContent;
    @NonNull
    public final RelativeLayout layoutUpgrade;
    @NonNull
    public final RecyclerView rvPrivilege;
    @NonNull
    public final RelativeLayout layoutAchievementTask;
    @NonNull
    public final RecyclerView rvAchievementPrivilege;
    @NonNull
    public final RelativeLayout layoutAchievementLevel;
    @NonNull
    public final RecyclerView rvAchievementWay;
    @NonNull
    public final RelativeLayout layoutAccumulated;
    @NonNull
    public final Button btnRetry;
    @NonNull
    public final ImageView ivScrollToBottom;

    @Bindable
    public VipCenterVM viewModel;

    /**
     * Protected. It passes the first three arguments to ViewDataBinding and then stores all
     * nineteen views unchanged.
     */
    protected ActivityNewVipUserCenterBinding(Object bindingComponent, View root, int localFieldCount,
            VipCenterHeadBinding includeVipHead, NestedScrollView nsvContent, RelativeLayout layoutVipDay,
            TextView tvTag, TextView tvTopPrefix, TextView tvTopSuffix, TextView tvTagSecond, TextView tvBottom,
            RecyclerView rvVipLevel, RecyclerView rvPrivilegeContent, RelativeLayout layoutUpgrade,
            RecyclerView rvPrivilege, RelativeLayout layoutAchievementTask, RecyclerView rvAchievementPrivilege,
            RelativeLayout layoutAchievementLevel, RecyclerView rvAchievementWay, RelativeLayout layoutAccumulated,
            Button btnRetry, ImageView ivScrollToBottom) {
        super(bindingComponent, root, localFieldCount);
        this.includeVipHead = includeVipHead;
        this.nsvContent = nsvContent;
        this.layoutVipDay = layoutVipDay;
        this.tvTag = tvTag;
        this.tvTopPrefix = tvTopPrefix;
        this.tvTopSuffix = tvTopSuffix;
        this.tvTagSecond = tvTagSecond;
        this.tvBottom = tvBottom;
        this.rvVipLevel = rvVipLevel;
        this.rvPrivilegeContent = rvPrivilegeContent;
        this.layoutUpgrade = layoutUpgrade;
        this.rvPrivilege = rvPrivilege;
        this.layoutAchievementTask = layoutAchievementTask;
        this.rvAchievementPrivilege = rvAchievementPrivilege;
        this.layoutAchievementLevel = layoutAchievementLevel;
        this.rvAchievementWay = rvAchievementWay;
        this.layoutAccumulated = layoutAccumulated;
        this.btnRetry = btnRetry;
        this.ivScrollToBottom = ivScrollToBottom;
    }

    /**
     * Returns the field as it stands, which is null until a view model has been set.
     */
    @Nullable
    public VipCenterVM getViewModel() {
        return viewModel;
    }

    /**
     * Abstract, so the concrete subclass decides how a new view model reaches the layout's
     * expressions.
     */
    public abstract void setViewModel(@Nullable VipCenterVM viewModel);
}
