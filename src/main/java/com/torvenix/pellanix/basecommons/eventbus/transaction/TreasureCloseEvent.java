package com.torvenix.pellanix.basecommons.eventbus.transaction;

/** A treasure round closed; goodNo names the goods, itemPosition its row. */
public class TreasureCloseEvent {
    public String goodNo;
    public int itemPosition;

    public String getGoodNo() {
        return goodNo;
    }

    public void setGoodNo(String goodNo) {
        this.goodNo = goodNo;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }
}
