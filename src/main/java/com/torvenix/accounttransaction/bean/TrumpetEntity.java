/*
 * Holds one sub-account of the user as private fields with accessors and no logic.
 * TrumpetTwoEntity has the same fields and adds parentId, noBind and check, so a change to one
 * field set may need the same change in the other.
 */
package com.torvenix.accounttransaction.bean;

/** A sub-account of the user (child user): its id, name and role, where it came from (sourceType 3: from a treasure), whether it can be sold now (availableness), a note on its trading history, and whether it is the one selected. */
public class TrumpetEntity {
    /**
     * An int, whereas SuperValueAccountBean's id is a long.
     */
    private int childUserId;
    private String name;
    private String roleName;
    /**
     * sourceType, availableness and activationStatus are boxed Integers and may be null, so
     * compare them with equals or after a null check, not by unboxing.
     */
    private Integer sourceType;
    private Integer availableness;
    private String tips;
    /**
     * Read through isFlag, the boolean getter form; false until set.
     */
    private boolean flag;
    /**
     * buyDate and createDate are kept as text; nothing here parses them.
     */
    private String buyDate;
    private String createDate;
    /**
     * currentTotalRecharge and totalRecharge are longs and read 0 when not set, unlike the
     * nullable Integer fields.
     */
    private long currentTotalRecharge;
    private Integer activationStatus;
    private long totalRecharge;

    public int getChildUserId() {
        return childUserId;
    }

    public void setChildUserId(int childUserId) {
        this.childUserId = childUserId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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

    public Integer getAvailableness() {
        return availableness;
    }

    public void setAvailableness(Integer availableness) {
        this.availableness = availableness;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public boolean isFlag() {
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

    public Integer getActivationStatus() {
        return activationStatus;
    }

    public void setActivationStatus(Integer activationStatus) {
        this.activationStatus = activationStatus;
    }

    public long getTotalRecharge() {
        return totalRecharge;
    }

    public void setTotalRecharge(long totalRecharge) {
        this.totalRecharge = totalRecharge;
    }
}
