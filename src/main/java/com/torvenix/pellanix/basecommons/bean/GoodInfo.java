/*
 * Display data for one goods item: a name, int type and voucher type codes, an int use condition,
 * face and requirement amounts as ready-made text, and instructions.
 */
package com.torvenix.pellanix.basecommons.bean;

/** One goods item (voucher or card) shown in the VIP customer-service dialog. */
public class GoodInfo {
    public String name;
    /**
     * type and voucherType are separate codes; both read 0 when unset, so 0 is also what an absent
     * code looks like.
     */
    public int type;
    public int voucherType;
    public int useCondition;
    /**
     * Amounts are kept only as text, so any arithmetic needs parsing first, and a null string
     * means no amount was set.
     */
    public String faceAmountStr;
    public String requirementAmountStr;
    public String instructions;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }

    public int getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(int useCondition) {
        this.useCondition = useCondition;
    }

    public String getFaceAmountStr() {
        return faceAmountStr;
    }

    public void setFaceAmountStr(String faceAmountStr) {
        this.faceAmountStr = faceAmountStr;
    }

    public String getInstructions() {
        return instructions;
    }

    public void setInstructions(String instructions) {
        this.instructions = instructions;
    }

    public String getRequirementAmountStr() {
        return requirementAmountStr;
    }

    public void setRequirementAmountStr(String requirementAmountStr) {
        this.requirementAmountStr = requirementAmountStr;
    }
}
