/*
 * Holds a text plus contact values: qq with its int qqType, and the qqUrl and wechatUrl strings.
 * Each is public, with a getter and setter that pass the value through.
 */
package com.torvenix.pellanix.bean;

public class VipCustomerBean {
    public String text;
    public String qq;
    public int qqType;
    public String qqUrl;
    public String wechatUrl;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public int getQqType() {
        return qqType;
    }

    public void setQqType(int qqType) {
        this.qqType = qqType;
    }

    public String getQqUrl() {
        return qqUrl;
    }

    public void setQqUrl(String qqUrl) {
        this.qqUrl = qqUrl;
    }

    public String getWechatUrl() {
        return wechatUrl;
    }

    public void setWechatUrl(String wechatUrl) {
        this.wechatUrl = wechatUrl;
    }
}
