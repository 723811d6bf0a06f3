package com.torvenix.accounttransaction.bean;

import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;


import org.jetbrains.annotations.Nullable;

public final class InAuditBean {
    public long amount;
    @Nullable
    public AppInfoEntity appInfo;
    public int arbitrateState;
    @Nullable
    public String auditReason;
    public int auditStatus;
    @Nullable
    public String auditStatusName;
    @Nullable
    public String auditTime;
    public int autoDeliveryHour;
    public int bargainStatus;
    @Nullable
    public String createTime;
    public boolean flag;
    @Nullable
    public String gameName;
    @Nullable
    public String gameServiceInfo;
    public int goodsId;
    public int goodsStatus;
    @Nullable
    public String handleReason;
    public int id;
    @Nullable
    public String newPrice;
    @Nullable
    public String orderNo;
    public long price;
    public int priceReductionUserNum;
    public long realAmount;
    @Nullable
    public String realAmountStr;
    public long residueTime;
    @Nullable
    public String roleName;
    public int sellerReadStatus;
    public long serviceCharge;
    @Nullable
    public String serviceChargeProportion;
    @Nullable
    public String serviceChargeStr;
    @Nullable
    public String shelvesTime;
    @Nullable
    public String thumbnail;
    @Nullable
    public String totalRecharge;
    @Nullable
    public String tradeTitle;

    public final long getAmount() {
        return this.amount;
    }

    public final void setAmount(long amount) {
        this.amount = amount;
    }

    @Nullable
    public final AppInfoEntity getAppInfo() {
        return this.appInfo;
    }

    public final void setAppInfo(@Nullable AppInfoEntity appInfo) {
        this.appInfo = appInfo;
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

    @Nullable
    public final String getAuditTime() {
        return this.auditTime;
    }

    public final void setAuditTime(@Nullable String auditTime) {
        this.auditTime = auditTime;
    }

    public final int getAutoDeliveryHour() {
        return this.autoDeliveryHour;
    }

    public final void setAutoDeliveryHour(int autoDeliveryHour) {
        this.autoDeliveryHour = autoDeliveryHour;
    }

    public final int getBargainStatus() {
        return this.bargainStatus;
    }

    public final void setBargainStatus(int bargainStatus) {
        this.bargainStatus = bargainStatus;
    }

    @Nullable
    public final String getCreateTime() {
        return this.createTime;
    }

    public final void setCreateTime(@Nullable String createTime) {
        this.createTime = createTime;
    }

    public final boolean getFlag() {
        return this.flag;
    }

    public final void setFlag(boolean flag) {
        this.flag = flag;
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

    public final int getGoodsId() {
        return this.goodsId;
    }

    public final void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public final int getGoodsStatus() {
        return this.goodsStatus;
    }

    public final void setGoodsStatus(int goodsStatus) {
        this.goodsStatus = goodsStatus;
    }

    @Nullable
    public final String getHandleReason() {
        return this.handleReason;
    }

    public final void setHandleReason(@Nullable String handleReason) {
        this.handleReason = handleReason;
    }

    public final int getId() {
        return this.id;
    }

    public final void setId(int id) {
        this.id = id;
    }

    @Nullable
    public final String getNewPrice() {
        return this.newPrice;
    }

    public final void setNewPrice(@Nullable String newPrice) {
        this.newPrice = newPrice;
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

    public final long getRealAmount() {
        return this.realAmount;
    }

    public final void setRealAmount(long realAmount) {
        this.realAmount = realAmount;
    }

    @Nullable
    public final String getRealAmountStr() {
        return this.realAmountStr;
    }

    public final void setRealAmountStr(@Nullable String realAmountStr) {
        this.realAmountStr = realAmountStr;
    }

    public final long getResidueTime() {
        return this.residueTime;
    }

    public final void setResidueTime(long residueTime) {
        this.residueTime = residueTime;
    }

    @Nullable
    public final String getRoleName() {
        return this.roleName;
    }

    public final void setRoleName(@Nullable String roleName) {
        this.roleName = roleName;
    }

    public final int getSellerReadStatus() {
        return this.sellerReadStatus;
    }

    public final void setSellerReadStatus(int sellerReadStatus) {
        this.sellerReadStatus = sellerReadStatus;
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
    public final String getServiceChargeStr() {
        return this.serviceChargeStr;
    }

    public final void setServiceChargeStr(@Nullable String serviceChargeStr) {
        this.serviceChargeStr = serviceChargeStr;
    }

    @Nullable
    public final String getShelvesTime() {
        return this.shelvesTime;
    }

    public final void setShelvesTime(@Nullable String shelvesTime) {
        this.shelvesTime = shelvesTime;
    }

    @Nullable
    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final void setThumbnail(@Nullable String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Nullable
    public final String getTotalRecharge() {
        return this.totalRecharge;
    }

    public final void setTotalRecharge(@Nullable String totalRecharge) {
        this.totalRecharge = totalRecharge;
    }

    @Nullable
    public final String getTradeTitle() {
        return this.tradeTitle;
    }

    public final void setTradeTitle(@Nullable String tradeTitle) {
        this.tradeTitle = tradeTitle;
    }
}
