package com.torvenix.braroria.event;

/** Posted when a video was reported; videoId names it. */
public class ReportEvent {
    public String videoId;

    public ReportEvent() {
    }

    public ReportEvent(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoId() {
        return videoId;
    }
}
