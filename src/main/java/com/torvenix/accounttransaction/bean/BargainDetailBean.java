/*
 * Plain data holder with getters and setters and no logic of its own; each getter returns its
 * field unchanged. The bargain price is stored twice, as expectedPrice and expectedPriceStr, and
 * nothing here keeps the two in step, so a caller that sets one must also set the other. Numeric
 * fields start at 0 and strings at null, so sellerReadStatus reads 0 until set.
 */
package com.torvenix.accounttransaction.bean;

/** One bargain (expected price) a buyer offered on a goods: who, how much (cents and text), when, and whether the seller read it (1 read). */
public class BargainDetailBean {
    private long id;
    private String username;
    private long expectedPrice;
    private String expectedPriceStr;
    private String createTimeStr;
    private int sellerReadStatus;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public long getExpectedPrice() {
        return expectedPrice;
    }

    public void setExpectedPrice(long expectedPrice) {
        this.expectedPrice = expectedPrice;
    }

    public String getExpectedPriceStr() {
        return expectedPriceStr;
    }

    public void setExpectedPriceStr(String expectedPriceStr) {
        this.expectedPriceStr = expectedPriceStr;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public void setCreateTimeStr(String createTimeStr) {
        this.createTimeStr = createTimeStr;
    }

    public int getSellerReadStatus() {
        return sellerReadStatus;
    }

    public void setSellerReadStatus(int sellerReadStatus) {
        this.sellerReadStatus = sellerReadStatus;
    }
}
