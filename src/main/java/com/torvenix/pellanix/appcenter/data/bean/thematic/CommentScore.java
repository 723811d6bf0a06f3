package com.torvenix.pellanix.appcenter.data.bean.thematic;

/** The comment count of a special topic. */
public class CommentScore {
    public int commentCount;

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }
}
