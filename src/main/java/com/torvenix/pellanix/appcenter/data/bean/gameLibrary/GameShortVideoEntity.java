/*
 * Pairs a row kind with either a game or a subject for a multi-type list adapter, which reads
 * getItemType to choose the layout. Each constructor leaves one payload null.
 */
package com.torvenix.pellanix.appcenter.data.bean.gameLibrary;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

/** One row of the short-video list: a game (its clip or its screenshots) or a subject. */
public class GameShortVideoEntity implements MultiItemEntity {
    private final DataType type;
    private final AppInfoEntity appInfoEntity;
    private final GameShortVideoSubjectEntity subjectEntity;

    /**
     * type must be non-null, because getItemType calls type.getType() on it; for example, VIDEO
     * gives 1 and CAROUSEL gives 2.
     */
    public GameShortVideoEntity(DataType type, AppInfoEntity appInfoEntity) {
        this.type = type;
        this.appInfoEntity = appInfoEntity;
        this.subjectEntity = null;
    }

    public GameShortVideoEntity(GameShortVideoSubjectEntity subjectEntity) {
        this.type = DataType.SUBJECT;
        this.appInfoEntity = null;
        this.subjectEntity = subjectEntity;
    }

    public AppInfoEntity getAppInfoEntity() {
        return appInfoEntity;
    }

    public GameShortVideoSubjectEntity getSubjectEntity() {
        return subjectEntity;
    }

    @Override
    public int getItemType() {
        return type.getType();
    }
}
