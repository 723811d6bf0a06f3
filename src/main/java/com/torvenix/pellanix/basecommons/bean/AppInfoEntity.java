/*
 * Gathers what the server sends about one game entry into a single Serializable object, which also
 * serves as a list item through the adapter library's MultiItemEntity. Nested beans cover the app
 * itself, its Android and H5 packages, details, counts, category, tags, marks, screenshots,
 * versions, video, offers and server data. Plain fields carry the extras of each list, such as
 * dates, subscription and open-service state. appResultList nests more entries of this same type,
 * and downloadAppInfo links the entry to the download framework's AppInfo. Every field is public,
 * and the accessors read and write those fields directly, without copying or checking.
 */
package com.torvenix.pellanix.basecommons.bean;

import com.torvenix.downframework.data.entity.AppInfo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;
import java.util.List;

/** A game as the server lists it: the app, its package, counts, tags, marks and the extras of each list. */
public class AppInfoEntity implements Serializable, MultiItemEntity {
    /**
     * app and appVo are both AppEntity and are independent fields, so a reader has to know which
     * one the source filled; the other may stay null.
     */
    public AppEntity app;
    public AppEntity appVo;
    /**
     * androidPackage and appPackageH5 are separate package beans; either or both stay null when
     * the source leaves them out.
     */
    public AppPackageEntity androidPackage;
    public AppPackageHEntity appPackageH5;
    public AppDetailEntity appDetail;
    public AppCountEntity appCount;
    public AppQqGameEntity appQqGame;
    public CategoryEntity category;
    public TagAppTop tagAppTop;
    /**
     * Each list field is stored and returned as the same list object, so changing a returned list
     * changes this entry too. An absent list is null, not empty.
     */
    public List<TagsEntity> tags;
    public List<AppCornerMarkEntity> appCornerMarks;
    public List<AppKeywordsEntity> appKeywords;
    public List<ModFeatureKeywordsEntity> modFeatureKeywords;
    public List<AppScreenshotsEntity> appScreenshots;
    public List<AppVersionRecordsEntity> appVersionRecords;
    public AppVideoEntity appVideo;
    public NewAppSubscription newAppSubscription;
    public List<AppPromoteImageEntity> appPromoteImages;
    public TargetStatisticsEntity targetStatistics;
    public AppScriptEntity lewanAppScript;
    /**
     * toolAppCircle and discountAndAmountInfo repeat the types of the like-named fields in
     * AppDetailEntity; the copies here are independent of those.
     */
    public ToolAppCircleEntity toolAppCircle;
    public DiscountAndAmountInfo discountAndAmountInfo;
    public BiuAppEntity biuApp;
    public List<BiuAppUpgradeRecordEntity> biuAppUpgradeRecords;
    public KaifusEntity kaifu;
    public List<VipGiftBagEntity> vipGiftBags;
    public List<AppVoucherEntity> vouchers;
    /**
     * Holds nested entries of this same type. Java serialization follows these references and
     * writes a deep or cyclic nesting as one object graph, keeping shared objects shared.
     */
    public List<AppInfoEntity> appResultList;
    public AppOnline appOnline;
    public UserDetail userDetail;
    /**
     * This jumpUrl is separate from the jumpUrl of AppEntity, and this class does not keep the two
     * in step.
     */
    public String jumpUrl;
    /**
     * date, showTime, subscriptionDate and openServiceDate are all kept as strings; no format is
     * parsed or checked here.
     */
    public String date;
    public boolean flag;
    /**
     * functionType and functionTypeStr are both strings stored side by side; nothing derives one
     * from the other.
     */
    public String functionType;
    public String functionTypeStr;
    public String showTime;
    public int hotSubscription;
    public String subscriptionDate;
    /**
     * hotSubscription is an int but subscriptionDownloadStatus is an Integer, so only the latter
     * can be null; unboxing it into an int while it is null throws NullPointerException.
     */
    public Integer subscriptionDownloadStatus;
    /**
     * openServiceStatus and upgradingDemandUsers are ints that default to 0 when absent.
     */
    public int openServiceStatus;
    public boolean hasGetReminder;
    public int upgradingDemandUsers;
    /**
     * downloadAppInfo is a type from the download framework. Serializing this entity also writes
     * that object when it is non-null, so the type must itself be serializable for the write to
     * succeed.
     */
    public AppInfo downloadAppInfo;
    public String openServiceDate;

    /**
     * The accessors below are plain reads and writes of the public fields. Setting null is
     * accepted, and the matching getter then returns null.
     */
    public AppEntity getApp() {
        return app;
    }

    public void setApp(AppEntity app) {
        this.app = app;
    }

    public AppEntity getAppVo() {
        return appVo;
    }

