/*
 * Pairs a game (an AppEntity from the shared bean package) with its corner marks and a hint
 * string. Each is a public field behind a plain getter and setter.
 */
package com.torvenix.pellanix.valrito.bean;

import java.util.List;

/** A game whose rebate can be applied for. */
public class RebateApplyBean {
    public com.torvenix.pellanix.basecommons.bean.AppEntity app;
    public List<com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity> appCornerMarks;
    /**
     * The hint is kept as given text, and nothing here builds or checks it, so a hint absent from
     * the data stays null.
     */
    public String rebateHint;

    public com.torvenix.pellanix.basecommons.bean.AppEntity getApp() {
        return app;
    }

    public void setApp(com.torvenix.pellanix.basecommons.bean.AppEntity app) {
        this.app = app;
    }

    public List<com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity> getAppCornerMarks() {
        return appCornerMarks;
    }

    public void setAppCornerMarks(List<com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity> appCornerMarks) {
        this.appCornerMarks = appCornerMarks;
    }

    public String getRebateHint() {
        return rebateHint;
    }

    public void setRebateHint(String rebateHint) {
        this.rebateHint = rebateHint;
    }
}
