/*
 * Holds two int counters with plain accessors; no method here updates them, so a local count
 * changes only through its setter, and a missing count reads as 0.
 */
package com.torvenix.pellanix.appcenter.data.bean.comment;

import java.io.Serializable;

/** The praise and reply counts of a comment. */
public class CommentCountInfo implements Serializable {
    public int praiseCount;
    public int replyCount;

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }
}
