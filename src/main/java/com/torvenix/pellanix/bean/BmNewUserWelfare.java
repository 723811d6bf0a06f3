/*
 * Holds the welfare's two text contents, one GiftBagGoodsBean and a list of RewardEntity rewards.
 * Every field is public, with a getter and setter pair that passes the value through. The object
 * fields stay null until they are set.
 */
package com.torvenix.pellanix.bean;

import java.util.List;

/** The newcomer's welfare: its rewards and gift bag. */
public class BmNewUserWelfare {
    public String commonContent;
    public String giftBagContent;
    public GiftBagGoodsBean giftBagGoods;
    /**
     * Named in full, as the file has no import for it; null until set.
     */
    public List<com.torvenix.pellanix.basecommons.bean.RewardEntity> reward;

    public String getCommonContent() {
        return commonContent;
    }

    public void setCommonContent(String commonContent) {
        this.commonContent = commonContent;
    }

    public String getGiftBagContent() {
        return giftBagContent;
    }

    public void setGiftBagContent(String giftBagContent) {
        this.giftBagContent = giftBagContent;
    }

    public GiftBagGoodsBean getGiftBagGoods() {
        return giftBagGoods;
    }

    public void setGiftBagGoods(GiftBagGoodsBean giftBagGoods) {
        this.giftBagGoods = giftBagGoods;
    }

    public List<com.torvenix.pellanix.basecommons.bean.RewardEntity> getReward() {
        return reward;
    }

    public void setReward(List<com.torvenix.pellanix.basecommons.bean.RewardEntity> reward) {
        this.reward = reward;
    }
}
