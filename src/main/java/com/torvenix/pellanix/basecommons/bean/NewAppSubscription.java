/*
 * Serializable reservation record: an int state, end time text, a user count and a download time,
 * held in public fields with accessors.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/** The reservation state of a coming game. */
public class NewAppSubscription implements Serializable {
    public int state;
    /**
     * End time is kept as raw text; compare it only after parsing.
     */
    public String subscriptionEndTime;
    /**
     * Int count, 0 when unset.
     */
    public int subscriptionUsers;
    /** When the reserved game can be downloaded ("yyyy-MM-dd HH:mm:ss"). */
    public String subscriptionDownloadTime;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getSubscriptionEndTime() {
        return subscriptionEndTime;
    }

    public void setSubscriptionEndTime(String subscriptionEndTime) {
        this.subscriptionEndTime = subscriptionEndTime;
    }

    public int getSubscriptionUsers() {
        return subscriptionUsers;
    }

    public void setSubscriptionUsers(int subscriptionUsers) {
        this.subscriptionUsers = subscriptionUsers;
    }

    /**
     * Getter only: with no setter, the download time is set through the public field.
     */
    public String getSubscriptionDownloadTime() {
        return subscriptionDownloadTime;
    }
}
