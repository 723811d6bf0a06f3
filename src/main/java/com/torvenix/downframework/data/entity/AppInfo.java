/*
 * Holds one app or mod download record by extending BMDownloadInfo with app metadata, MD5 strings,
 * install and mod identifiers, age and anti-addiction codes, and per-session download flags. The
 * fields without @Transient map to columns through xUtils DbUtils, with id as the @Id primary key.
 * The @Transient flags live only in memory, and they come back at their Java defaults when a
 * record is read from the database. Every field is public, so callers may write a field directly
 * or through its setter; both reach the same storage, and no accessor checks or changes a value.
 * Identity for equals and hashCode rests on id alone.
 */
package com.torvenix.downframework.data.entity;

import com.torvenix.pellanix.download.bean.BMDownloadInfo;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AppInfo extends BMDownloadInfo implements Serializable {
    @Nullable
    public String fileMd5;
    public int appstatus;
    public long appid;
    public boolean isDoTask;
    public long installThreadId;
    public int versioncode;
    public long timeseconds;
    public int identification;
    @Nullable
    public String appMd5;
    @Nullable
    public String version;
    @Nullable
    public String icon;
    @Nullable
    public String appname;
    @Nullable
    public String apppackagename;
    @Nullable
    public String apksavedpath;
    /**
     * needNetwork and overseasGame start at 1 rather than 0. A record built in code without a
     * setter call therefore reads 1, while a row loaded from the database carries whatever value
     * was stored.
     */
    public int needNetwork = 1;
    public int overseasGame = 1;
    @Nullable
    public String exceptionMessage;
    @Nullable
    public String toastMessage;
    public int runMinute;
    public long fakeDownload;
    public long modDetailsId;
    @Nullable
    public String sign;
    public long modListId;
    @Nullable
    public String modName; // mod游戏名称
    public int frameworkSign = 0;//是否需要6.0及以下安装框架(1-需要, 0-不需要)
    public int categoryId;
    @Transient
    public boolean speedMode;//加速模式开关
    @Transient
    public boolean globalSpeedSwitch; // 全局加速模式开关
    @Transient
    public boolean hasSpeedEdition;//资源是否存在加速版本
    @Transient
    public boolean isDelSucceed;
    @Transient
    public boolean isIgnoreUpdate;
    @Transient
    public boolean isValidFail; //md5校验是否失败
    @Transient
    public boolean isRestartDownload;//第二次开始下载
    @Transient
    public boolean isResetUrl; //重置下载的url
    @Transient
    public boolean isIs4GDownload;
    @Transient
    public long lastDownloadSize;//上个任务的已下载的大小
    @Nullable
    public String downLoadSourceFlag;
    @Nullable
    public String nameSuffix;
    @Nullable
    public String masterName;
    public int gameAgeAppropriate; //游戏年龄是否合适，游戏18禁：2  游戏12禁：1  无：0
    public int antiAddictionGameFlag; //是否开启了防沉迷：1-是 0-否
    public int secondPlay; // 是否秒玩：1-是 0-否
    /**
     * Primary key for xUtils. equals and hashCode use only this value, so changing it while the
     * instance is a HashSet member or HashMap key leaves it filed under the wrong hash bucket.
     */
    @Id
    public long id;
    public long historyId; // 下载记录id


    public final int getNeedNetwork() {
        return needNetwork;
    }

    public final void setNeedNetwork(int needNetwork) {
        this.needNetwork = needNetwork;
    }

    public final boolean getHasSpeedEdition() {
        return hasSpeedEdition;
    }

    public final void setHasSpeedEdition(boolean hasSpeedEdition) {
        this.hasSpeedEdition = hasSpeedEdition;
    }

    public final long getHistoryId() {
        return historyId;
    }

    public final void setHistoryId(long historyId) {
        this.historyId = historyId;
    }

    /**
     * This is-prefixed reader and getIs4GDownload below both read the same field. setIs4GDownload
     * is the only accessor that writes it.
     */
    public final boolean isIs4GDownload() {
        return isIs4GDownload;
    }

    public final void setIs4GDownload(boolean is4GDownload) {
        isIs4GDownload = is4GDownload;
    }

    /** Kotlin callers read and write this flag as is4GDownload. */
    public final boolean getIs4GDownload() {
        return isIs4GDownload;
    }

    /**
     * Returns the raw code documented on the field. Nothing checks its range, so a value outside 0
     * to 2 passes through unchanged.
     */
    public final int getGameAgeAppropriate() {
        return gameAgeAppropriate;
    }

    public final void setGameAgeAppropriate(int gameAgeAppropriate) {
        this.gameAgeAppropriate = gameAgeAppropriate;
    }

    public final int getAntiAddictionGameFlag() {
        return antiAddictionGameFlag;
    }

    public final void setAntiAddictionGameFlag(int antiAddictionGameFlag) {
        this.antiAddictionGameFlag = antiAddictionGameFlag;
    }

    /**
     * 是否秒玩：1-是 0-否
     */
    public final int getSecondPlay() {
        return secondPlay;
    }

    /**
     * 是否秒玩：1-是 0-否
     */
    public final void setSecondPlay(int secondPlay) {
        this.secondPlay = secondPlay;
    }


    public final long getLastDownloadSize() {
        return lastDownloadSize;
    }

    public final void setLastDownloadSize(long lastDownloadSize) {
        this.lastDownloadSize = lastDownloadSize;
    }

    public final boolean isResetUrl() {
        return isResetUrl;
    }

    public final void setResetUrl(boolean resetUrl) {
        isResetUrl = resetUrl;
    }

    public final boolean isIgnoreUpdate() {
        return isIgnoreUpdate;
    }

    public final void setIgnoreUpdate(boolean ignoreUpdate) {
        isIgnoreUpdate = ignoreUpdate;
    }

    public final boolean isValidFail() {
        return isValidFail;
    }

    public final void setValidFail(boolean validFail) {
        isValidFail = validFail;
    }

    public final boolean isRestartDownload() {
        return isRestartDownload;
    }

    public final void setRestartDownload(boolean restartDownload) {
        isRestartDownload = restartDownload;
    }

    /** Kotlin callers read and write this flag as restartDownload. */
    public final boolean getRestartDownload() {
        return isRestartDownload;
    }

    public final boolean isDelSucceed() {
        return isDelSucceed;
    }

    public final void setDelSucceed(boolean delSucceed) {
        isDelSucceed = delSucceed;
    }

    /** Kotlin callers read and write this flag as delSucceed. */
    public final boolean getDelSucceed() {
        return isDelSucceed;
    }

    public final int getFrameworkSign() {
        return frameworkSign;
    }

    public final void setFrameworkSign(int frameworkSign) {
        this.frameworkSign = frameworkSign;
    }

    /**
     * Returns only the per-session flag and does not combine it with globalSpeedSwitch. Callers
     * that depend on both must read each one.
     */
    public final boolean getSpeedMode() {
        return speedMode;
    }

    public final void setSpeedMode(boolean speedMode) {
        this.speedMode = speedMode;
    }

    public final boolean getGlobalSpeedSwitch() {
        return globalSpeedSwitch;
    }

    public final void setGlobalSpeedSwitch(boolean globalSpeedSwitch) {
        this.globalSpeedSwitch = globalSpeedSwitch;
    }

    @Nullable
    public final String getFileMd5() {
        return fileMd5;
    }

    public final void setFileMd5(@Nullable String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public final long getModListId() {
        return modListId;
    }

    public final void setModListId(long modListId) {
        this.modListId = modListId;
    }

    @Nullable
    public final String getModName() {
        return modName;
    }

    public final void setModName(@Nullable String mGameName) {
        this.modName = mGameName;
    }

    public final int getCategoryId() {
        return categoryId;
    }

    public final void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public final boolean isDoTask() {
        return isDoTask;
    }

    public final void setDoTask(boolean doTask) {
        isDoTask = doTask;
    }

    public final int getOverseasGame() {
        return overseasGame;
    }

    public final void setOverseasGame(int overseasGame) {
        this.overseasGame = overseasGame;
    }

    public final long getInstallThreadId() {
        return installThreadId;
    }

    public final void setInstallThreadId(long installThreadId) {
        this.installThreadId = installThreadId;
    }

    public final long getModDetailsId() {
        return modDetailsId;
    }

    @Nullable
    public final String getSign() {
        return this.sign;
    }

    public final void setSign(@Nullable String mSign) {
        this.sign = mSign;
    }

    public final void setModDetailsId(long mModDetailsId) {
        this.modDetailsId = mModDetailsId;
    }

    public final int getAppstatus() {
        return appstatus;
    }

    public final void setAppstatus(int appstatus) {
        this.appstatus = appstatus;
    }

    public final long getAppid() {
        return appid;
    }

    public final void setAppid(long appid) {
        this.appid = appid;
    }

    @Nullable
    public final String getAppMd5() {
        return appMd5;
    }

    public final void setAppMd5(@Nullable String appMd5) {
        this.appMd5 = appMd5;
    }

    @Nullable
    public final String getVersion() {
        return version;
    }

    public final void setVersion(@Nullable String version) {
        this.version = version;
    }

    public final int getVersioncode() {
        return versioncode;
    }

    public final void setVersioncode(int versioncode) {
        this.versioncode = versioncode;
    }

    @Nullable
    public final String getIcon() {
        return icon;
    }

    public final void setIcon(@Nullable String icon) {
        this.icon = icon;
    }

    @Nullable
    public final String getAppname() {
        return appname;
    }

    public final void setAppname(@Nullable String appname) {
        this.appname = appname;
    }

    @Nullable
    public final String getApppackagename() {
        return apppackagename;
    }

    public final void setApppackagename(@Nullable String apppackagename) {
        this.apppackagename = apppackagename;
    }

    @Nullable
    public final String getApksavedpath() {
        return apksavedpath;
    }

    public final void setApksavedpath(@Nullable String apksavedpath) {
        this.apksavedpath = apksavedpath;
    }

    @Nullable
    public final String getExceptionMessage() {
        return exceptionMessage;
    }

    public final void setExceptionMessage(@Nullable String exceptionMessage) {
        this.exceptionMessage = exceptionMessage;
    }

    @Nullable
    public final String getToastMessage() {
        return toastMessage;
    }

    public final void setToastMessage(@Nullable String toastMessage) {
        this.toastMessage = toastMessage;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // The reference check is a shortcut. instanceof also rejects null, so equals(null) returns
        // false without a separate check.
        if (this == obj) {
            return true;
        } else if (!(obj instanceof AppInfo)) {
            return false;
        } else {
            AppInfo other = (AppInfo) obj;
            // Only id is compared, so two records that differ in every other field are equal when
            // their ids match. Two instances that both still hold the default id 0 also compare
            // equal.
            return this.id == other.id;
        }
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into 32 bits by XORing its high and low halves, the same result
        // Long.hashCode gives. For id 4294967298 (0x100000002) the halves are 1 and 2, so the hash
        // is 3, and records equal under equals always share a hash.
        long id = this.id;
        return (int) (id ^ (id >>> 32));
    }

    public final int getRunMinute() {
        return this.runMinute;
    }

    public final void setRunMinute(int run) {
        this.runMinute = run;
    }

    public final long getFakeDownload() {
        return this.fakeDownload;
    }

    public final void setFakeDownload(long fake) {
        this.fakeDownload = fake;
    }

    public final long getTimeseconds() {
        return this.timeseconds;
    }

    public final void setTimeseconds(long time) {
        this.timeseconds = time;
    }

    /**
     * Stored as a free-form String with no check on its content; null is accepted.
     */
    @Nullable
    public final String getDownLoadSourceFlag() {
        return this.downLoadSourceFlag;
    }

    public final void setDownLoadSourceFlag(@Nullable String downloadSource) {
        this.downLoadSourceFlag = downloadSource;
    }

    public final int getIdentification() {
        return this.identification;
    }

    public final void setIdentification(int idetification) {
        this.identification = idetification;
    }

    @Override
    @NotNull
    public String toString() {
        // Prints a fixed subset of fields and labels isDoTask as doTask. String fields are wrapped
        // in single quotes, so a null shows as 'null'. Fields such as fileMd5, categoryId,
        // needNetwork, historyId, masterName, nameSuffix and every @Transient flag are left out.
        return "AppInfo{appMd5='" + this.appMd5 + '\'' + ", doTask=" + this.isDoTask + ", appid=" + this.appid + ", icon='" + this.icon + '\'' + ", appname='" + this.appname + '\'' + ", apppackagename='" + this.apppackagename + '\'' + ", apksavedpath='" + this.apksavedpath + '\'' + ", version='" + this.version + '\'' + ", versioncode=" + this.versioncode + ", appstatus=" + this.appstatus + ", timeseconds=" + this.timeseconds + ", exceptionMessage='" + this.exceptionMessage + '\'' + ", toastMessage='" + this.toastMessage + '\'' + ", installThreadId=" + this.installThreadId + ", runMinute=" + this.runMinute + ", fakeDownload=" + this.fakeDownload + ", sign='" + this.sign + '\'' + ", modName='" + this.modName + '\'' + ", modDetailsId=" + this.modDetailsId + ", modListId=" + this.modListId + ", id=" + this.id + '}';
    }

    /**
     * masterName and nameSuffix are stored columns with no default, so both stay null until they
     * are set or loaded.
     */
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


}
