/*
 * Holds one treasure entry of the user as private fields, each with a getter and setter, and no
 * logic. Until set, its texts are null and its counts and states are 0, so a row must cope with an
 * entry that has no draw time, lucky code or remark yet.
 */
package com.torvenix.accounttransaction.bean;

/** One of the user's treasure (lucky draw) entries: the goods, the codes bought and the draw state. */
public class TreasureRecordBean {
    private String thumbnail;
    /**
     * A plain string, shown as given; nothing here parses it as a date.
     */
    private String drawTime;
    private String tradeTitle;
    private String goodsNo;
    private String gameName;
    private int buyTreasureNumber;
    /**
     * treasureStatus and status are kept apart and both default to 0, so 0 cannot tell an unset
     * field from a set one.
     */
    private int treasureStatus;
    private String luckyCode;
    private int status;
    private String remark;

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getDrawTime() {
        return drawTime;
    }

    public void setDrawTime(String drawTime) {
        this.drawTime = drawTime;
    }

    public String getTradeTitle() {
        return tradeTitle;
    }

    public void setTradeTitle(String tradeTitle) {
        this.tradeTitle = tradeTitle;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public int getBuyTreasureNumber() {
        return buyTreasureNumber;
    }

    public void setBuyTreasureNumber(int buyTreasureNumber) {
        this.buyTreasureNumber = buyTreasureNumber;
    }

    public int getTreasureStatus() {
        return treasureStatus;
    }

    public void setTreasureStatus(int treasureStatus) {
        this.treasureStatus = treasureStatus;
    }

    public String getLuckyCode() {
        return luckyCode;
    }

    public void setLuckyCode(String luckyCode) {
        this.luckyCode = luckyCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
