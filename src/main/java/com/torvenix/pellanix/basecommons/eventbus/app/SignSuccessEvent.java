package com.torvenix.pellanix.basecommons.eventbus.app;

/** The daily sign-in state; flag true means signed in. */
public class SignSuccessEvent {
    public boolean flag;

    public SignSuccessEvent() {
    }

    public SignSuccessEvent(boolean flag) {
        this.flag = flag;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }
}
