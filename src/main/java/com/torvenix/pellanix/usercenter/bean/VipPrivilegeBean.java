package com.torvenix.pellanix.usercenter.bean;

import java.util.List;

/**
 * One group of VIP privileges (游戏特权, 平台特权 ...): its type and its privileges.
 */
public class VipPrivilegeBean {
    public String type;
    public List<VipPrivilegeContentBean> datas;

    public VipPrivilegeBean(String type, List<VipPrivilegeContentBean> datas) {
        this.type = type;
        this.datas = datas;
    }

    public String getType() {
        return type;
    }

    public List<VipPrivilegeContentBean> getDatas() {
        return datas;
    }
}
