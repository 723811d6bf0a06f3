/*
 * Holds one reply as public fields, each also reachable through a getter and setter that read or
 * write the field directly with no checks, so both paths see the same value. Author, counts,
 * reward and attached files sit in nested objects. The int and long fields read 0 and the object
 * fields read null until set. It implements Serializable, so Java serialization also writes
 * userInfo, commentCount, commentReward and each element of commentFileList, and each of those
 * objects must be serializable too; UserInfo and CommentRewardInfo are.
 */
package com.torvenix.pellanix.appcenter.data.bean.comment;

import java.io.Serializable;
import java.util.List;

/** A reply in a comment's detail page. */
public class CommentReplyListInfo implements Serializable {
    /**
     * No serialVersionUID is declared, so Java derives one from the class shape. Adding or
     * removing a field changes it, and copies serialized before the change fail to read back.
     */
    public int id;
    public int parentId;
    public int userId;
    public int level;
    public String auditState;
    public int lightState;
    public String ipAddr;
    public String replayUserName;
    public String content;
    public int tag;
    public int praise;
    /**
     * createTime is a long, wider than the int fields, and is stored as given; nothing here
     * converts it to a date or checks its unit.
     */
    public long createTime;
    public UserInfo userInfo;
    public CommentCountInfo commentCount;
    public CommentRewardInfo commentReward;
    /**
     * getCommentFileList and setCommentFileList pass the same list reference, so changes made
     * through either side show up in this reply. The field is null, not empty, when no list was
     * set.
     */
    public List<CommentFileListInfo> commentFileList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getAuditState() {
        return auditState;
    }

    public void setAuditState(String auditState) {
        this.auditState = auditState;
    }

    public int getLightState() {
        return lightState;
    }

    public void setLightState(int lightState) {
        this.lightState = lightState;
    }

    public String getIpAddr() {
        return ipAddr;
    }

    public void setIpAddr(String ipAddr) {
        this.ipAddr = ipAddr;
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

    public int getPraise() {
        return praise;
    }

    public void setPraise(int praise) {
        this.praise = praise;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public CommentCountInfo getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(CommentCountInfo commentCount) {
        this.commentCount = commentCount;
    }

    public CommentRewardInfo getCommentReward() {
        return commentReward;
    }

    public void setCommentReward(CommentRewardInfo commentReward) {
        this.commentReward = commentReward;
    }

    public List<CommentFileListInfo> getCommentFileList() {
        return commentFileList;
    }

    public void setCommentFileList(List<CommentFileListInfo> commentFileList) {
        this.commentFileList = commentFileList;
    }
}
