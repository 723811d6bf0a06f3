package com.torvenix.pellanix.valrito.bean;

/**
 * A daily or accumulated task of the bean centre: a task like a newcomer one (progress, unclaimed
 * rewards, state, reward); recharge tasks also carry the amounts (cents).
 */
public class TaskDailyListInfo extends TaskNewUserListInfo {
    public long rechargeAmount;
    public long userRechargeAmount;

    public long getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(long rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public long getUserRechargeAmount() {
        return userRechargeAmount;
    }

    public void setUserRechargeAmount(long userRechargeAmount) {
        this.userRechargeAmount = userRechargeAmount;
    }
}
