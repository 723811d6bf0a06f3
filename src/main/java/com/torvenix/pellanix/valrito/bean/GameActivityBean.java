package com.torvenix.pellanix.valrito.bean;

/** One rebate activity of a game: its id, how it is applied for (type) and whether it can go in a batch. */
public class GameActivityBean {
    public int gameActivityId;
    /** 1: 活动申报 (bulletin apply page), 2: 自助返利 (self-rebate page). */
    public int type;
    public boolean batchApply;

    public int getGameActivityId() {
        return gameActivityId;
    }

    public int getType() {
        return type;
    }

    public boolean getBatchApply() {
        return batchApply;
    }
}
