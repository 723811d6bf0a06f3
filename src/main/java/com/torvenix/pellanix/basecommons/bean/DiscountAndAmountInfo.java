package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

public class DiscountAndAmountInfo implements Serializable {
    public int appId;
    public int faceAmountSum;

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public int getFaceAmountSum() {
        return faceAmountSum;
    }

    public void setFaceAmountSum(int faceAmountSum) {
        this.faceAmountSum = faceAmountSum;
    }
}
