/*
 * A plain holder pairing a gift code string with its reward text; the getters and setters read and
 * write the public fields with no checks.
 */
package com.torvenix.pellanix.mvp.ui.activity.bean;

/** One gift code won, with what it gives. */
public class BridaLiaItem {
    public String giftCode;
    public String rewardText;

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getRewardText() {
        return rewardText;
    }

    public void setRewardText(String rewardText) {
        this.rewardText = rewardText;
    }
}
