/*
 * Carries one gift bag's detail as a tree: flat fields for the bag, its code and the numeric
 * states, plus three lists whose elements are the nested static classes below or shared account
 * beans. The outer fields go through getter and setter pairs that store and return references as
 * given. The two nested record classes expose their own top-level fields only as public fields. No
 * method checks or derives anything, so whoever fills the object decides whether the int states
 * agree with the lists.
 */
package com.torvenix.pellanix.appcenter.data.bean.appdetails;

import java.util.List;

/** A gift bag's details for the user: the bag, its code, receive and apply state, records and game accounts. */
public class GiftDetailsEntity {
    public com.torvenix.pellanix.basecommons.bean.GiftBagEntity giftBag;
    public String cdk;
    /**
     * Plain int, so a missing value reads as 0 and can't be told apart from a real 0.
     */
    public int receiveState;
    public String requireStr;
    public String validityStr;
    public int applicationAvailableState;
    /**
     * Boxed Integer, unlike the int states, so it can be null when the value is missing; unboxing
     * it into an int while it is null throws NullPointerException.
     */
    public Integer userVipLevel;
    /**
     * The element type is the nested GiftDetailsEntity.ApplicationRecordListEntity, not the class
     * of the same simple name inside RechargeGiftListEntity, so an import must name the right
     * outer class.
     */
    public List<ApplicationRecordListEntity> applicationRecordList;
    public List<ChildUserCdkListEntity> childUserCdkList;
    public List<com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean> appExclusiveChildUsers;

    public com.torvenix.pellanix.basecommons.bean.GiftBagEntity getGiftBag() {
        return giftBag;
    }

    public void setGiftBag(com.torvenix.pellanix.basecommons.bean.GiftBagEntity giftBag) {
        this.giftBag = giftBag;
    }

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    public int getReceiveState() {
        return receiveState;
    }

    public void setReceiveState(int receiveState) {
        this.receiveState = receiveState;
    }

    public String getRequireStr() {
        return requireStr;
    }

    public void setRequireStr(String requireStr) {
        this.requireStr = requireStr;
    }

    public String getValidityStr() {
        return validityStr;
    }

    public void setValidityStr(String validityStr) {
        this.validityStr = validityStr;
    }

    public int getApplicationAvailableState() {
        return applicationAvailableState;
    }

    public void setApplicationAvailableState(int applicationAvailableState) {
        this.applicationAvailableState = applicationAvailableState;
    }

    public Integer getUserVipLevel() {
        return userVipLevel;
    }

    public void setUserVipLevel(Integer userVipLevel) {
        this.userVipLevel = userVipLevel;
    }

    public List<ApplicationRecordListEntity> getApplicationRecordList() {
        return applicationRecordList;
    }

    public void setApplicationRecordList(List<ApplicationRecordListEntity> applicationRecordList) {
        this.applicationRecordList = applicationRecordList;
    }

    public List<ChildUserCdkListEntity> getChildUserCdkList() {
        return childUserCdkList;
    }

    public void setChildUserCdkList(List<ChildUserCdkListEntity> childUserCdkList) {
        this.childUserCdkList = childUserCdkList;
    }

    public List<com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean> getAppExclusiveChildUsers() {
        return appExclusiveChildUsers;
    }

    public void setAppExclusiveChildUsers(List<com.torvenix.pellanix.appcenter.data.bean.cashflow.ChildUsersBean> appExclusiveChildUsers) {
        this.appExclusiveChildUsers = appExclusiveChildUsers;
    }

    /**
     * Static nested, so it can be created without a GiftDetailsEntity instance. Unlike
     * PromptingListEntity, its own two fields at the bottom have no accessors and are read and
     * written directly.
     */
    public static class ApplicationRecordListEntity {
        public static class PromptingListEntity {
            public int id;
            public int type;
            public String cdk;
            /**
             * Kept as a String, while the comment beans hold time as a long, so this value can't
             * be compared or sorted as a number without parsing.
             */
            public String createTime;
            public String promptingStr;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getType() {
                return type;
            }

            public void setType(int type) {
                this.type = type;
            }

            public String getCdk() {
                return cdk;
            }

            public void setCdk(String cdk) {
                this.cdk = cdk;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getPromptingStr() {
                return promptingStr;
            }

            public void setPromptingStr(String promptingStr) {
                this.promptingStr = promptingStr;
            }
        }

        /** The child account the application was made for, and the answers it got. */
        public String childUserName;
        /**
         * Holds the list reference as given and stays null if never set, so code that loops over
         * it must check for null first.
         */
        public List<PromptingListEntity> promptingList;
    }

    public static class ChildUserCdkListEntity {
        public static class CdkListEntity {
            public String cdk;
            public String createTime;

            public String getCdk() {
                return cdk;
            }

            public void setCdk(String cdk) {
                this.cdk = cdk;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }

        /** The child account and the codes it received. */
        public String childUserName;
        /**
         * Like promptingList, reachable only as a public field and null until it is set.
         */
        public List<CdkListEntity> cdkList;
    }
}
