package com.torvenix.pellanix.usercenter.bean.useinfo;

/** Whether the profile may be changed now: limitState 1 means not, with limitContent saying why. */
public class UserInfoModifyLimitEntity {
    public int limitState;
    public String limitContent;

    public int getLimitState() {
        return limitState;
    }

    public String getLimitContent() {
        return limitContent;
    }
}