    public void setAppVo(AppEntity appVo) {
        this.appVo = appVo;
    }

    public AppPackageEntity getAndroidPackage() {
        return androidPackage;
    }

    public void setAndroidPackage(AppPackageEntity androidPackage) {
        this.androidPackage = androidPackage;
    }

    public AppPackageHEntity getAppPackageH5() {
        return appPackageH5;
    }

    public void setAppPackageH5(AppPackageHEntity appPackageH5) {
        this.appPackageH5 = appPackageH5;
    }

    public AppDetailEntity getAppDetail() {
        return appDetail;
    }

    public void setAppDetail(AppDetailEntity appDetail) {
        this.appDetail = appDetail;
    }

    public AppCountEntity getAppCount() {
        return appCount;
    }

    public void setAppCount(AppCountEntity appCount) {
        this.appCount = appCount;
    }

    public AppQqGameEntity getAppQqGame() {
        return appQqGame;
    }

    public void setAppQqGame(AppQqGameEntity appQqGame) {
        this.appQqGame = appQqGame;
    }

    public CategoryEntity getCategory() {
        return category;
    }

    public void setCategory(CategoryEntity category) {
        this.category = category;
    }

    public TagAppTop getTagAppTop() {
        return tagAppTop;
    }

    public void setTagAppTop(TagAppTop tagAppTop) {
        this.tagAppTop = tagAppTop;
    }

    public List<TagsEntity> getTags() {
        return tags;
    }

    public void setTags(List<TagsEntity> tags) {
        this.tags = tags;
    }

    public List<AppCornerMarkEntity> getAppCornerMarks() {
        return appCornerMarks;
    }

    public void setAppCornerMarks(List<AppCornerMarkEntity> appCornerMarks) {
        this.appCornerMarks = appCornerMarks;
    }

    public List<AppKeywordsEntity> getAppKeywords() {
        return appKeywords;
    }

    public void setAppKeywords(List<AppKeywordsEntity> appKeywords) {
        this.appKeywords = appKeywords;
    }

    public List<ModFeatureKeywordsEntity> getModFeatureKeywords() {
        return modFeatureKeywords;
    }

    public void setModFeatureKeywords(List<ModFeatureKeywordsEntity> modFeatureKeywords) {
        this.modFeatureKeywords = modFeatureKeywords;
    }

    public List<AppScreenshotsEntity> getAppScreenshots() {
        return appScreenshots;
    }

    public void setAppScreenshots(List<AppScreenshotsEntity> appScreenshots) {
        this.appScreenshots = appScreenshots;
    }

    public List<AppVersionRecordsEntity> getAppVersionRecords() {
        return appVersionRecords;
    }

    public void setAppVersionRecords(List<AppVersionRecordsEntity> appVersionRecords) {
        this.appVersionRecords = appVersionRecords;
    }

    public AppVideoEntity getAppVideo() {
        return appVideo;
    }

    public void setAppVideo(AppVideoEntity appVideo) {
        this.appVideo = appVideo;
    }

    public NewAppSubscription getNewAppSubscription() {
        return newAppSubscription;
    }

    public void setNewAppSubscription(NewAppSubscription newAppSubscription) {
        this.newAppSubscription = newAppSubscription;
    }

    public List<AppPromoteImageEntity> getAppPromoteImages() {
        return appPromoteImages;
    }

    public void setAppPromoteImages(List<AppPromoteImageEntity> appPromoteImages) {
        this.appPromoteImages = appPromoteImages;
    }

    public TargetStatisticsEntity getTargetStatistics() {
        return targetStatistics;
    }

    public void setTargetStatistics(TargetStatisticsEntity targetStatistics) {
        this.targetStatistics = targetStatistics;
    }

    public AppScriptEntity getLewanAppScript() {
        return lewanAppScript;
    }

    public void setLewanAppScript(AppScriptEntity lewanAppScript) {
        this.lewanAppScript = lewanAppScript;
    }

    public ToolAppCircleEntity getToolAppCircle() {
        return toolAppCircle;
    }

    public void setToolAppCircle(ToolAppCircleEntity toolAppCircle) {
        this.toolAppCircle = toolAppCircle;
    }

    public DiscountAndAmountInfo getDiscountAndAmountInfo() {
        return discountAndAmountInfo;
    }

    public void setDiscountAndAmountInfo(DiscountAndAmountInfo discountAndAmountInfo) {
        this.discountAndAmountInfo = discountAndAmountInfo;
    }

    public BiuAppEntity getBiuApp() {
        return biuApp;
    }

    public void setBiuApp(BiuAppEntity biuApp) {
        this.biuApp = biuApp;
    }

    public List<BiuAppUpgradeRecordEntity> getBiuAppUpgradeRecords() {
        return biuAppUpgradeRecords;
    }

