/*
 * Plain data for a voucher's detail page: id and name, the amount and requirement as text, a use
 * condition, scope codes and text, the start and end of validity, the creation time, the source
 * and an introduction. Public fields and accessors act on the same values.
 */
package com.torvenix.pellanix.usercenter.bean.cashflow;

/** The details of one voucher. */
public class CashCouponDetailsBean {
    public int id;
    public String name;
    /**
     * The face amount is text here, while CashCouponBean holds it as a Long, so the two cannot be
     * compared without parsing.
     */
    public String faceAmountStr;
    /**
     * useCondition is a raw int that defaults to 0 and is not tied to requirementAmountStr; each
     * is stored as given.
     */
    public int useCondition;
    public String requirementAmountStr;
    public String suitScopeStr;
    /**
     * suitScope, suitScene and suitDiscount are ints kept beside suitScopeStr, and setting one
     * changes none of the others.
     */
    public int suitScope;
    public int suitScene;
    public int suitDiscount;
    public String validStartTime;
    /**
     * validStartTime and validEndTime are Strings, so nothing here parses them or checks that the
     * end comes after the start.
     */
    public String validEndTime;
    public String createTime;
    public String source;
    public String introduce;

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

    public String getFaceAmountStr() {
        return faceAmountStr;
    }

    public void setFaceAmountStr(String faceAmountStr) {
        this.faceAmountStr = faceAmountStr;
    }

    public int getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(int useCondition) {
        this.useCondition = useCondition;
    }

    public String getRequirementAmountStr() {
        return requirementAmountStr;
    }

    public void setRequirementAmountStr(String requirementAmountStr) {
        this.requirementAmountStr = requirementAmountStr;
    }

    public String getSuitScopeStr() {
        return suitScopeStr;
    }

    public void setSuitScopeStr(String suitScopeStr) {
        this.suitScopeStr = suitScopeStr;
    }

    public int getSuitScope() {
        return suitScope;
    }

    public void setSuitScope(int suitScope) {
        this.suitScope = suitScope;
    }

    public int getSuitScene() {
        return suitScene;
    }

    public void setSuitScene(int suitScene) {
        this.suitScene = suitScene;
    }

    public int getSuitDiscount() {
        return suitDiscount;
    }

    public void setSuitDiscount(int suitDiscount) {
        this.suitDiscount = suitDiscount;
    }

    public String getValidStartTime() {
        return validStartTime;
    }

    public void setValidStartTime(String validStartTime) {
        this.validStartTime = validStartTime;
    }

    public String getValidEndTime() {
        return validEndTime;
    }

    public void setValidEndTime(String validEndTime) {
        this.validEndTime = validEndTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }
}
