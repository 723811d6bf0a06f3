package com.torvenix.pellanix.basecommons.bean;

/** Asks the main screen to open a tab: 0 the video home, 1 the game page. */
public class GameIntentMainBus {
    public int type;

    public GameIntentMainBus() {
    }

    public GameIntentMainBus(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
