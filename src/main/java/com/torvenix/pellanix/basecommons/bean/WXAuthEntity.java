package com.torvenix.pellanix.basecommons.bean;

/** The answer of the WeChat authorisation for QQ games. */
public class WXAuthEntity {
    public String openId;
    public String unionId;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }
}
