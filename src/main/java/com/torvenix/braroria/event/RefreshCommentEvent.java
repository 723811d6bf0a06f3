package com.torvenix.braroria.event;

/** Posted when a video's comments changed: videoId names it, commentNum is its new comment count. */
public class RefreshCommentEvent {
    public String videoId;
    public int commentNum;

    public RefreshCommentEvent() {
    }

    public RefreshCommentEvent(String videoId, int commentNum) {
        this.videoId = videoId;
        this.commentNum = commentNum;
    }

    public String getVideoId() {
        return videoId;
    }

    public int getCommentNum() {
        return commentNum;
    }
}
