package com.torvenix.pellanix.appcenter.data.bean.gameLibrary;

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;

import java.util.List;

/** A subject row of the short-video list: the row it goes in, the subject and its games. */
public class GameShortVideoSubjectEntity {
    private final int location;
    private final GameShortVideoTopicEntity.Data subject;
    private final List<AppInfoEntity> subjectContent;

    public GameShortVideoSubjectEntity(int location, GameShortVideoTopicEntity.Data subject, List<AppInfoEntity> subjectContent) {
        this.location = location;
        this.subject = subject;
        this.subjectContent = subjectContent;
    }

    public int getLocation() {
        return location;
    }

    public GameShortVideoTopicEntity.Data getSubject() {
        return subject;
    }

    public List<AppInfoEntity> getSubjectContent() {
        return subjectContent;
    }
}
