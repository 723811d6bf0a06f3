package com.torvenix.accounttransaction.bean;

import java.util.List;

/** The treasure list of the trading tab: its goods by term, and how many are new to the user. */
public class NewTreasureBean {
    private List<TakeTreasureBean> treasureDetailVoList;
    private int newTreasureNum;

    public List<TakeTreasureBean> getTreasureDetailVoList() {
        return treasureDetailVoList;
    }

    public void setTreasureDetailVoList(List<TakeTreasureBean> treasureDetailVoList) {
        this.treasureDetailVoList = treasureDetailVoList;
    }

    public int getNewTreasureNum() {
        return newTreasureNum;
    }

    public void setNewTreasureNum(int newTreasureNum) {
        this.newTreasureNum = newTreasureNum;
    }
}
