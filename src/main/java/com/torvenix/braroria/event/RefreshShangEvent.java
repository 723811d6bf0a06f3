package com.torvenix.braroria.event;

/** Posted when a video got a reward (tip): videoId names it, bmdNum is the coins given. */
public class RefreshShangEvent {
    public String videoId;
    public int bmdNum;

    public RefreshShangEvent() {
    }

    public RefreshShangEvent(String videoId, int bmdNum) {
        this.videoId = videoId;
        this.bmdNum = bmdNum;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getBmdNum() {
        return bmdNum;
    }
}
