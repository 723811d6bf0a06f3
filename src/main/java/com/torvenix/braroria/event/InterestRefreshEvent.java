package com.torvenix.braroria.event;

/** Posted when a video was marked "not interested"; position is its row. */
public class InterestRefreshEvent {
    public int position;

    public InterestRefreshEvent() {
    }

    public InterestRefreshEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
