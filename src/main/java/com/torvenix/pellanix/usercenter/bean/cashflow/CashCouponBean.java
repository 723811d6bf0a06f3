/*
 * Plain data for one voucher as a list shows it: ids and type, name and two icons, the face
 * amount, and texts about the requirement, limits, scope, validity and expiry, plus two condition
 * codes. Public fields and accessors act on the same values.
 */
package com.torvenix.pellanix.usercenter.bean.cashflow;

/** A voucher of the user: its amount (or discount), the conditions of use and where it applies. */
public class CashCouponBean {
    public int id;
    /**
     * relationId is an int here, while BmCardBean keeps its relationId as a String.
     */
    public int relationId;
    public int type;
    public String name;
    public String icon;
    /**
     * icon and newIcon are two separate addresses, and this class does not choose between them.
     */
    public String newIcon;
    /**
     * faceAmount is a boxed Long, so it is null until set. getFaceAmount then returns null, and
     * unboxing that into a long throws a NullPointerException.
     */
    public Long faceAmount;
    public String requirementAmountContent;
    public String limitUseContent;
    public String suitScopeStr;
    public String validityStr;
    public String expireStr;
    /**
     * receiveCondition and combinationPay are raw ints that default to 0, with no named values
     * here.
     */
    public int receiveCondition;
    public int combinationPay;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRelationId() {
        return relationId;
    }

    public void setRelationId(int relationId) {
        this.relationId = relationId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public String getNewIcon() {
        return newIcon;
    }

    public void setNewIcon(String newIcon) {
        this.newIcon = newIcon;
    }

    public Long getFaceAmount() {
        return faceAmount;
    }

    public void setFaceAmount(Long faceAmount) {
        this.faceAmount = faceAmount;
    }

    public String getRequirementAmountContent() {
        return requirementAmountContent;
    }

    public void setRequirementAmountContent(String requirementAmountContent) {
        this.requirementAmountContent = requirementAmountContent;
    }

    public String getLimitUseContent() {
        return limitUseContent;
    }

    public void setLimitUseContent(String limitUseContent) {
        this.limitUseContent = limitUseContent;
    }

    public String getSuitScopeStr() {
        return suitScopeStr;
    }

    public void setSuitScopeStr(String suitScopeStr) {
        this.suitScopeStr = suitScopeStr;
    }

    public String getValidityStr() {
        return validityStr;
    }

    public void setValidityStr(String validityStr) {
        this.validityStr = validityStr;
    }

    public String getExpireStr() {
        return expireStr;
    }

    public void setExpireStr(String expireStr) {
        this.expireStr = expireStr;
    }

    public int getReceiveCondition() {
        return receiveCondition;
    }

    public void setReceiveCondition(int receiveCondition) {
        this.receiveCondition = receiveCondition;
    }

    public int getCombinationPay() {
        return combinationPay;
    }

    public void setCombinationPay(int combinationPay) {
        this.combinationPay = combinationPay;
    }
}
