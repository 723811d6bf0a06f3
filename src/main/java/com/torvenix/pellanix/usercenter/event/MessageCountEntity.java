/*
 * Holds three unread counts (notices, system messages, and replies with likes) in one process-wide
 * instance. Callers read and change them through getInstance and the setters, and each field stays
 * at 0 until it is first set.
 */
package com.torvenix.pellanix.usercenter.event;

/** The unread message counts (one shared instance), posted when they change. */
public class MessageCountEntity {
    public long noticeNum;
    public long systemNum;
    public long replyPraiseTotalNum;

    public long getNoticeNum() {
        return noticeNum;
    }

    public void setNoticeNum(long noticeNum) {
        this.noticeNum = noticeNum;
    }

    public long getSystemNum() {
        return systemNum;
    }

    public void setSystemNum(long systemNum) {
        this.systemNum = systemNum;
    }

    public long getReplyPraiseTotalNum() {
        return replyPraiseTotalNum;
    }

    public void setReplyPraiseTotalNum(long replyPraiseTotalNum) {
        this.replyPraiseTotalNum = replyPraiseTotalNum;
    }

    /**
     * Created when the class loads; getInstance returns this same object every time.
     */
    private static final MessageCountEntity INSTANCE = new MessageCountEntity();

    public static MessageCountEntity getInstance() {
        return INSTANCE;
    }
}
