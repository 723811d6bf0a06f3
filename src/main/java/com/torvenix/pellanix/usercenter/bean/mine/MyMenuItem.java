package com.torvenix.pellanix.usercenter.bean.mine;

/** An entry of the "mine" menu: its name, icon, function code (for its red point) and the link it opens. */
public class MyMenuItem {
    public String name;
    public String icon;
    public String code;
    public String jumpUrl;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getCode() {
        return code;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }
}
