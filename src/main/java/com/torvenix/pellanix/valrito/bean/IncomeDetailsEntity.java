/*
 * Carries one income record as three strings with plain getters and setters. The time and the
 * amount are kept as text, so nothing here parses or converts them, and a missing value stays
 * null.
 */
package com.torvenix.pellanix.valrito.bean;

/** One income record of an invited friend. */
public class IncomeDetailsEntity {
    public String nickname;
    public String createTime;
    public String rebateAmountStr;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRebateAmountStr() {
        return rebateAmountStr;
    }

    public void setRebateAmountStr(String rebateAmountStr) {
        this.rebateAmountStr = rebateAmountStr;
    }
}
