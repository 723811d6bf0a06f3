/*
 * Holds one game's rebate activities together with the values a batch application uses: the
 * sub-account id and the ids of completed activities. The fields are public and can also be read
 * through getters; only activities has a setter.
 */
package com.torvenix.pellanix.valrito.bean;

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;
import com.torvenix.pellanix.basecommons.bean.AppEntity;

import java.util.List;

/**
 * One game with its rebate activities; the sub-account and the completed activities a batch
 * application is made with.
 */
public class ApplicableActivitiesBean {
    public AppEntity app;
    public List<AppCornerMarkEntity> appCornerMarks;
    public List<GameActivityBean> activities;
    /**
     * An int, so it reads 0 until it is assigned, while the list fields stay null.
     */
    public int batchApplyChildUserId;
    public List<Integer> batchApplyCompleteIds;

    public AppEntity getApp() {
        return app;
    }

    public List<AppCornerMarkEntity> getAppCornerMarks() {
        return appCornerMarks;
    }

    public List<GameActivityBean> getActivities() {
        return activities;
    }

    public void setActivities(List<GameActivityBean> activities) {
        this.activities = activities;
    }

    public int getBatchApplyChildUserId() {
        return batchApplyChildUserId;
    }

    public List<Integer> getBatchApplyCompleteIds() {
        return batchApplyCompleteIds;
    }
}
