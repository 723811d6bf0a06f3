/*
 * Holds what a rebate application form needs: the game's limits (rebateDays, contactRequired,
 * appDetail.needRoleId) and, for each linked account, the days it can claim. RebateInfosBean nests
 * one ChildUserInfoBean and a list of RebateApplicationsBean. It also implements IPickerViewData,
 * so a list of them can be handed straight to a picker. All members are public fields with getters
 * only, and nothing validates, sorts or removes duplicates from the lists.
 */
package com.torvenix.pellanix.valrito.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/** The game and rebate details a rebate application form is filled from. */
public class RebateApplyGameInfosBean {
    /** 返利天数：最早可申请到几天前 */
    public int rebateDays;
    /** 是否必须填写联系方式 */
    public boolean contactRequired;
    public AppDetailBean appDetail;
    /** 每个关联账号（小号）和它可申请的返利 */
    public List<RebateInfosBean> rebateInfos;

    public int getRebateDays() {
        return rebateDays;
    }

    public boolean isContactRequired() {
        return contactRequired;
    }

    public AppDetailBean getAppDetail() {
        return appDetail;
    }

    public List<RebateInfosBean> getRebateInfos() {
        return rebateInfos;
    }

    /** 游戏的申请设置 */
    public static class AppDetailBean {
        /** 是否需要填写角色ID：1-需要，0-不需要 */
        public int needRoleId;

        public int getNeedRoleId() {
            return needRoleId;
        }
    }

    /** 一个关联账号和它每天的返利申请；账号选择器显示账号昵称 */
    public static class RebateInfosBean implements IPickerViewData {
        public ChildUserInfoBean childUserInfo;
        public List<RebateApplicationsBean> rebateApplications;

        public ChildUserInfoBean getChildUserInfo() {
            return childUserInfo;
        }

        public List<RebateApplicationsBean> getRebateApplications() {
            return rebateApplications;
        }

        @Override
        public String getPickerViewText() {
            // When childUserInfo is missing, this returns the empty string instead of throwing
            // here. An account whose nickname is null still returns null.
            return childUserInfo == null ? "" : childUserInfo.nickname;
        }

        public static class ChildUserInfoBean {
            public int childUserId;
            public String nickname;

            public int getChildUserId() {
                return childUserId;
            }

            public String getNickname() {
                return nickname;
            }
        }

        /** 某一天可申请的返利（金额以分计） */
        public static class RebateApplicationsBean {
            /**
             * The date is kept as a string, and nothing here checks its format or compares it with
             * rebateDays.
             */
            public String rebateDate;
            /**
             * A long count of fen, so 12345 stands for 123.45 yuan once divided by 100.
             */
            public long rebateAmount;
            public String gameRoleName;
            public String gameServiceName;

            public String getRebateDate() {
                return rebateDate;
            }

            public long getRebateAmount() {
                return rebateAmount;
            }

            public String getGameRoleName() {
                return gameRoleName;
            }

            public String getGameServiceName() {
                return gameServiceName;
            }
        }
    }
}
