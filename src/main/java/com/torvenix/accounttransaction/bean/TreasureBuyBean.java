package com.torvenix.accounttransaction.bean;

/**
 * The treasure goods ready to buy (treasure detail page): how many codes the user may still buy
 * this term, the limit per user and the price of one code.
 */
public class TreasureBuyBean {
    public int buyNum;
    public int limitNum;
    public int price;

    public int getBuyNum() {
        return buyNum;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public int getPrice() {
        return price;
    }
}
