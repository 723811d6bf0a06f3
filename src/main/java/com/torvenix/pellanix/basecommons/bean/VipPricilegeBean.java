/*
 * Groups the user's extra VIP data with a list of levels, each level pairing a level number with
 * the amount needed to reach it. UserVipPrivilegeVoEntity describes one privilege, but no field of
 * the outer class holds it, so it is filled on its own. The list comes as given: no code here
 * sorts it, drops duplicates or checks that it is non-null.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.util.List;

/** The user's VIP standing: growth value (in hundredths), recharge total, and the levels. */
public class VipPricilegeBean {
    public UserExtendEntity userExtend;
    /**
     * May be null or empty; a caller walking it to find the user's level must handle both.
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
        /**
         * An int, so it reads 0 when no value was sent; totalRechargeStr beside it is text and
         * needs parsing for arithmetic.
         */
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
         * Read together with level as a pair; nothing here checks that amounts rise with the
         * level.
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

    /**
     * Carries both level and currentLevel; nothing here compares them, so deciding whether a
     * privilege is unlocked is left to the caller.
     */
    public static class UserVipPrivilegeVoEntity {
        public int level;
        public int currentLevel;
        public String code;
        public String privilegeName;
        public String desc;
        /**
         * privilegeIcon and unPrivilegeIcon are two separate icons; nothing here chooses between
         * them.
         */
        public String privilegeIcon;
        public String unPrivilegeIcon;
        public String smallIcon;
        public int permissionMark;

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public int getCurrentLevel() {
            return currentLevel;
        }

        public void setCurrentLevel(int currentLevel) {
            this.currentLevel = currentLevel;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPrivilegeName() {
            return privilegeName;
        }

        public void setPrivilegeName(String privilegeName) {
            this.privilegeName = privilegeName;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getPrivilegeIcon() {
            return privilegeIcon;
        }

        public void setPrivilegeIcon(String privilegeIcon) {
            this.privilegeIcon = privilegeIcon;
        }

        public String getUnPrivilegeIcon() {
            return unPrivilegeIcon;
        }

        public void setUnPrivilegeIcon(String unPrivilegeIcon) {
            this.unPrivilegeIcon = unPrivilegeIcon;
        }

        public String getSmallIcon() {
            return smallIcon;
        }

        public void setSmallIcon(String smallIcon) {
            this.smallIcon = smallIcon;
        }

        public int getPermissionMark() {
            return permissionMark;
        }

        public void setPermissionMark(int permissionMark) {
            this.permissionMark = permissionMark;
        }

        /**
         * jumpUrl and functionFlag have getters but no setters, so other code reads them through
         * the getters; they can still be set through the public fields.
         */
        public String jumpUrl;
        public int functionFlag;

        public String getJumpUrl() {
            return jumpUrl;
        }

        public int getFunctionFlag() {
            return functionFlag;
        }
    }
}
