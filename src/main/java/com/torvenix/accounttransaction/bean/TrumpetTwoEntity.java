/*
 * Is the leaf row of the two-level sub-account list, holding the same sub-account fields as
 * TrumpetEntity plus parentId, noBind and check. It has no children, so the node adapter draws it
 * as an end row under its game. flag and check are separate fields, so ticking a row for deletion
 * leaves the bound mark as it is.
 */
package com.torvenix.accounttransaction.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

/** A sub-account row under its game (TrumpetOneEntity, parentId its gameId): the sub-account's data, whether it is the one bound for the game (flag), whether the game allows binding (noBind) and whether it is ticked for deletion (check). */
public class TrumpetTwoEntity extends BaseNode {
    private boolean flag;
    private String buyDate;
    private int childUserId;
    private String createDate;
    /**
     * Both recharge totals are longs that read 0 when not set.
     */
    private long currentTotalRecharge;
    private String roleName;
    /**
     * sourceType, activationStatus and availableness are boxed and may be null; compare them with
     * equals or after a null check.
     */
    private Integer sourceType;
    private String tips;
    private Integer activationStatus;
    private Integer availableness;
    /**
     * An int, like TrumpetOneEntity's gameId, so the two compare directly.
     */
    private int parentId;
    private boolean noBind;
    private String name;
    private long totalRecharge;
    /**
     * False until set; only setCheck changes it.
     */
    private boolean check;

    /**
     * Null rather than a list marks the row as a leaf with no children to show.
     */
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    /**
     * isFlag and getFlag read the same field, so both the Java boolean getter name and the plain
     * get name reach it.
     */
    public boolean isFlag() {
        return flag;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getBuyDate() {
        return buyDate;
    }

    public void setBuyDate(String buyDate) {
        this.buyDate = buyDate;
    }

    public int getChildUserId() {
        return childUserId;
    }

    public void setChildUserId(int childUserId) {
        this.childUserId = childUserId;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public long getCurrentTotalRecharge() {
        return currentTotalRecharge;
    }

    public void setCurrentTotalRecharge(long currentTotalRecharge) {
        this.currentTotalRecharge = currentTotalRecharge;
    }

    public String getRoleName() {
        return roleName;
    }

    public void setRoleName(String roleName) {
        this.roleName = roleName;
    }

    public Integer getSourceType() {
        return sourceType;
    }

    public void setSourceType(Integer sourceType) {
        this.sourceType = sourceType;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public Integer getActivationStatus() {
        return activationStatus;
    }

    public void setActivationStatus(Integer activationStatus) {
        this.activationStatus = activationStatus;
    }

    public Integer getAvailableness() {
        return availableness;
    }

    public void setAvailableness(Integer availableness) {
        this.availableness = availableness;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public boolean isNoBind() {
        return noBind;
    }

    public void setNoBind(boolean noBind) {
        this.noBind = noBind;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTotalRecharge() {
        return totalRecharge;
    }

    public void setTotalRecharge(long totalRecharge) {
        this.totalRecharge = totalRecharge;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
