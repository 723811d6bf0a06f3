package com.torvenix.accounttransaction.bean;

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;

import com.torvenix.pellanix.forum.interfaces.PatternEntity;

import java.util.ArrayList;
import java.util.List;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TransactionDetailsBean {


    public long amount;

    @Nullable
    public List<AppCornerMarkEntity> appCornerMarks;

    public int appId;

    public int arbitrateState;

    @Nullable
    public String auditReason;

    public int auditStatus;

    @Nullable
    public String auditStatusName;

    public int bargainStatus;

    @Nullable
    public String childName;

    public int childUserCreateDays;

    @Nullable
    public String createTime;

    public int discountAfterFlag;

    public int downloadCount;

    @Nullable
    public String gameInfo;

    @Nullable
    public String gameName;

    @Nullable
    public String gameServiceInfo;

    @Nullable
    public List<ImageBean> goodsScreenshotsList;

    @Nullable
    public GoodsScoreBean goodsStarVo;

    @Nullable
    public String icon;

    public int id;

    @Nullable
    public String masterName;

    @Nullable
    public String nameSuffix;

    @Nullable
    public String orderNo;

    public long price;

    public int priceReductionUserNum;

    @Nullable
    public String productDesc;

    @Nullable
    public String pullOffShelvesReason;

    @Nullable
    public String pullOffShelvesTime;

    public long realAmount;

    public int recommendCount;

    @Nullable
    public String screenshotsEntrust;

    public long serviceCharge;

    @Nullable
    public String serviceChargeProportion;

    @Nullable
    public String shelvesTime;

    @Nullable
    public String sizeName;

    public long standardRecycleAmount;

    public long totalRecharge;

    @Nullable
    public String tradeTitle;

    @Nullable
    public String userCancelCreateTime;

    @Nullable
    public String userCancelReason;

    @Nullable
    public final List<AppCornerMarkEntity> getAppCornerMarks() {
        return this.appCornerMarks;
    }


    public final long getAmount() {
        return this.amount;
    }

    public final void setAmount(long amount) {
        this.amount = amount;
    }

    // Screenshots as pattern entities, skipping null entries
    @NotNull
    public final ArrayList<PatternEntity> getPatterns() {
        List<ImageBean> screenshots = this.goodsScreenshotsList;
        int size = screenshots != null ? screenshots.size() : 0;
        ArrayList<PatternEntity> patterns = new ArrayList<>();

        for (int index = 0; index < size; ++index) {
            List<ImageBean> currentScreenshots = this.goodsScreenshotsList;
            if (currentScreenshots != null) {
                ImageBean image = currentScreenshots.get(index);
                if (image != null) {
                    patterns.add(image);
                }
            }
        }

        return patterns;
    }

    public final void setAppCornerMarks(@Nullable List<AppCornerMarkEntity> appCornerMarks) {
        this.appCornerMarks = appCornerMarks;
    }

    public final int getAppId() {
        return this.appId;
    }

    public final void setAppId(int appId) {
        this.appId = appId;
    }

    public final int getArbitrateState() {
        return this.arbitrateState;
    }

    public final void setArbitrateState(int arbitrateState) {
        this.arbitrateState = arbitrateState;
    }

    @Nullable
    public final String getAuditReason() {
        return this.auditReason;
    }

    public final void setAuditReason(@Nullable String auditReason) {
        this.auditReason = auditReason;
    }

    public final int getAuditStatus() {
        return this.auditStatus;
    }

    public final void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    @Nullable
    public final String getAuditStatusName() {
        return this.auditStatusName;
    }

    public final void setAuditStatusName(@Nullable String auditStatusName) {
        this.auditStatusName = auditStatusName;
    }

    public final int getBargainStatus() {
        return this.bargainStatus;
    }

    public final void setBargainStatus(int bargainStatus) {
        this.bargainStatus = bargainStatus;
    }

    @Nullable
    public final String getChildName() {
        return this.childName;
    }

    public final void setChildName(@Nullable String childName) {
        this.childName = childName;
    }

    public final int getChildUserCreateDays() {
        return this.childUserCreateDays;
    }

    public final void setChildUserCreateDays(int childUserCreateDays) {
        this.childUserCreateDays = childUserCreateDays;
    }

    @Nullable
    public final String getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(@Nullable String createTime) {
        this.createTime = createTime;
    }

    public final int getDiscountAfterFlag() {
        return this.discountAfterFlag;
    }

    public final void setDiscountAfterFlag(int discountAfterFlag) {
        this.discountAfterFlag = discountAfterFlag;
    }

    public final int getDownloadCount() {
        return this.downloadCount;
    }

    public final void setDownloadCount(int downloadCount) {
        this.downloadCount = downloadCount;
    }

    @Nullable
    public final String getGameInfo() {
        return this.gameInfo;
    }

    public final void setGameInfo(@Nullable String gameInfo) {
        this.gameInfo = gameInfo;
    }

    @Nullable
    public final String getGameName() {
        return this.gameName;
    }

    public final void setGameName(@Nullable String gameName) {
        this.gameName = gameName;
    }

    @Nullable
    public final String getGameServiceInfo() {
        return this.gameServiceInfo;
    }

    public final void setGameServiceInfo(@Nullable String gameServiceInfo) {
        this.gameServiceInfo = gameServiceInfo;
    }

    @Nullable
    public final List<ImageBean> getGoodsScreenshotsList() {
        return this.goodsScreenshotsList;
    }

    public final void setGoodsScreenshotsList(@Nullable List<ImageBean> goodsScreenshotsList) {
        this.goodsScreenshotsList = goodsScreenshotsList;
    }

    @Nullable
    public final GoodsScoreBean getGoodsStarVo() {
        return this.goodsStarVo;
    }

    public final void setGoodsStarVo(@Nullable GoodsScoreBean goodsStarVo) {
        this.goodsStarVo = goodsStarVo;
    }

    @Nullable
    public final String getIcon() {
        return this.icon;
    }

    public final void setIcon(@Nullable String icon) {
        this.icon = icon;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    @Nullable
    public final String getMasterName() {
        return this.masterName;
    }

    public final void setMasterName(@Nullable String masterName) {
        this.masterName = masterName;
    }

    @Nullable
    public final String getNameSuffix() {
        return this.nameSuffix;
    }

    public final void setNameSuffix(@Nullable String nameSuffix) {
        this.nameSuffix = nameSuffix;
    }

    @Nullable
    public final String getOrderNo() {
        return this.orderNo;
    }

    public final void setOrderNo(@Nullable String orderNo) {
        this.orderNo = orderNo;
    }

    public final long getPrice() {
        return this.price;
    }

    public final void setPrice(long price) {
        this.price = price;
    }

    public final int getPriceReductionUserNum() {
        return this.priceReductionUserNum;
    }

    public final void setPriceReductionUserNum(int priceReductionUserNum) {
        this.priceReductionUserNum = priceReductionUserNum;
    }

    @Nullable
    public final String getProductDesc() {
        return this.productDesc;
    }

    public final void setProductDesc(@Nullable String productDesc) {
        this.productDesc = productDesc;
    }

    @Nullable
    public final String getPullOffShelvesReason() {
        return this.pullOffShelvesReason;
    }

    public final void setPullOffShelvesReason(@Nullable String pullOffShelvesReason) {
        this.pullOffShelvesReason = pullOffShelvesReason;
    }

    @Nullable
    public final String getPullOffShelvesTime() {
        return this.pullOffShelvesTime;
    }

    public final void setPullOffShelvesTime(@Nullable String pullOffShelvesTime) {
        this.pullOffShelvesTime = pullOffShelvesTime;
    }

    public final long getRealAmount() {
        return this.realAmount;
    }

    public final void setRealAmount(long realAmount) {
        this.realAmount = realAmount;
    }

    public final int getRecommendCount() {
        return this.recommendCount;
    }

    public final void setRecommendCount(int recommendCount) {
        this.recommendCount = recommendCount;
    }

    @Nullable
    public final String getScreenshotsEntrust() {
        return this.screenshotsEntrust;
    }

    public final void setScreenshotsEntrust(@Nullable String screenshotsEntrust) {
        this.screenshotsEntrust = screenshotsEntrust;
    }

    public final long getServiceCharge() {
        return this.serviceCharge;
    }

    public final void setServiceCharge(long serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    @Nullable
    public final String getServiceChargeProportion() {
        return this.serviceChargeProportion;
    }

    public final void setServiceChargeProportion(@Nullable String serviceChargeProportion) {
        this.serviceChargeProportion = serviceChargeProportion;
    }

    @Nullable
    public final String getShelvesTime() {
        return this.shelvesTime;
    }

    public final void setShelvesTime(@Nullable String shelvesTime) {
        this.shelvesTime = shelvesTime;
    }

    @Nullable
    public final String getSizeName() {
        return this.sizeName;
    }

    public final void setSizeName(@Nullable String sizeName) {
        this.sizeName = sizeName;
    }

    public final long getStandardRecycleAmount() {
        return this.standardRecycleAmount;
    }

    public final void setStandardRecycleAmount(long standardRecycleAmount) {
        this.standardRecycleAmount = standardRecycleAmount;
    }

    public final long getTotalRecharge() {
        return this.totalRecharge;
    }

    public final void setTotalRecharge(long totalRecharge) {
        this.totalRecharge = totalRecharge;
    }

    @Nullable
    public final String getTradeTitle() {
        return this.tradeTitle;
    }

    public final void setTradeTitle(@Nullable String tradeTitle) {
        this.tradeTitle = tradeTitle;
    }

    @Nullable
    public final String getUserCancelCreateTime() {
        return this.userCancelCreateTime;
    }

    public final void setUserCancelCreateTime(@Nullable String userCancelCreateTime) {
        this.userCancelCreateTime = userCancelCreateTime;
    }

    @Nullable
    public final String getUserCancelReason() {
        return this.userCancelReason;
    }

    public final void setUserCancelReason(@Nullable String userCancelReason) {
        this.userCancelReason = userCancelReason;
    }
}
