/*
 * Carries one welfare object as the event's payload, set through the constructor or the setter;
 * the no-argument constructor leaves it null, so a subscriber should check before reading it.
 */
package com.torvenix.pellanix.basecommons.event;

/** Posted when the newcomer's time-limited welfare has been taken. */
public class ExpireWelfareEvent {
    public com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare welfare;

    public ExpireWelfareEvent() {
    }

    public ExpireWelfareEvent(com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare welfare) {
        this.welfare = welfare;
    }

    public com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare getWelfare() {
        return welfare;
    }

    public void setWelfare(com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare welfare) {
        this.welfare = welfare;
    }
}
