package com.torvenix.pellanix.appcenter.data.bean.gameLibrary;

/** Row kinds of the game short-video list: a game's clip, its screenshots, a subject of games. */
public enum DataType {
    VIDEO(1),
    CAROUSEL(2),
    SUBJECT(3);

    private final int type;

    DataType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
