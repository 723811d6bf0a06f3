/*
 * Plain data for one coin card as a list shows it: ids, value, balance and rebate texts, source
 * and purchase time, texts about use and scope, scope codes and two flags. Public fields and
 * accessors act on the same values, and no field is checked or converted here.
 */
package com.torvenix.pellanix.usercenter.bean.cashflow;

/** A platform-coin card of the user: value, balance, where it can be used and whether it is new or ticked for merging. */
public class BmCardBean {
    public int id;
    /**
     * relationId is a String here but an int in CashCouponBean, so the two ids cannot be compared
     * or passed between the classes without conversion.
     */
    public String relationId;
    /**
     * The value, balance and rebate are held as text and never parsed, so this class can do no sum
     * or comparison on them.
     */
    public String faceValueStr;
    public String balanceStr;
    public String rebateStr;
    public String sourceGroupName;
    public String purchaseTime;
    public String introduce;
    public String instructions;
    public String suitScopeStr;
    /**
     * suitScope is an int kept beside suitScopeStr, and setting one does not change the other.
     */
    public int suitScope;
    public int suitScene;
    public int suitDiscount;
    public boolean newCard;
    /**
     * check is a mutable flag that starts false, as newCard does. Ticking a card changes the bean
     * itself, so the same object shows as ticked wherever else it is held.
     */
    public boolean check;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRelationId() {
        return relationId;
    }

    public void setRelationId(String relationId) {
        this.relationId = relationId;
    }

    public String getFaceValueStr() {
        return faceValueStr;
    }

    public void setFaceValueStr(String faceValueStr) {
        this.faceValueStr = faceValueStr;
    }

    public String getBalanceStr() {
        return balanceStr;
    }

    public void setBalanceStr(String balanceStr) {
        this.balanceStr = balanceStr;
    }

    public String getRebateStr() {
        return rebateStr;
    }

    public void setRebateStr(String rebateStr) {
        this.rebateStr = rebateStr;
    }

    public String getSourceGroupName() {
        return sourceGroupName;
    }

    public void setSourceGroupName(String sourceGroupName) {
        this.sourceGroupName = sourceGroupName;
    }

    public String getPurchaseTime() {
        return purchaseTime;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public String getIntroduce() {
        return introduce;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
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

    public boolean isNewCard() {
        return newCard;
    }

    public void setNewCard(boolean newCard) {
        this.newCard = newCard;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
