/*
 * Serializable pairing of one AppEntity with the corner marks listed for it, each reached through
 * a getter and setter.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;
import java.util.List;

/** A game the user may like. */
public class InterestAppListEntity implements Serializable {
    public AppEntity app;
    /**
     * Null until set; check before iterating.
     */
    public List<AppCornerMarkEntity> appCornerMarks;

    public AppEntity getApp() {
        return app;
    }

    public void setApp(AppEntity app) {
        this.app = app;
    }

    public List<AppCornerMarkEntity> getAppCornerMarks() {
        return appCornerMarks;
    }

    public void setAppCornerMarks(List<AppCornerMarkEntity> appCornerMarks) {
        this.appCornerMarks = appCornerMarks;
    }
}
