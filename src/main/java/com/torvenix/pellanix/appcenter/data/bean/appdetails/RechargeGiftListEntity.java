/*
 * Pairs a shared gift bag bean with an int state through plain accessors. The nested record class
 * is static, so it can be built on its own.
 */
package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** A recharge gift bag of a game and whether the user may apply for it (applicationAvailableState 1 or 2). */
public class RechargeGiftListEntity {
    public com.torvenix.pellanix.basecommons.bean.GiftBagEntity giftBag;
    /**
     * Plain int, so a missing value reads as 0.
     */
    public int applicationAvailableState;

    public com.torvenix.pellanix.basecommons.bean.GiftBagEntity getGiftBag() {
        return giftBag;
    }

    public void setGiftBag(com.torvenix.pellanix.basecommons.bean.GiftBagEntity giftBag) {
        this.giftBag = giftBag;
    }

    public int getApplicationAvailableState() {
        return applicationAvailableState;
    }

    public void setApplicationAvailableState(int applicationAvailableState) {
        this.applicationAvailableState = applicationAvailableState;
    }

    /**
     * A different class from GiftDetailsEntity.ApplicationRecordListEntity despite the same simple
     * name. It is flat, with one cdk and one prompting text per record, childUserNick where the
     * other has childUserName, and no id or createTime.
     */
    public static class ApplicationRecordListEntity {
        /**
         * Int code that is 0 when absent; this class gives its values no meaning.
         */
        public int type;
        public String cdk;
        public String childUserNick;
        public String promptingStr;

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

        public String getChildUserNick() {
            return childUserNick;
        }

        public void setChildUserNick(String childUserNick) {
            this.childUserNick = childUserNick;
        }

        public String getPromptingStr() {
            return promptingStr;
        }

        public void setPromptingStr(String promptingStr) {
            this.promptingStr = promptingStr;
        }
    }
}
