package com.torvenix.pellanix.appcenter.data.bean;

/** Row kinds of the browse-history list: a day-group header or a game. */
public enum RecordsType {
    HEAD(1),
    CONTENT(2);

    private final int type;

    RecordsType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
