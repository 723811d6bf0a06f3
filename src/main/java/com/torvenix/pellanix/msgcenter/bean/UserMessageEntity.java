/*
 * Holds one message's values in public fields, each with a getter, and nothing here derives or
 * checks them. Besides writing the fields directly, readState and unreadNum are the only ones with
 * setters, so those two are the values the code is set up to change after a message is loaded.
 */
package com.torvenix.pellanix.msgcenter.bean;

/** One message or notice of the message centre (user-message list and sub-list). */
public class UserMessageEntity {
    /**
     * A field left unset stays null for strings and 0 for numbers, and the getters return those
     * defaults unchanged.
     */
    public int id;
    public String title;
    public String content;
    public String introduction;
    public String icon;
    public String imgUrl;
    public String typeName;
    public String jumpRule;
    public String createTimeStr;
    public String pushTimeStr;
    public int promptType;
    public int readState;
    public int unreadNum;
    public int expireFlag;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getIntroduction() {
        return introduction;
    }

    public String getIcon() {
        return icon;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getJumpRule() {
        return jumpRule;
    }

    public String getCreateTimeStr() {
        return createTimeStr;
    }

    public String getPushTimeStr() {
        return pushTimeStr;
    }

    public int getPromptType() {
        return promptType;
    }

    public int getReadState() {
        return readState;
    }

    public int getUnreadNum() {
        return unreadNum;
    }

    public int getExpireFlag() {
        return expireFlag;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public void setUnreadNum(int unreadNum) {
        this.unreadNum = unreadNum;
    }
}
