/*
 * Carries one comment in detail form. It has the same author, score, counts, reward and picture
 * fields as CommentListInfo, plus audit text, an address string and official reply text, and it
 * lacks the target fields. Accessors store and return values unchanged and no method derives
 * anything, so the two classes are filled and read separately even where field names match.
 */
package com.torvenix.pellanix.appcenter.data.bean.comment;

import java.io.Serializable;
import java.util.List;

/** A comment's detail: the comment itself, the official reply and a page of replies. */
public class CommentReplyInfo implements Serializable {
    public int id;
    public int userId;
    /**
     * auditState is a String while lightState is an int, so checks on them need different
     * comparisons: equals for the String and == for the int.
     */
    public String auditState;
    public int lightState;
    public String ipAddr;
    public String content;
    /**
     * Null when the source sends no official reply, so code that shows it must check for null or
     * empty first.
     */
    public String officeReplyContent;
    /**
     * A float like CommentListInfo.score, and a missing score reads as 0.0.
     */
    public float score;
    public int tag;
    public int praise;
    public int whetherBiu;
    /**
     * A long like CommentListInfo.createTime, so values from both classes compare directly.
     */
    public long createTime;
    public UserInfo userInfo;
    public CommentCountInfo commentCount;
    public CommentRewardInfo commentReward;
    public List<CommentFileListInfo> commentFileList;
    /**
     * Its element type CommentReplyListInfo differs from the ReplyListInfo of CommentListInfo, so
     * a reply list can't pass from one class to the other as it is.
     */
    public List<CommentReplyListInfo> replyList;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getOfficeReplyContent() {
        return officeReplyContent;
    }

    public void setOfficeReplyContent(String officeReplyContent) {
        this.officeReplyContent = officeReplyContent;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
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

    public int getWhetherBiu() {
        return whetherBiu;
    }

    public void setWhetherBiu(int whetherBiu) {
        this.whetherBiu = whetherBiu;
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

    public List<CommentReplyListInfo> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<CommentReplyListInfo> replyList) {
        this.replyList = replyList;
    }
}
