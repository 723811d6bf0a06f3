/*
 * Holds two voucher counts as plain ints with getters and setters.
 */
package com.torvenix.pellanix.usercenter.bean.cashflow;

/** How many platform and game vouchers the user has. */
public class VouchersCountBean {
    /**
     * Primitive ints, so an unset count reads 0, not null.
     */
    public int platformVoucherCount;
    public int gameVoucherCount;

    public int getPlatformVoucherCount() {
        return platformVoucherCount;
    }

    public void setPlatformVoucherCount(int platformVoucherCount) {
        this.platformVoucherCount = platformVoucherCount;
    }

    public int getGameVoucherCount() {
        return gameVoucherCount;
    }

    public void setGameVoucherCount(int gameVoucherCount) {
        this.gameVoucherCount = gameVoucherCount;
    }
}
