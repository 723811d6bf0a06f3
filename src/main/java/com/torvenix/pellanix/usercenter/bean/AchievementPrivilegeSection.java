/*
 * Builds one row for a sectioned list through the adapter library's SectionEntity interface. A
 * header row has a title and an isMore flag, and a content row wraps a MonthlyAchievementEntity.
 * The constructor chosen fixes the kind of row.
 */
package com.torvenix.pellanix.usercenter.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

import org.jetbrains.annotations.Nullable;

public final class AchievementPrivilegeSection implements SectionEntity {
    /**
     * Final, so a row keeps the kind it was built with.
     */
    public final boolean isHeader;
    @Nullable
    public String header;
    public boolean isMore;
    @Nullable
    public MonthlyAchievementEntity entity;

    @Nullable
    public final MonthlyAchievementEntity getEntity() {
        return entity;
    }

    public AchievementPrivilegeSection(boolean isHeader) {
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

    public AchievementPrivilegeSection(boolean isHeader, @Nullable String header, boolean isMore) {
        this(isHeader);
        this.isMore = isMore;
        this.header = header;
    }

    public final void setEntity(@Nullable MonthlyAchievementEntity entity) {
        this.entity = entity;
    }

    public AchievementPrivilegeSection(@Nullable MonthlyAchievementEntity entity) {
        // Always a content row. Its header stays null and isMore stays false unless setMore is
        // called.
        this(false);
        this.entity = entity;
    }

    @Override
    public int getItemType() {
        // Leaves item-type choice to the interface default, which the library derives from
        // isHeader().
        return SectionEntity.super.getItemType();
    }

}
