/*
 * Carries three int counters for an app in a Serializable bean. Each defaults to 0 when absent and
 * tops out at Integer.MAX_VALUE, and nothing here checks or combines them.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

public class AppCountEntity implements Serializable {
    public int downloadNum;
    public int heatNumber;
    public int h5PlayNum;

    public int getDownloadNum() {
        return downloadNum;
    }

    public void setDownloadNum(int downloadNum) {
        this.downloadNum = downloadNum;
    }

    public int getHeatNumber() {
        return heatNumber;
    }

    public void setHeatNumber(int heatNumber) {
        this.heatNumber = heatNumber;
    }

    public int getH5PlayNum() {
        return h5PlayNum;
    }

    public void setH5PlayNum(int h5PlayNum) {
        this.h5PlayNum = h5PlayNum;
    }
}
