/*
 * Carries two identifiers together, appId and qqAppId. The no-argument constructor leaves both
 * null, while the two-argument one sets them in that order, so swapping the arguments swaps the
 * ids.
 */
package com.torvenix.pellanix.basecommons.eventbus;

public class QQMiniStartAndReportEvent {
    public String appId;
    public String qqAppId;

    public QQMiniStartAndReportEvent() {
    }

    public QQMiniStartAndReportEvent(String appId, String qqAppId) {
        this.appId = appId;
        this.qqAppId = qqAppId;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getQqAppId() {
        return qqAppId;
    }

    public void setQqAppId(String qqAppId) {
        this.qqAppId = qqAppId;
    }
}
