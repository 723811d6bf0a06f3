package com.torvenix.pellanix.appcenter.data.event;

/** Posted when a VIP gift was paid for, with the order it was bought under. */
public class VipGiftBuySuccessEvent {
    private final String bmbOrderNo;

    public VipGiftBuySuccessEvent(String bmbOrderNo) {
        this.bmbOrderNo = bmbOrderNo;
    }

    public String getBmbOrderNo() {
        return bmbOrderNo;
    }
}
