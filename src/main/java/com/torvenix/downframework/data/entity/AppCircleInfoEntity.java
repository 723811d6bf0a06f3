/*
 * Plain data holder for the extras of one download: a game id, a circle entity and a
 * discount-and-amount info. Each value is a public field and also has a getter and setter pair, so
 * callers may use either and will see the same value.
 */
package com.torvenix.downframework.data.entity;

/** The extras shown with a download: its game circle link and the vouchers it comes with. */
public class AppCircleInfoEntity {
    /**
     * Zero until set. As a primitive it is never null, unlike the two object fields, which stay
     * null when absent.
     */
    public long taurusGameId;
    public com.torvenix.pellanix.basecommons.bean.ToolAppCircleEntity toolAppCircle;
    public com.torvenix.pellanix.basecommons.bean.DiscountAndAmountInfo discountAndAmountInfo;

    public long getTaurusGameId() {
        return taurusGameId;
    }

    public void setTaurusGameId(long taurusGameId) {
        this.taurusGameId = taurusGameId;
    }

    public com.torvenix.pellanix.basecommons.bean.ToolAppCircleEntity getToolAppCircle() {
        return toolAppCircle;
    }

    public void setToolAppCircle(com.torvenix.pellanix.basecommons.bean.ToolAppCircleEntity toolAppCircle) {
        this.toolAppCircle = toolAppCircle;
    }

    public com.torvenix.pellanix.basecommons.bean.DiscountAndAmountInfo getDiscountAndAmountInfo() {
        return discountAndAmountInfo;
    }

    public void setDiscountAndAmountInfo(com.torvenix.pellanix.basecommons.bean.DiscountAndAmountInfo discountAndAmountInfo) {
        this.discountAndAmountInfo = discountAndAmountInfo;
    }
}
