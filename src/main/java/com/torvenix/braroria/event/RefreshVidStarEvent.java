package com.torvenix.braroria.event;

/** Posted when a video's like changed; videoId names it, starNum is the new like count. */
public class RefreshVidStarEvent {
    public String videoId;
    public int starNum;

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public int getStarNum() {
        return starNum;
    }

    public void setStarNum(int starNum) {
        this.starNum = starNum;
    }
}
