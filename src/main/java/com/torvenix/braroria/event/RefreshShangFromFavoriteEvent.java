package com.torvenix.braroria.event;

/** Posted when a video of a list was tipped: statusFlag names the list (the shangType it was opened with), position its row, bmdNum the coins given. */
public class RefreshShangFromFavoriteEvent {
    public String statusFlag;
    public int position;
    public int bmdNum;

    public RefreshShangFromFavoriteEvent() {
    }

    public RefreshShangFromFavoriteEvent(String statusFlag, int position, int bmdNum) {
        this.statusFlag = statusFlag;
        this.position = position;
        this.bmdNum = bmdNum;
    }

    public String getStatusFlag() {
        return statusFlag;
    }

    public int getPosition() {
        return position;
    }

    public int getBmdNum() {
        return bmdNum;
    }
}
