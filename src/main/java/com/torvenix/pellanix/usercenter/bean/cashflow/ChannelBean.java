package com.torvenix.pellanix.usercenter.bean.cashflow;

/** A pay channel switch: its code and whether it is on (switchFlag). */
public class ChannelBean {
    public String code;
    public String switchFlag;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSwitchFlag() {
        return switchFlag;
    }

    public void setSwitchFlag(String switchFlag) {
        this.switchFlag = switchFlag;
    }
}
