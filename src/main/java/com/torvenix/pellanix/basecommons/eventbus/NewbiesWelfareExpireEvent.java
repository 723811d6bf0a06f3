package com.torvenix.pellanix.basecommons.eventbus;

/** Asks the home page to show the float ball of the newcomer's time-limited welfare. */
public class NewbiesWelfareExpireEvent {
    public com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare welfare;

    public NewbiesWelfareExpireEvent() {
    }

    public NewbiesWelfareExpireEvent(com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare welfare) {
        this.welfare = welfare;
    }

    public com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare getWelfare() {
        return welfare;
    }

    public void setWelfare(com.torvenix.pellanix.basecommons.bean.BmNewbieExpireWelfare welfare) {
        this.welfare = welfare;
    }
}
