/*
 * Row model for a sectioned reward-details list, holding either a header with a title and a
 * more-flag or a content row with one RewardDetailsItem. Only isMore has a setter, so apart from
 * the public fields a row keeps its header or item.
 */
package com.torvenix.pellanix.mvp.ui.activity.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

import org.jetbrains.annotations.Nullable;

public final class RewardDetailsSection extends JSectionEntity {
    @Nullable
    public String header;
    public boolean isHeader;
    public boolean isMore;
    @Nullable
    public RewardDetailsItem rewardItem;

    public final boolean isMore() {
        return this.isMore;
    }

    public final void setMore(boolean isMore) {
        this.isMore = isMore;
    }

    @Override
    public boolean isHeader() {
        return this.isHeader;
    }

    @Nullable
    public final String getHeader() {
        return this.header;
    }

    @Nullable
    public final RewardDetailsItem getRewardItem() {
        return this.rewardItem;
    }

    /**
     * A header row leaves rewardItem null.
     */
    public RewardDetailsSection(boolean isHeader, @Nullable String header, boolean isMore) {
        this.isMore = isMore;
        this.isHeader = isHeader;
        this.header = header;
    }

    /**
     * A content row leaves header null and both flags false, so isHeader returns false.
     */
    public RewardDetailsSection(@Nullable RewardDetailsItem rewardItem) {
        this.rewardItem = rewardItem;
    }
}
