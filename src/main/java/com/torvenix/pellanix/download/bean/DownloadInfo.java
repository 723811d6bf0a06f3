/*
 * Describes a game or app to be downloaded: its identity, version and size, file checks such as
 * the MD5 values, script-related package names and a group of integer flags. Most setters copy
 * their argument into the public field unchanged. Two of them turn the input into a code of 1 or 2
 * before storing it, so a value read back can differ from the one passed in. Because every field
 * is public, code can also skip the setters and write raw values directly.
 */
package com.torvenix.pellanix.download.bean;

import com.torvenix.pellanix.basecommons.bean.AppPackageEntity;

/**
 * 下载游戏的信息
 */

public class DownloadInfo {

    /*
     *游戏/应用id
     */
    public long appId;



    /*
     * 游戏/应用名称
     */
    public String appName;


    /*
     * 游戏/应用版本号
     */
    public String versionCode;


    /*
     *  游戏/应用大小
     */
    public long size;


    /*
     * 游戏/应用icon
     */
    public String icon;



    /*
     *游戏分类记录
     */
    public int categoryId;


    /*
     * 游戏/应用版本名称
     */
    public String versionStr;

    /*
     *游戏/应用包名
     */
    public String packageName;

    /*
     * 脚本游戏包名
     */
    public String packageNameScript;


    /*
     * 脚本链接
     */
    public String scriptUrl;


    /*
     * 脚本要带入的游戏包名
     */
    public String masterName;


    /*
     * 游戏包信息
     */
    public AppPackageEntity listInfo;


    /*
     *游戏下载地址
     */
    public String downloadUrl;


    /*
     * 游戏文件的名称后缀
     */
    public String nameSuffix;


    /*
     * 游戏文件md5
     */
    public String md5;

    /**
     * Kept apart from md5: each has its own getter and setter, and this class never derives one
     * from the other.
     */
    public String fileMd5;

    public String gameType;


    /*
     *游戏签名
     */
    public String sign;

    /**
     * 游戏标识
     */
    public int identification;

    /*
     * 游戏启动模式
     */
    public int startMode=0;

    /**
     * Separate from size; both are longs, and this class never keeps them in step.
     */
    public long fileLength;

    /**
     * 游戏框架标识
     */
    public int frameworkSign;

    /**
     * 游戏是否需要联网游玩
     */
    public int needNetwork;


    /**
     * 游戏试玩标识
     */
    public int secondPlay;


    /**
     * 游戏是否是防沉迷游戏
     */
    public int antiAddictionGameFlag;


    /**
     * 游戏是否是国外游戏
     */
    public int overseasGame;

    /**
     * 游戏是否是适龄游戏
     */
    public int gameAgeAppropriate;


    public int getAntiAddictionGameFlag() {
        return antiAddictionGameFlag;
    }

    public long getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public long getFileLength() {
        return fileLength;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public int getFrameworkSign() {
        return frameworkSign;
    }

    public int getGameAgeAppropriate() {
        return gameAgeAppropriate;
    }

    public String getGameType() {
        return gameType;
    }

    public String getIcon() {
        return icon;
    }

    public int getIdentification() {
        return identification;
    }

    /**
     * Returns the stored AppPackageEntity reference itself, so changes made through that object
     * show up here too.
     */
    public AppPackageEntity getListInfo() {
        return listInfo;
    }

    public String getMasterName() {
        return masterName;
    }

    public String getMd5() {
        return md5;
    }

    public String getNameSuffix() {
        return nameSuffix;
    }

    /**
     * Returns the stored code, not the raw input. After setNeedNetwork(0) this gives 1, and after
     * setNeedNetwork(7) it gives 2. Before any call, or after a direct field write, it gives
     * whatever the field holds, which is 0 by default.
     */
    public int getNeedNetwork() {
        return needNetwork;
    }

    /**
     * Same mapping as getNeedNetwork: setOverseasGame(0) reads back as 1, setOverseasGame(-3)
     * reads back as 2, and an untouched field reads back as 0.
     */
    public int getOverseasGame() {
        return overseasGame;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getPackageNameScript() {
        return packageNameScript;
    }

    public String getScriptUrl() {
        return scriptUrl;
    }

    public int getSecondPlay() {
        return secondPlay;
    }

    public String getSign() {
        return sign;
    }

    public long getSize() {
        return size;
    }

    /**
     * Returns 0 unless setStartMode or a direct write has changed it, matching the field
     * initializer.
     */
    public int getStartMode() {
        return startMode;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionStr() {
        return versionStr;
    }

    public void setAntiAddictionGameFlag(int antiAddictionGameFlag) {
        this.antiAddictionGameFlag = antiAddictionGameFlag;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    /**
     * Takes an int that widens into the long field, so only lengths within int range can pass
     * through this setter; direct field writes have no such limit.
     */
    public void setFileLength(int fileLength) {
        this.fileLength = fileLength;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    public void setFrameworkSign(int frameworkSign) {
        this.frameworkSign = frameworkSign;
    }

    public void setGameAgeAppropriate(int gameAgeAppropriate) {
        this.gameAgeAppropriate = gameAgeAppropriate;
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIdentification(int identification) {
        this.identification = identification;
    }

    public void setListInfo(AppPackageEntity listInfo) {
        this.listInfo = listInfo;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setNameSuffix(String nameSuffix) {
        this.nameSuffix = nameSuffix;
    }

    // 传入0时存为1，其他值存为2
    public void setNeedNetwork(int needNetwork) {
        this.needNetwork = needNetwork == 0 ? 1 : 2;
    }

    // 传入0时存为1，其他值存为2
    public void setOverseasGame(int overseasGame) {
        this.overseasGame = overseasGame == 0 ? 1 : 2;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPackageNameScript(String packageNameScript) {
        this.packageNameScript = packageNameScript;
    }

    public void setScriptUrl(String scriptUrl) {
        this.scriptUrl = scriptUrl;
    }

    /**
     * Stored as given, unlike setNeedNetwork and setOverseasGame, so any int, negatives included,
     * reads back unchanged.
     */
    public void setSecondPlay(int secondPlay) {
        this.secondPlay = secondPlay;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public void setStartMode(int startMode) {
        this.startMode = startMode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionStr(String versionStr) {
        this.versionStr = versionStr;
    }
}
