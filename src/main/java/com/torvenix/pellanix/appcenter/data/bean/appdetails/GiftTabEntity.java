/*
 * Groups three count holders, one per tab, each a separate reference that stays null if never set.
 * Reading a count therefore means checking the holder first: getVip().getCount() throws
 * NullPointerException when vip is null.
 */
package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** The gift bag counts of a game's gift tabs: common, recharge and VIP. */
public class GiftTabEntity {
    public GiftBagCountEntity common;
    public GiftBagCountEntity recharge;
    public GiftBagCountEntity vip;

    public GiftBagCountEntity getCommon() {
        return common;
    }

    public void setCommon(GiftBagCountEntity common) {
        this.common = common;
    }

    public GiftBagCountEntity getRecharge() {
        return recharge;
    }

    public void setRecharge(GiftBagCountEntity recharge) {
        this.recharge = recharge;
    }

    public GiftBagCountEntity getVip() {
        return vip;
    }

    public void setVip(GiftBagCountEntity vip) {
        this.vip = vip;
    }
}
