/*
 * Wraps either a header row or one privilege so that a sectioned list can tell them apart through
 * isHeader.
 */
package com.torvenix.pellanix.usercenter.bean;

import com.chad.library.adapter.base.entity.SectionEntity;
import com.torvenix.pellanix.basecommons.bean.VipPricilegeBean;

import org.jetbrains.annotations.Nullable;

/**
 * One row of the VIP privilege grid: a header (title, "more" mark) or one privilege.
 */
public final class VipCenterSection implements SectionEntity {
    public final boolean isHeader;
    @Nullable
    public String header;
    public boolean isMore;
    @Nullable
    public VipPricilegeBean.UserVipPrivilegeVoEntity entity;

    /**
     * Header constructor; entity stays null, so a header row never carries a privilege.
     */
    public VipCenterSection(boolean isHeader, @Nullable String header, boolean isMore) {
        this.isHeader = isHeader;
        this.header = header;
        this.isMore = isMore;
    }

    /**
     * Privilege constructor; isHeader is false, header stays null and isMore stays false.
     */
    public VipCenterSection(@Nullable VipPricilegeBean.UserVipPrivilegeVoEntity entity) {
        this.isHeader = false;
        this.entity = entity;
    }

    @Nullable
    public final String getHeader() {
        return header;
    }

    public final boolean isMore() {
        return isMore;
    }

    @Nullable
    public final VipPricilegeBean.UserVipPrivilegeVoEntity getEntity() {
        return entity;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }

    /**
     * Keeps the SectionEntity default, so the row type follows that interface's rule rather than a
     * value set here.
     */
    @Override
    public int getItemType() {
        return SectionEntity.super.getItemType();
    }
}