    public void setBiuAppUpgradeRecords(List<BiuAppUpgradeRecordEntity> biuAppUpgradeRecords) {
        this.biuAppUpgradeRecords = biuAppUpgradeRecords;
    }

    public KaifusEntity getKaifu() {
        return kaifu;
    }

    public void setKaifu(KaifusEntity kaifu) {
        this.kaifu = kaifu;
    }

    public List<VipGiftBagEntity> getVipGiftBags() {
        return vipGiftBags;
    }

    public void setVipGiftBags(List<VipGiftBagEntity> vipGiftBags) {
        this.vipGiftBags = vipGiftBags;
    }

    public List<AppVoucherEntity> getVouchers() {
        return vouchers;
    }

    public void setVouchers(List<AppVoucherEntity> vouchers) {
        this.vouchers = vouchers;
    }

    public List<AppInfoEntity> getAppResultList() {
        return appResultList;
    }

    public void setAppResultList(List<AppInfoEntity> appResultList) {
        this.appResultList = appResultList;
    }

    public AppOnline getAppOnline() {
        return appOnline;
    }

    public void setAppOnline(AppOnline appOnline) {
        this.appOnline = appOnline;
    }

    public UserDetail getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(UserDetail userDetail) {
        this.userDetail = userDetail;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public boolean isFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public String getFunctionType() {
        return functionType;
    }

    public void setFunctionType(String functionType) {
        this.functionType = functionType;
    }

    public String getFunctionTypeStr() {
        return functionTypeStr;
    }

    public void setFunctionTypeStr(String functionTypeStr) {
        this.functionTypeStr = functionTypeStr;
    }

    public String getShowTime() {
        return showTime;
    }

    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    public int getHotSubscription() {
        return hotSubscription;
    }

    public void setHotSubscription(int hotSubscription) {
        this.hotSubscription = hotSubscription;
    }

    public String getSubscriptionDate() {
        return subscriptionDate;
    }

    public void setSubscriptionDate(String subscriptionDate) {
        this.subscriptionDate = subscriptionDate;
    }

    public Integer getSubscriptionDownloadStatus() {
        return subscriptionDownloadStatus;
    }

    public void setSubscriptionDownloadStatus(Integer subscriptionDownloadStatus) {
        this.subscriptionDownloadStatus = subscriptionDownloadStatus;
    }

    public int getOpenServiceStatus() {
        return openServiceStatus;
    }

    public void setOpenServiceStatus(int openServiceStatus) {
        this.openServiceStatus = openServiceStatus;
    }

    public boolean isHasGetReminder() {
        return hasGetReminder;
    }

    public void setHasGetReminder(boolean hasGetReminder) {
        this.hasGetReminder = hasGetReminder;
    }

    public int getUpgradingDemandUsers() {
        return upgradingDemandUsers;
    }

    public void setUpgradingDemandUsers(int upgradingDemandUsers) {
        this.upgradingDemandUsers = upgradingDemandUsers;
    }

    /**
     * A second getter for flag besides isFlag; both read the same field, so either name gives the
     * same value.
     */
    public boolean getFlag() {
        return flag;
    }

    /**
     * Returns the same value as isHasGetReminder; the two names exist side by side and neither
     * changes any state.
     */
    public boolean hasGetReminder() {
        return hasGetReminder;
    }

    /**
     * A nested bean holding only a creation time as a string. Being static, it needs no outer
     * entry instance, and being Serializable, it is written along with its parent.
     */
    public static class AppOnline implements Serializable {
        public String createTime;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }

    /**
     * A nested bean with a user's avatar, nickname, username and numeric id. avatar, nickname and
     * username have accessors, while userId is read and written only through its public field.
     */
    public static class UserDetail implements Serializable {
        public String avatar;
        public String nickname;
        public String username;
        /** The sharer's user id (report, reward). */
        public long userId;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }

    /**
     * openServiceDate is a string like the other dates; the accessor neither parses nor checks it.
     */
    public String getOpenServiceDate() {
        return openServiceDate;
    }

    public void setOpenServiceDate(String openServiceDate) {
        this.openServiceDate = openServiceDate;
    }

    /**
     * Returns the stored download framework object by reference, so changes made through it show
     * up in this entry.
     */
    public AppInfo getDownloadAppInfo() {
        return downloadAppInfo;
    }

    public void setDownloadAppInfo(AppInfo downloadAppInfo) {
        this.downloadAppInfo = downloadAppInfo;
    }

    /** The list adapters pick a game row's layout themselves, so every entity is of one type. */
    @Override
    public int getItemType() {
        // 0 is returned whatever the entry holds; changing it would change, for every entry at
        // once, which layout a type-keyed adapter picks.
        return 0;
    }
}
