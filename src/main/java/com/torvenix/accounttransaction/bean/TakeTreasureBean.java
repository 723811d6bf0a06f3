/*
 * Carries one treasure goods of a term and turns a page of them into list rows. Each row gets its
 * view type through itemType, which the multi-type list reads by way of MultiItemEntity.
 * Companion.transform sets that type and inserts a cloned header row wherever the term number
 * changes. It takes the previous page's last row, so a term that spans two pages gets only one
 * header. clone gives each header its own object, so setting its type leaves the goods row alone.
 */
package com.torvenix.accounttransaction.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

/** A treasure (lucky draw) goods of one term: the goods, its price and recharge, the draw's progress and state, the user's share and limits, and the list row type it shows as (100 term header, 101 running, 102 drawn or closed). */
public class TakeTreasureBean implements MultiItemEntity, Cloneable {
    /**
     * A static instance, so callers reach transform as TakeTreasureBean.Companion.transform, the
     * same way they would from a Kotlin companion object.
     */
    public static final Companion Companion = new Companion();

    private long id;
    private String goodsNo;
    private long termNo;
    private int treasureStatus;
    private int itemType;
    private String tradeTitle;
    private String gameName;
    private String thumbnail;
    private String priceStr;
    private String totalRechargeStr;
    private int buyStatus;
    private int progress;
    private int level;
    private int limitNum;
    private int buyTreasureNum;
    private int verifyType;
    private int processingTerm;
    private long countdown;
    private int endStatus;
    private String endTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public long getTermNo() {
        return termNo;
    }

    public void setTermNo(long termNo) {
        this.termNo = termNo;
    }

    public int getTreasureStatus() {
        return treasureStatus;
    }

    public void setTreasureStatus(int treasureStatus) {
        this.treasureStatus = treasureStatus;
    }

    /**
     * Read by the multi-type adapter to pick a row layout; transform is what sets it, so a bean
     * that has not passed through transform keeps 0.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getTradeTitle() {
        return tradeTitle;
    }

    public void setTradeTitle(String tradeTitle) {
        this.tradeTitle = tradeTitle;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getTotalRechargeStr() {
        return totalRechargeStr;
    }

    public void setTotalRechargeStr(String totalRechargeStr) {
        this.totalRechargeStr = totalRechargeStr;
    }

    public int getBuyStatus() {
        return buyStatus;
    }

    public void setBuyStatus(int buyStatus) {
        this.buyStatus = buyStatus;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public int getBuyTreasureNum() {
        return buyTreasureNum;
    }

    public void setBuyTreasureNum(int buyTreasureNum) {
        this.buyTreasureNum = buyTreasureNum;
    }

    public int getVerifyType() {
        return verifyType;
    }

    public void setVerifyType(int verifyType) {
        this.verifyType = verifyType;
    }

    public int getProcessingTerm() {
        return processingTerm;
    }

    public void setProcessingTerm(int processingTerm) {
        this.processingTerm = processingTerm;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    public int getEndStatus() {
        return endStatus;
    }

    public void setEndStatus(int endStatus) {
        this.endStatus = endStatus;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    @Override
    public TakeTreasureBean clone() {
        try {
            // A field-by-field copy; every field is a primitive or an immutable String, so the
            // copy and the original share nothing that can change.
            return (TakeTreasureBean) super.clone();
        } catch (CloneNotSupportedException e) {
            // Cannot happen while the class implements Cloneable, so it is raised as an error
            // rather than declared.
            throw new AssertionError(e);
        }
    }

    public static final class Companion {
        /**
         * The rows of a page of treasures: a term header (100) before the first goods of each term
         * that differs from the one before (last: the list's last row, null on a first page), then
         * the goods as running (101) or drawn/closed (102).
         */
        public List<TakeTreasureBean> transform(List<TakeTreasureBean> list, TakeTreasureBean last) {
            // An empty list gives an empty result; a null list throws at the loop.
            List<TakeTreasureBean> rows = new ArrayList<>();
            TakeTreasureBean previous = last;
            for (TakeTreasureBean bean : list) {
                // Example: with last null and goods of terms 5, 5, 6, the rows are header 5,
                // goods, goods, header 6, goods; with a last row of term 5, the first header is
                // left out. This works whether last is a header or a goods row, as both carry the
                // same termNo.
                if (previous == null || previous.getTermNo() != bean.getTermNo()) {
                    // The clone is taken before this goods row's own type is set and then given
                    // 100, so the header carries the goods' term data under its own type.
                    TakeTreasureBean header = bean.clone();
                    header.setItemType(100);
                    rows.add(header);
                }
                // Changes the caller's bean in place; any non-zero treasureStatus, not just one
                // value, makes the row 102.
                bean.setItemType(bean.getTreasureStatus() != 0 ? 102 : 101);
                rows.add(bean);
                previous = bean;
            }
            return rows;
        }
    }
}
