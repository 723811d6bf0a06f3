/*
 * Holds one voucher entry as plain public fields with accessors and no logic. The *Str fields
 * carry ready text, while receiveCondition, receiveStatus and the two count fields carry ints. No
 * method derives one from another, so whatever fills the object decides how the text and the codes
 * match.
 */
package com.torvenix.pellanix.appcenter.data.bean.cashflow;

/** One exclusive voucher of a game, with what it takes to claim it and whether the user can. */
public class AppExclusivesBean {
    /**
     * An int id that defaults to 0, so an entry missing its id can't be told from one with id 0.
     */
    public int id;
    public String name;
    /**
     * A String here, unlike the Drawable icon of ApkListBean, so it must be turned into an image
     * before it can be shown.
     */
    public String icon;
    public String validityStr;
    public String suitScopeStr;
    public String receiveConditionStr;
    public String receiveTermStr;
    /**
     * An int code kept next to the text receiveConditionStr; the class gives its values no
     * meaning.
     */
    public int receiveCondition;
    public int receiveStatus;
    /**
     * Both counts are plain ints that the setters accept unchecked, negatives included, and
     * comparing them is left to callers.
     */
    public int canReceiveNum;
    public int userReceiveNum;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getValidityStr() {
        return validityStr;
    }

    public void setValidityStr(String validityStr) {
        this.validityStr = validityStr;
    }

    public String getSuitScopeStr() {
        return suitScopeStr;
    }

    public void setSuitScopeStr(String suitScopeStr) {
        this.suitScopeStr = suitScopeStr;
    }

    public String getReceiveConditionStr() {
        return receiveConditionStr;
    }

    public void setReceiveConditionStr(String receiveConditionStr) {
        this.receiveConditionStr = receiveConditionStr;
    }

    public String getReceiveTermStr() {
        return receiveTermStr;
    }

    public void setReceiveTermStr(String receiveTermStr) {
        this.receiveTermStr = receiveTermStr;
    }

    public int getReceiveCondition() {
        return receiveCondition;
    }

    public void setReceiveCondition(int receiveCondition) {
        this.receiveCondition = receiveCondition;
    }

    public int getReceiveStatus() {
        return receiveStatus;
    }

    public void setReceiveStatus(int receiveStatus) {
        this.receiveStatus = receiveStatus;
    }

    public int getCanReceiveNum() {
        return canReceiveNum;
    }

    public void setCanReceiveNum(int canReceiveNum) {
        this.canReceiveNum = canReceiveNum;
    }

    public int getUserReceiveNum() {
        return userReceiveNum;
    }

    public void setUserReceiveNum(int userReceiveNum) {
        this.userReceiveNum = userReceiveNum;
    }
}
