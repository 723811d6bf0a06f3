/*
 * Carries one trading listing as a flat Serializable record: ids for the row, goods, seller, buyer
 * and game, display texts, a price and an amount, two time strings, an order number and two
 * figures kept as text. Nothing is computed or checked; every getter returns its field and every
 * setter overwrites it. No serialVersionUID is declared, so adding, removing or retyping a field
 * changes the serial version Java computes, and copies serialized before the change stop loading.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/** A trading goods item (a game account on sale or sold). */
public class AtHomeBean implements Serializable {
    public long id;
    public long goodsId;
    public long userId;
    /**
     * As a long, buyUserId reads 0 rather than null when no value was set, so code testing for a
     * buyer must treat 0 as none.
     */
    public long buyUserId;
    public long gameId;
    public String gameName;
    public String masterName;
    public String tradeTitle;
    public String thumbnail;
    /**
     * price and amount are both longs with no unit fixed here; this class never relates them, so
     * neither is derived from the other.
     */
    public long price;
    public long amount;
    public String recommendDesc;
    /**
     * Both time fields are kept as raw strings and never parsed here, so ordering or comparing
     * them as times needs parsing by the caller.
     */
    public String shelvesTime;
    public String clinchTime;
    public String orderNo;
    /**
     * These two fields are Strings, so any arithmetic on them needs parsing that copes with null
     * or non-numeric text; Long.parseLong(null) throws NumberFormatException.
     */
    public String childUserCreateDays;
    public String totalRecharge;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getBuyUserId() {
        return buyUserId;
    }

    public void setBuyUserId(long buyUserId) {
        this.buyUserId = buyUserId;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getMasterName() {
        return masterName;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public String getTradeTitle() {
        return tradeTitle;
    }

    public void setTradeTitle(String tradeTitle) {
        this.tradeTitle = tradeTitle;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public long getPrice() {
        return price;
    }

    public void setPrice(long price) {
        this.price = price;
    }

    public long getAmount() {
        return amount;
    }

    public void setAmount(long amount) {
        this.amount = amount;
    }

    public String getRecommendDesc() {
        return recommendDesc;
    }

    public void setRecommendDesc(String recommendDesc) {
        this.recommendDesc = recommendDesc;
    }

    public String getShelvesTime() {
        return shelvesTime;
    }

    public void setShelvesTime(String shelvesTime) {
        this.shelvesTime = shelvesTime;
    }

    public String getClinchTime() {
        return clinchTime;
    }

    public void setClinchTime(String clinchTime) {
        this.clinchTime = clinchTime;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getChildUserCreateDays() {
        return childUserCreateDays;
    }

    public void setChildUserCreateDays(String childUserCreateDays) {
        this.childUserCreateDays = childUserCreateDays;
    }

    public String getTotalRecharge() {
        return totalRecharge;
    }

    public void setTotalRecharge(String totalRecharge) {
        this.totalRecharge = totalRecharge;
    }
}
