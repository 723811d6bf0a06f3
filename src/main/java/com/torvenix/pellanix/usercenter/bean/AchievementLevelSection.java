/*
 * Wraps one row of a sectioned list for the adapter library's SectionEntity interface. A row is
 * either a header, which has a title and an isMore flag, or a content row holding an
 * AchievementTaskLevelBean. The constructor used decides which kind it is.
 */
package com.torvenix.pellanix.usercenter.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import org.jetbrains.annotations.Nullable;

public final class AchievementLevelSection implements SectionEntity {
    /**
     * Fixed at construction, so a row never switches between header and content.
     */
    public final boolean isHeader;
    @Nullable
    public String header;
    public boolean isMore;
    @Nullable
    public AchievementTaskLevelBean entity;

    @Nullable
    public final AchievementTaskLevelBean getEntity() {
        return entity;
    }

    public AchievementLevelSection(boolean isHeader) {
        this.isHeader = isHeader;
    }

    @Nullable
    public final String getHeader() {
        return this.header;
    }

    @Override
    public boolean isHeader() {
        return this.isHeader;
    }

    public final boolean isMore() {
        return this.isMore;
    }

    public final void setMore(boolean more) {
        this.isMore = more;
    }

    public AchievementLevelSection(boolean isHeader, @Nullable String header, boolean isMore) {
        this(isHeader);
        this.isMore = isMore;
        this.header = header;
    }

    public final void setEntity(@Nullable AchievementTaskLevelBean entity) {
        this.entity = entity;
    }

    public AchievementLevelSection(@Nullable AchievementTaskLevelBean entity) {
        // Rows built from a bean are always content rows, and their header is left null.
        this(false);
        this.entity = entity;
    }

    @Override
    public int getItemType() {
        // Uses the interface default, which the library bases on isHeader().
        return SectionEntity.super.getItemType();
    }

}
