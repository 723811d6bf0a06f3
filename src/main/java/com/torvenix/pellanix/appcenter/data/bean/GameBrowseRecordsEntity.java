/*
 * Builds one row of the browse-history list for a multi-type adapter. The constructor chosen fixes
 * the row kind, and exactly one of head and appInfoEntity is set.
 */
package com.torvenix.pellanix.appcenter.data.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

/** One row of the browse-history list: a header ("今天", "更早") or a game viewed. */
public class GameBrowseRecordsEntity implements MultiItemEntity {
    private final RecordsType type;
    private final String head;
    private final AppInfoEntity appInfoEntity;

    /**
     * Header row: appInfoEntity is null, so callers must check getType before reading the game.
     */
    public GameBrowseRecordsEntity(String head) {
        this.type = RecordsType.HEAD;
        this.head = head;
        this.appInfoEntity = null;
    }

    /**
     * Game row: head is null.
     */
    public GameBrowseRecordsEntity(AppInfoEntity appInfoEntity) {
        this.type = RecordsType.CONTENT;
        this.head = null;
        this.appInfoEntity = appInfoEntity;
    }

    public RecordsType getType() {
        return type;
    }

    public String getHead() {
        return head;
    }

    public AppInfoEntity getAppInfoEntity() {
        return appInfoEntity;
    }

    /**
     * Returns 1 for a header and 2 for a game, taken from RecordsType. The adapter uses this value
     * to pick the layout.
     */
    @Override
    public int getItemType() {
        return type.getType();
    }
}
