/*
 * Has the same shape as VipPricilegeBean without its privilege type: an extra-data object with an
 * int value and a recharge string, plus a list of levels with the amount each needs. The nested
 * types are its own, so an object of one holder cannot be passed where the other's nested type is
 * wanted.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.util.List;

/** The user's VIP standing as the game gift page reads it. */
public class VipPrivilegeEntity {
    public UserExtendEntity userExtend;
    /**
     * Stays null until set; no code here sorts or checks the list.
     */
    public List<UserVipLevelsEntity> userVipLevels;

    public UserExtendEntity getUserExtend() {
        return userExtend;
    }

    public void setUserExtend(UserExtendEntity userExtend) {
        this.userExtend = userExtend;
    }

    public List<UserVipLevelsEntity> getUserVipLevels() {
        return userVipLevels;
    }

    public void setUserVipLevels(List<UserVipLevelsEntity> userVipLevels) {
        this.userVipLevels = userVipLevels;
    }

    public static class UserExtendEntity {
        public int vipValue;
        public String totalRechargeStr;

        public int getVipValue() {
            return vipValue;
        }

        public void setVipValue(int vipValue) {
            this.vipValue = vipValue;
        }

        public String getTotalRechargeStr() {
            return totalRechargeStr;
        }

        public void setTotalRechargeStr(String totalRechargeStr) {
            this.totalRechargeStr = totalRechargeStr;
        }
    }

    public static class UserVipLevelsEntity {
        public int level;
        /**
         * An int that reads 0 when absent, so a missing amount looks like a level that needs
         * nothing.
         */
        public int neededAmount;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getNeededAmount() {
            return neededAmount;
        }

        public void setNeededAmount(int neededAmount) {
            this.neededAmount = neededAmount;
        }
    }
}
