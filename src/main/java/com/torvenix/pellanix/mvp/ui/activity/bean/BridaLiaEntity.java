/*
 * A plain holder grouping BridaLiaItem entries under the completeDate string; the accessors read
 * and write the public fields directly, so reward is null until set.
 */
package com.torvenix.pellanix.mvp.ui.activity.bean;

import java.util.List;

/** The gift codes won on one day (completeDate). */
public class BridaLiaEntity {
    public String completeDate;
    public List<BridaLiaItem> reward;

    public String getCompleteDate() {
        return completeDate;
    }

    public void setCompleteDate(String completeDate) {
        this.completeDate = completeDate;
    }

    public List<BridaLiaItem> getReward() {
        return reward;
    }

    public void setReward(List<BridaLiaItem> reward) {
        this.reward = reward;
    }
}
