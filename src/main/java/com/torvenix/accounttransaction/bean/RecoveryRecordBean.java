/*
 * Plain holder for one recycle record, with getters and setters only; each field is stored and
 * returned as given.
 */
package com.torvenix.accounttransaction.bean;

/** One recycled sub-account: the game, the sub-account, when, and what it returned (card or coins, in cents). */
public class RecoveryRecordBean {
    private String gameName;
    private String childName;
    /**
     * The time arrives as preformatted text, so records cannot be ordered by it numerically here.
     */
    private String createTimeStr;
    /**
     * The card and coin amounts are separate longs; nothing here sums them or requires either one
     * to be zero.
     */
    private long recycleCardAmount;
    private long recycleBmbAmount;

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getChildName() {
        return childName;
    }

    public void setChildName(String childName) {
        this.childName = childName;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public long getRecycleCardAmount() {
        return recycleCardAmount;
    }

    public void setRecycleCardAmount(long recycleCardAmount) {
        this.recycleCardAmount = recycleCardAmount;
    }

    public long getRecycleBmbAmount() {
        return recycleBmbAmount;
    }

    public void setRecycleBmbAmount(long recycleBmbAmount) {
        this.recycleBmbAmount = recycleBmbAmount;
    }
}
