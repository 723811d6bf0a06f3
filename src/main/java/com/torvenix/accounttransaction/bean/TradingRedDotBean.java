package com.torvenix.accounttransaction.bean;

/**
 * Red dots of the trading tab (function-badge): whether the tab shows, the total unread count and
 * the price-drop and bargain parts of it. Posted sticky on the EventBus.
 */
public class TradingRedDotBean {
    private boolean showTranTab;
    private int all;
    private int priceRed;
    private int bargainRed;

    public boolean getShowTranTab() {
        return showTranTab;
    }

    public void setShowTranTab(boolean showTranTab) {
        this.showTranTab = showTranTab;
    }

    public int getAll() {
        return all;
    }

    public void setAll(int all) {
        this.all = all;
    }

    public int getPriceRed() {
        return priceRed;
    }

    public void setPriceRed(int priceRed) {
        this.priceRed = priceRed;
    }

    public int getBargainRed() {
        return bargainRed;
    }

    public void setBargainRed(int bargainRed) {
        this.bargainRed = bargainRed;
    }

    /** The price-drop alerts were seen: their part leaves the total. */
    public void cancelPriceRed() {
        all = Math.max(0, all - priceRed);
        priceRed = 0;
    }

    /** count bargain messages were read. */
    public void reduceBargainRed(int count) {
        int n = Math.min(count, bargainRed);
        bargainRed -= n;
        all = Math.max(0, all - n);
    }
}
