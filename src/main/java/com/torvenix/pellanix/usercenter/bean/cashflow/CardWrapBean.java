/*
 * Pairs each list with a separate total.
 */
package com.torvenix.pellanix.usercenter.bean.cashflow;

import java.util.List;

/** The first page of the user's coin cards and vouchers, with the count of each. */
public class CardWrapBean {
    /**
     * bmbCardTotal is not tied to bmbCards.size(). With a total of 12 and a list of 10, both
     * values are kept, and the same holds for voucherTotal and vouchers. Either list is null until
     * set.
     */
    public int bmbCardTotal;
    public List<BmCardBean> bmbCards;
    public int voucherTotal;
    public List<CashCouponBean> vouchers;

    public int getBmbCardTotal() {
        return bmbCardTotal;
    }

    public void setBmbCardTotal(int bmbCardTotal) {
        this.bmbCardTotal = bmbCardTotal;
    }

    public List<BmCardBean> getBmbCards() {
        return bmbCards;
    }

    public void setBmbCards(List<BmCardBean> bmbCards) {
        this.bmbCards = bmbCards;
    }

    public int getVoucherTotal() {
        return voucherTotal;
    }

    public void setVoucherTotal(int voucherTotal) {
        this.voucherTotal = voucherTotal;
    }

    public List<CashCouponBean> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<CashCouponBean> vouchers) {
        this.vouchers = vouchers;
    }
}
