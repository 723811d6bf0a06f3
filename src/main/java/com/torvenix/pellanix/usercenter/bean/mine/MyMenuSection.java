/*
 * Models one row of the sectioned "mine" menu. A row is either a header, with a title and a more
 * flag, or an item that wraps one MyMenuItem. The list adapter learns which kind it is through
 * isHeader().
 */
package com.torvenix.pellanix.usercenter.bean.mine;

import com.chad.library.adapter.base.entity.SectionEntity;

import org.jetbrains.annotations.Nullable;

/**
 * One row of the "mine" menu: a group's head (its title, "seize" for a bare divider) or one entry.
 */
public final class MyMenuSection implements SectionEntity {
    public final boolean isHeader;
    @Nullable
    public String header;
    public boolean isMore;
    @Nullable
    public MyMenuItem myMenuItem;

    /**
     * Header row. myMenuItem stays null.
     */
    public MyMenuSection(boolean isHeader, @Nullable String header, boolean isMore) {
        this.isHeader = isHeader;
        this.header = header;
        this.isMore = isMore;
    }

    /**
     * Item row. isHeader is fixed false, header stays null and isMore stays false.
     */
    public MyMenuSection(@Nullable MyMenuItem myMenuItem) {
        this.isHeader = false;
        this.myMenuItem = myMenuItem;
    }

    @Nullable
    public final String getHeader() {
        return header;
    }

    public final boolean isMore() {
        return isMore;
    }

    @Nullable
    public final MyMenuItem getMyMenuItem() {
        return myMenuItem;
    }

    @Override
    public boolean isHeader() {
        return isHeader;
    }
}
