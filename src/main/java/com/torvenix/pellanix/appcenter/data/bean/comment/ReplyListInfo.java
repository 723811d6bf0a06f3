/*
 * Holds one list reply as public fields with direct getters and setters. It implements
 * Serializable, and every field is a primitive or a String, so an instance serializes on its own
 * with no nested objects.
 */
package com.torvenix.pellanix.appcenter.data.bean.comment;

import java.io.Serializable;

/** A reply shown under a comment in the list. */
public class ReplyListInfo implements Serializable {
    public int userId;
    public String userName;
    /**
     * replayUserName is kept apart from userName and is null when nothing set it; nothing here
     * fills one from the other.
     */
    public String replayUserName;
    public String content;
    public int tag;
    /**
     * vipLevel and officeReply are plain ints with no range check, so any value set is returned as
     * is.
     */
    public int vipLevel;
    /** 1 for the official (customer service) reply. */
    public int officeReply;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getReplayUserName() {
        return replayUserName;
    }

    public void setReplayUserName(String replayUserName) {
        this.replayUserName = replayUserName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getTag() {
        return tag;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getOfficeReply() {
        return officeReply;
    }

    public void setOfficeReply(int officeReply) {
        this.officeReply = officeReply;
    }
}
