package com.torvenix.braroria.event;

/** Posted when a video opened from my liked list was commented on: its new comment count. */
public class GVRefreshCommentFromFavoriteEvent {
    public int commentNum;

    public GVRefreshCommentFromFavoriteEvent(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getCommentNum() {
        return commentNum;
    }
}
