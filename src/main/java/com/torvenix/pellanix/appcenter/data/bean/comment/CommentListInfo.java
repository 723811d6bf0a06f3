/*
 * Carries one comment as flat public fields with accessors, plus nested objects for the author,
 * counts, reward, pictures and replies. It is the list-row form, with target fields (id, type,
 * name, icon, corner marks, link) that CommentReplyInfo lacks. Accessors store and return
 * references unchanged, so the list from getReplyList() is the object's own list and changes to it
 * show in the comment. Numeric fields default to 0 and object fields to null when never set.
 */
package com.torvenix.pellanix.appcenter.data.bean.comment;

import java.io.Serializable;
import java.util.List;

/** A comment on a game: author, score, text, pictures, counts, reward and the first replies. */
public class CommentListInfo implements Serializable {
    /**
     * An int id while targetId is a long; a target id above 2,147,483,647 fits only in the long
     * field.
     */
    public int id;
    public int userId;
    public long targetId;
    public int targetType;
    public String targetName;
    public String targetIcon;
    public List<com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity> appCornerMarks;
    public String jumpUrl;
    public String content;
    /**
     * A float stored as given with no rounding or range check, so a score of 4.5 stays 4.5.
     */
    public float score;
    public int tag;
    public int praise;
    /** 1 when the comment is lit up (divine or essence by a light-comment judge), else 0. */
    public int lightState;
    /**
     * Kept as an int, so any value the sender gives is stored, and a missing one reads as 0.
     */
    public int whetherBiu;
    /**
     * A long, unlike the String createTime of the gift record beans, so it can be compared and
     * sorted as a number directly.
     */
    public long createTime;
    public UserInfo userInfo;
    /**
     * Nested objects stay null when the source leaves them out, so a call such as
     * commentCount.getPraiseCount() needs a null check first.
     */
    public CommentCountInfo commentCount;
    public CommentRewardInfo commentReward;
    public List<CommentFileListInfo> commentFileList;
    /**
     * Its element type is ReplyListInfo, not the CommentReplyListInfo used by CommentReplyInfo;
     * since Java generic lists are invariant, neither class's list can go to the other's setter
     * without conversion.
     */
    public List<ReplyListInfo> replyList;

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

    public long getTargetId() {
        return targetId;
    }

    public void setTargetId(long targetId) {
        this.targetId = targetId;
    }

    public int getTargetType() {
        return targetType;
    }

    public void setTargetType(int targetType) {
        this.targetType = targetType;
    }

    public String getTargetName() {
        return targetName;
    }

    public void setTargetName(String targetName) {
        this.targetName = targetName;
    }

    public String getTargetIcon() {
        return targetIcon;
    }

    public void setTargetIcon(String targetIcon) {
        this.targetIcon = targetIcon;
    }

    public List<com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity> getAppCornerMarks() {
        return appCornerMarks;
    }

    public void setAppCornerMarks(List<com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity> appCornerMarks) {
        this.appCornerMarks = appCornerMarks;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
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

    public int getLightState() {
        return lightState;
    }

    public void setLightState(int lightState) {
        this.lightState = lightState;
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

    public List<ReplyListInfo> getReplyList() {
        return replyList;
    }

    public void setReplyList(List<ReplyListInfo> replyList) {
        this.replyList = replyList;
    }
}
