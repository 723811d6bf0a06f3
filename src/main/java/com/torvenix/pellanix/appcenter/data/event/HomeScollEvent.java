package com.torvenix.pellanix.appcenter.data.event;

/** Home list scroll state: 1 scrolled down, 2 back at the top, 3 scroll to the top. */
public class HomeScollEvent {
    public int flag;

    public HomeScollEvent() {
    }

    public HomeScollEvent(int flag) {
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
