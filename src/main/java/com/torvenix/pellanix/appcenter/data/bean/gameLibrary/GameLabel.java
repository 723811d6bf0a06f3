package com.torvenix.pellanix.appcenter.data.bean.gameLibrary;

/** Cell kinds of the find-game grids: tag (classify), game type (category), feature, size. */
public enum GameLabel {
    CLASSIFY(1),
    CATEGORY(2),
    CHARACTERISTIC(3),
    SIZE(4);

    private final int code;

    GameLabel(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
