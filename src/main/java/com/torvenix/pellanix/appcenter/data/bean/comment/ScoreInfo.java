package com.torvenix.pellanix.appcenter.data.bean.comment;

/** Whether the user may score the game (state 0: the score panel is offered). */
public class ScoreInfo {
    public int state;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
