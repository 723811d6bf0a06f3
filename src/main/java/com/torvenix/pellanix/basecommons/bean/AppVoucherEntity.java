/*
 * Describes one voucher offer with a name, a receive status code, a term text and two counters.
 * The counters are separate ints with nothing tying them, so remainNum can exceed totalNum or go
 * negative if set that way.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

public class AppVoucherEntity implements Serializable {
    public String name;
    /**
     * A raw int code with no constants defined for it here; 0 is what an unset status reads as.
     */
    public int receiveStatus;
    public String receiveTermStr;
    public int remainNum;
    public int totalNum;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public String getReceiveTermStr() {
        return receiveTermStr;
    }

    public void setReceiveTermStr(String receiveTermStr) {
        this.receiveTermStr = receiveTermStr;
    }

    public int getRemainNum() {
        return remainNum;
    }

    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }
}
