package com.torvenix.pellanix.appcenter.data.bean.comment;

import java.io.Serializable;

/** The beans a comment was rewarded with. */
public class CommentRewardInfo implements Serializable {
    public int amount;

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }
}
