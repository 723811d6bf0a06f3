package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** Whether a game has gift bags the user can take (state 0: yes); code names the tab. */
public class GiftBagRedDotEntity {
    public int state;
    public String code;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
