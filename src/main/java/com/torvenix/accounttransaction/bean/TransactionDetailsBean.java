package com.torvenix.accounttransaction.bean;

import com.torvenix.pellanix.basecommons.bean.AppCornerMarkEntity;

import com.torvenix.pellanix.forum.interfaces.PatternEntity;

import java.util.ArrayList;
import java.util.List;


import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(
        d1 = {"\0P\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0002\n\u0002\u0010\t\n\u0002\b\u0005\n\u0002\u0010 \n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\b\n\u0002\u0010\u000e\n\u0002\b&\n\u0002\u0010!\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0014\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b6\u0018\u00002\u00020\u0001B\u0005\u00a2\u0006\u0002\u0010\u0002R\u001a\u0010\u0003\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0005\u0010\u0006\"\u0004\b\u0007\u0010\bR\"\u0010\t\u001a\n\u0012\u0004\u0012\u00020\u000b\u0018\u00010\nX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\f\u0010\r\"\u0004\b\u000e\u0010\u000fR\u001a\u0010\u0010\u001a\u00020\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0012\u0010\u0013\"\u0004\b\u0014\u0010\u0015R\u001a\u0010\u0016\u001a\u00020\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u0017\u0010\u0013\"\u0004\b\u0018\u0010\u0015R\u001c\u0010\u0019\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b\u001b\u0010\u001c\"\u0004\b\u001d\u0010\u001eR\u001a\u0010\u001f\u001a\u00020\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b \u0010\u0013\"\u0004\b!\u0010\u0015R\u001c\u0010\"\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b#\u0010\u001c\"\u0004\b$\u0010\u001eR\u001a\u0010%\u001a\u00020\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b&\u0010\u0013\"\u0004\b'\u0010\u0015R\u001c\u0010(\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b)\u0010\u001c\"\u0004\b*\u0010\u001eR\u001a\u0010+\u001a\u00020\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b,\u0010\u0013\"\u0004\b-\u0010\u0015R\u001c\u0010.\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b/\u0010\u001c\"\u0004\b0\u0010\u001eR\u001a\u00101\u001a\u00020\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b2\u0010\u0013\"\u0004\b3\u0010\u0015R\u001a\u00104\u001a\u00020\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b5\u0010\u0013\"\u0004\b6\u0010\u0015R\u001c\u00107\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b8\u0010\u001c\"\u0004\b9\u0010\u001eR\u001c\u0010:\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b;\u0010\u001c\"\u0004\b<\u0010\u001eR\u001c\u0010=\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b>\u0010\u001c\"\u0004\b?\u0010\u001eR\"\u0010@\u001a\n\u0012\u0004\u0012\u00020B\u0018\u00010AX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bC\u0010\r\"\u0004\bD\u0010\u000fR\u001c\u0010E\u001a\u0004\u0018\u00010FX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bG\u0010H\"\u0004\bI\u0010JR\u001c\u0010K\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bL\u0010\u001c\"\u0004\bM\u0010\u001eR\u001a\u0010N\u001a\u00020\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bO\u0010\u0013\"\u0004\bP\u0010\u0015R\u001c\u0010Q\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bR\u0010\u001c\"\u0004\bS\u0010\u001eR\u001c\u0010T\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bU\u0010\u001c\"\u0004\bV\u0010\u001eR\u001c\u0010W\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bX\u0010\u001c\"\u0004\bY\u0010\u001eR\u0017\u0010Z\u001a\b\u0012\u0004\u0012\u00020\\0[8F\u00a2\u0006\u0006\u001a\u0004\b]\u0010^R\u001a\u0010_\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b`\u0010\u0006\"\u0004\ba\u0010\bR\u001a\u0010b\u001a\u00020\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bc\u0010\u0013\"\u0004\bd\u0010\u0015R\u001c\u0010e\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bf\u0010\u001c\"\u0004\bg\u0010\u001eR\u001c\u0010h\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bi\u0010\u001c\"\u0004\bj\u0010\u001eR\u001c\u0010k\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bl\u0010\u001c\"\u0004\bm\u0010\u001eR\u001a\u0010n\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bo\u0010\u0006\"\u0004\bp\u0010\bR\u001a\u0010q\u001a\u00020\u0011X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\br\u0010\u0013\"\u0004\bs\u0010\u0015R\u001c\u0010t\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bu\u0010\u001c\"\u0004\bv\u0010\u001eR\u001a\u0010w\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\bx\u0010\u0006\"\u0004\by\u0010\bR\u001c\u0010z\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b{\u0010\u001c\"\u0004\b|\u0010\u001eR\u001c\u0010}\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u000e\n\0\u001a\u0004\b~\u0010\u001c\"\u0004\b\u007f\u0010\u001eR\u001f\u0010\u0080\u0001\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u0010\n\0\u001a\u0005\b\u0081\u0001\u0010\u001c\"\u0005\b\u0082\u0001\u0010\u001eR\u001d\u0010\u0083\u0001\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u0010\n\0\u001a\u0005\b\u0084\u0001\u0010\u0006\"\u0005\b\u0085\u0001\u0010\bR\u001d\u0010\u0086\u0001\u001a\u00020\u0004X\u0086\u000e\u00a2\u0006\u0010\n\0\u001a\u0005\b\u0087\u0001\u0010\u0006\"\u0005\b\u0088\u0001\u0010\bR\u001f\u0010\u0089\u0001\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u0010\n\0\u001a\u0005\b\u008a\u0001\u0010\u001c\"\u0005\b\u008b\u0001\u0010\u001eR\u001f\u0010\u008c\u0001\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u0010\n\0\u001a\u0005\b\u008d\u0001\u0010\u001c\"\u0005\b\u008e\u0001\u0010\u001eR\u001f\u0010\u008f\u0001\u001a\u0004\u0018\u00010\u001aX\u0086\u000e\u00a2\u0006\u0010\n\0\u001a\u0005\b\u0090\u0001\u0010\u001c\"\u0005\b\u0091\u0001\u0010\u001e\u00a8\u0006\u0092\u0001"},
        d2 = {"Lcom/torvenix/accounttransaction/bean/TransactionDetailsBean;", "", "()V", "amount", "", "getAmount", "()J", "setAmount", "(J)V", "appCornerMarks", "", "Lcom/torvenix/pellanix/basecommons/bean/AppCornerMarkEntity;", "getAppCornerMarks", "()Ljava/util/List;", "setAppCornerMarks", "(Ljava/util/List;)V", "appId", "", "getAppId", "()I", "setAppId", "(I)V", "arbitrateState", "getArbitrateState", "setArbitrateState", "auditReason", "", "getAuditReason", "()Ljava/lang/String;", "setAuditReason", "(Ljava/lang/String;)V", "auditStatus", "getAuditStatus", "setAuditStatus", "auditStatusName", "getAuditStatusName", "setAuditStatusName", "bargainStatus", "getBargainStatus", "setBargainStatus", "childName", "getChildName", "setChildName", "childUserCreateDays", "getChildUserCreateDays", "setChildUserCreateDays", "createTime", "getCreateTime", "setCreateTime", "discountAfterFlag", "getDiscountAfterFlag", "setDiscountAfterFlag", "downloadCount", "getDownloadCount", "setDownloadCount", "gameInfo", "getGameInfo", "setGameInfo", "gameName", "getGameName", "setGameName", "gameServiceInfo", "getGameServiceInfo", "setGameServiceInfo", "goodsScreenshotsList", "", "Lcom/torvenix/accounttransaction/bean/ImageBean;", "getGoodsScreenshotsList", "setGoodsScreenshotsList", "goodsStarVo", "Lcom/torvenix/accounttransaction/bean/GoodsScoreBean;", "getGoodsStarVo", "()Lcom/torvenix/accounttransaction/bean/GoodsScoreBean;", "setGoodsStarVo", "(Lcom/torvenix/accounttransaction/bean/GoodsScoreBean;)V", "icon", "getIcon", "setIcon", "id", "getId", "setId", "masterName", "getMasterName", "setMasterName", "nameSuffix", "getNameSuffix", "setNameSuffix", "orderNo", "getOrderNo", "setOrderNo", "patterns", "Ljava/util/ArrayList;", "Lcom/torvenix/pellanix/forum/interfaces/PatternEntity;", "getPatterns", "()Ljava/util/ArrayList;", "price", "getPrice", "setPrice", "priceReductionUserNum", "getPriceReductionUserNum", "setPriceReductionUserNum", "productDesc", "getProductDesc", "setProductDesc", "pullOffShelvesReason", "getPullOffShelvesReason", "setPullOffShelvesReason", "pullOffShelvesTime", "getPullOffShelvesTime", "setPullOffShelvesTime", "realAmount", "getRealAmount", "setRealAmount", "recommendCount", "getRecommendCount", "setRecommendCount", "screenshotsEntrust", "getScreenshotsEntrust", "setScreenshotsEntrust", "serviceCharge", "getServiceCharge", "setServiceCharge", "serviceChargeProportion", "getServiceChargeProportion", "setServiceChargeProportion", "shelvesTime", "getShelvesTime", "setShelvesTime", "sizeName", "getSizeName", "setSizeName", "standardRecycleAmount", "getStandardRecycleAmount", "setStandardRecycleAmount", "totalRecharge", "getTotalRecharge", "setTotalRecharge", "tradeTitle", "getTradeTitle", "setTradeTitle", "userCancelCreateTime", "getUserCancelCreateTime", "setUserCancelCreateTime", "userCancelReason", "getUserCancelReason", "setUserCancelReason", "accountTransaction_release"},
        k = 1,
        mv = {1, 6, 0},
        xi = 48
)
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
