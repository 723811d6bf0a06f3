/*
 * Plain holder for one price-drop entry, with getters and setters only and no logic between
 * fields.
 */
package com.torvenix.accounttransaction.bean;

/** A followed account whose price dropped: its goods id, picture, title, prices and drop state. */
public class PriceDropGoodsBean {
    /**
     * A boxed Long, so the goods id can be null when absent, unlike the primitive ids in beans
     * such as GameEntity.
     */
    private Long id;
    private String thumbnail;
    private String tradeTitle;
    /**
     * Both prices are display text with no numeric value kept alongside, so comparing them needs
     * parsing.
     */
    private String priceStr;
    private String goodsPriceStr;
    /**
     * A primitive int, so it reads 0 until set.
     */
    private int cheaperPriceStatus;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getTradeTitle() {
        return tradeTitle;
    }

    public void setTradeTitle(String tradeTitle) {
        this.tradeTitle = tradeTitle;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public String getGoodsPriceStr() {
        return goodsPriceStr;
    }

    public void setGoodsPriceStr(String goodsPriceStr) {
        this.goodsPriceStr = goodsPriceStr;
    }

    public int getCheaperPriceStatus() {
        return cheaperPriceStatus;
    }

    public void setCheaperPriceStatus(int cheaperPriceStatus) {
        this.cheaperPriceStatus = cheaperPriceStatus;
    }
}
