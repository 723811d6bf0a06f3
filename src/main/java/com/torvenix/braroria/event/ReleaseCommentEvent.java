package com.torvenix.braroria.event;

/** Posted when a video of a list was commented on: position is its row, commentNum its new comment count. */
public class ReleaseCommentEvent {
    public int position;
    public int commentNum;

    public ReleaseCommentEvent() {
    }

    public ReleaseCommentEvent(int position, int commentNum) {
        this.position = position;
        this.commentNum = commentNum;
    }

    public int getPosition() {
        return position;
    }

    public int getCommentNum() {
        return commentNum;
    }
}
