/*
 * Row model for a sectioned list, holding either a header row with a title and a more-flag or a
 * content row that wraps one BridaLiaItem with a flag. isHeader reports which constructor built
 * the row, because the item constructor leaves it false. The more-flag, header and flag can be
 * changed after construction through setters.
 */
package com.torvenix.pellanix.mvp.ui.activity.bean;

import com.chad.library.adapter.base.entity.JSectionEntity;

import org.jetbrains.annotations.Nullable;

public final class BridaLiaSection extends JSectionEntity {
    @Nullable
    public BridaLiaItem cdkItem;
    public boolean flag;
    @Nullable
    public String header;
    public boolean isHeader;
    public boolean isMore;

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

    public final void setHeader(@Nullable String header) {
        this.header = header;
    }

    @Nullable
    public final BridaLiaItem getCdkItem() {
        return this.cdkItem;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * A header row leaves cdkItem null and flag false.
     */
    public BridaLiaSection(boolean isHeader, @Nullable String header, boolean isMore) {
        this.isMore = isMore;
        this.isHeader = isHeader;
        this.header = header;
    }

    /**
     * A content row leaves header null, with isHeader and isMore false.
     */
    public BridaLiaSection(@Nullable BridaLiaItem cdkItem, boolean flag) {
        this.cdkItem = cdkItem;
        this.flag = flag;
    }
}
