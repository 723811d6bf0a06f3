package com.torvenix.pellanix.basecommons.bean;

/** Whether the user bound WeChat (wechatState) and follows the official account (officialState); 1 is yes. */
public class WechatOfficialEntity {
    public int wechatState;
    public int officialState;

    public int getWechatState() {
        return wechatState;
    }

    public void setWechatState(int wechatState) {
        this.wechatState = wechatState;
    }

    public int getOfficialState() {
        return officialState;
    }

    public void setOfficialState(int officialState) {
        this.officialState = officialState;
    }
}
