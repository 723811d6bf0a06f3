package com.torvenix.pellanix.appcenter.data.bean.appdetails;

/** How many gift bags of one kind a game has. */
public class GiftBagCountEntity {
    public int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
