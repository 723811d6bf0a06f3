package com.torvenix.pellanix.basecommons.bean;

/** The user's trading switches: phone check on recycling and the price-drop reminder; 1 is on. */
public class AccountTransactionVerifyBean {
    public int recycleSwitch;
    public int goodsDepreciate;

    public int getRecycleSwitch() {
        return recycleSwitch;
    }

    public void setRecycleSwitch(int recycleSwitch) {
        this.recycleSwitch = recycleSwitch;
    }

    public int getGoodsDepreciate() {
        return goodsDepreciate;
    }

    public void setGoodsDepreciate(int goodsDepreciate) {
        this.goodsDepreciate = goodsDepreciate;
    }
}
