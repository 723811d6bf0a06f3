package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** A gift bag row of a game's gift list; show marks the extra "play treasure" row. */
public class GiftBagVoListEntity {
    public com.torvenix.pellanix.basecommons.bean.GiftBagEntity giftBag;
    public String cdk;
    public boolean show;

    public com.torvenix.pellanix.basecommons.bean.GiftBagEntity getGiftBag() {
        return giftBag;
    }

    public void setGiftBag(com.torvenix.pellanix.basecommons.bean.GiftBagEntity giftBag) {
        this.giftBag = giftBag;
    }

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
