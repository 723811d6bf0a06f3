/*
 * Bundles a sent application with what it refers to. The game is an AppBean (id and name), the
 * linked account and the app settings reuse RebateApplyGameInfosBean's nested types, and the
 * application data sits in RebateApplicationBean. Because those types are shared, changing them
 * affects both the form data and these records. Every member is a public field with a getter only,
 * so anything that fills it must write the fields directly.
 */
package com.torvenix.pellanix.valrito.bean;

/** A rebate application already sent, as the server keeps it. */
public class RebateRecordGameInfosBean {
    public AppBean app;
    public RebateApplyGameInfosBean.RebateInfosBean.ChildUserInfoBean childUserInfo;
    public RebateApplyGameInfosBean.AppDetailBean appDetail;
    public RebateApplicationBean rebateApplication;

    public AppBean getApp() {
        return app;
    }

    public RebateApplyGameInfosBean.RebateInfosBean.ChildUserInfoBean getChildUserInfo() {
        return childUserInfo;
    }

    public RebateApplyGameInfosBean.AppDetailBean getAppDetail() {
        return appDetail;
    }

    public RebateApplicationBean getRebateApplication() {
        return rebateApplication;
    }

    public static class AppBean {
        public int id;
        public String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /** The application as sent (the amount in fen). */
    public static class RebateApplicationBean {
        /**
         * This flag is stored on the application itself, separate from the form-time flag in
         * RebateApplyGameInfosBean, and nothing here keeps the two in step.
         */
        public boolean contactRequired;
        public String rebateDate;
        /**
         * A long count of fen, so 500 stands for 5.00 yuan.
         */
        public long rebateAmount;
        public String gameRoleName;
        public String gameRoleId;
        public String gameServiceName;
        public String contact;
        /**
         * Kept as raw text, and nothing here parses it.
         */
        public String propReward;

        public boolean isContactRequired() {
            return contactRequired;
        }

        public String getRebateDate() {
            return rebateDate;
        }

        public long getRebateAmount() {
            return rebateAmount;
        }

        public String getGameRoleName() {
            return gameRoleName;
        }

        public String getGameRoleId() {
            return gameRoleId;
        }

        public String getGameServiceName() {
            return gameServiceName;
        }

        public String getContact() {
            return contact;
        }

        public String getPropReward() {
            return propReward;
        }
    }
}
