/*
 * Wraps a status code with a nested BmNewbieExpireWelfare; content starts null, so even after
 * checking status a reader must null-check it before use.
 */
package com.torvenix.pellanix.basecommons.bean;

/** Result of taking the newcomer's time-limited welfare; status 1 means taken. */
public class BmNewbieExpireWelfareActiveEntity {
    public int status;
    public BmNewbieExpireWelfare content;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public BmNewbieExpireWelfare getContent() {
        return content;
    }

    public void setContent(BmNewbieExpireWelfare content) {
        this.content = content;
    }
}
