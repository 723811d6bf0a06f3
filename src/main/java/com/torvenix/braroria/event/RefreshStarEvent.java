package com.torvenix.braroria.event;

/** Posted when a video was liked from a list; position is its row, starNum the new like count. */
public class RefreshStarEvent {
    public int position;
    public int starNum;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }
}
