/*
 * Serializable record of one gift bag: its name, code and texts, price as a number and as text,
 * stock and claim counts, VIP level limit and form, held in public fields with getter and setter
 * pairs.
 */
package com.torvenix.pellanix.basecommons.bean;

import java.io.Serializable;

/** A gift bag of a game. */
public class GiftBagEntity implements Serializable {
    /**
     * These fields form the serialized shape. With no serialVersionUID declared, the JVM derives
     * one from the class, so adding, removing or retyping a field stops older stored copies from
     * being read.
     */
    public String name;
    public String cdk;
    public String introduction;
    public String requireStr;
    public int type;
    /**
     * Numeric price and its display text are separate fields; nothing here keeps them in step, so
     * set both when building a bag by hand.
     */
    public int price;
    public String priceStr;
    /**
     * Like every int here, reads 0 when unset, which cannot be told apart from a real zero.
     */
    public int receive;
    public int remainNum;
    public int id;
    public int totalNum;
    /**
     * Int here, while DiscountAndAmountInfo holds appId as a long; moving a value from there
     * narrows it.
     */
    public int appId;
    public int restrictionVipLevel;
    public int bagForm;
    /** The goods a points-priced gift (bagForm 9) is bought as. */
    public int goodsId;
    /** How long a bought gift's code stays valid, as shown. */
    public String validityStr;
    public String remark;
    public int receiveTotal;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCdk() {
        return cdk;
    }

    public void setCdk(String cdk) {
        this.cdk = cdk;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getRequireStr() {
        return requireStr;
    }

    public void setRequireStr(String requireStr) {
        this.requireStr = requireStr;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getPrice() {
        return price;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public String getPriceStr() {
        return priceStr;
    }

    public void setPriceStr(String priceStr) {
        this.priceStr = priceStr;
    }

    public int getReceive() {
        return receive;
    }

    public void setReceive(int receive) {
        this.receive = receive;
    }

    public int getRemainNum() {
        return remainNum;
    }

    /**
     * Setters only assign: no range check runs, so a negative remaining count is stored as given.
     */
    public void setRemainNum(int remainNum) {
        this.remainNum = remainNum;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getRestrictionVipLevel() {
        return restrictionVipLevel;
    }

    public void setRestrictionVipLevel(int restrictionVipLevel) {
        this.restrictionVipLevel = restrictionVipLevel;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getBagForm() {
        return bagForm;
    }

    public void setBagForm(int bagForm) {
        this.bagForm = bagForm;
    }

    public int getReceiveTotal() {
        return receiveTotal;
    }

    public void setReceiveTotal(int receiveTotal) {
        this.receiveTotal = receiveTotal;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getValidityStr() {
        return validityStr;
    }

    public void setValidityStr(String validityStr) {
        this.validityStr = validityStr;
    }
}
