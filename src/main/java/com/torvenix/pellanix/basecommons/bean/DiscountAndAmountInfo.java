/*
 * Serializable holder pairing an app id with an int face-amount sum, through public fields and
 * matching getter and setter pairs.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

public class DiscountAndAmountInfo implements Serializable {
    /**
     * A long, so ids past int range fit.
     */
    public long appId;
    public int faceAmountSum;

    public long getAppId() {
        return appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public int getFaceAmountSum() {
        return faceAmountSum;
    }

    public void setFaceAmountSum(int faceAmountSum) {
        this.faceAmountSum = faceAmountSum;
    }
}
