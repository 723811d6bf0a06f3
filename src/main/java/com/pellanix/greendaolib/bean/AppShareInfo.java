/*
 * Holds one upload record for a shared app as plain fields: app and user ids, package and version
 * details, icons, descriptive text, image and APK upload state, and upload time. Outside the two
 * constructors, every field is reached only through its plain getter and setter, with no checks
 * and no derived values, so any consistency between related fields rests on the callers. The class
 * is Serializable, so the whole record, lists and icon bytes included, can travel through Java
 * serialization.
 */
package com.pellanix.greendaolib.bean;

import java.io.Serializable;
import java.util.List;

/** 分享应用的上传记录(草稿) */
public class AppShareInfo implements Serializable {
    /**
     * An explicit serialVersionUID keeps the serialized identifier fixed, so adding or removing
     * fields does not by itself make older serialized copies fail to load with an
     * InvalidClassException; changing this number does.
     */
    private static final long serialVersionUID = 1L;

    /**
     * A boxed Long, so it can be null for a record with no id yet; the primitive fields below
     * start at 0 or false instead.
     */
    private Long id;
    /**
     * A primitive long, so an unset app id reads as 0 rather than null, and nothing here tells 0
     * apart from a real id.
     */
    private long appId;
    private long userId;
    private String packageName;
    private String name;
    private String version;
    /**
     * The version code is kept as a String rather than a number, so any numeric comparison needs
     * the caller to parse it and to handle text that does not parse.
     */
    private String versionCode;
    /**
     * The update-package fields are kept apart from version, versionCode and size above; nothing
     * here copies or compares one set against the other.
     */
    private String updatePackageVersion;
    private String updatePackageVersionCode;
    private long updatePackageSize;
    private long size;
    /**
     * The raw icon bytes are held by reference. getIcon returns the stored array itself and
     * setIcon keeps the caller's array, so changing the contents of either array changes this
     * record.
     */
    private byte[] icon;
    /**
     * Three more icon fields are stored as text beside the byte array. The class never chooses
     * between them, so callers decide which one is used.
     */
    private String uploadImgIcon;
    private String httpAppIcon;
    private String customIcon;
    private String signature;
    private String identification;
    /**
     * status and progress are plain ints with no range check in their setters, so any value,
     * including a negative one, is stored as given.
     */
    private int status;
    private int progress;
    private int heatIcon;
    private String features;
    private String introduction;
    private String updateContent;
    /**
     * localImgPaths and uploadImgKeys are independent lists kept by reference. Nothing here makes
     * their sizes match or pairs entry i of one with entry i of the other.
     */
    private List<String> localImgPaths;
    private List<String> uploadImgKeys;
    private String imgBucket;
    /**
     * The two upload-done flags start false and change only through their setters or the full
     * constructor; no other field is updated when they change.
     */
    private boolean imgUploadOver;
    private String apkObjectKey;
    private String apkBucket;
    private String apkLocalFile;
    private boolean apkUploadOver;
    /**
     * uploadTime and uploadTimeLong are stored separately and never derived from each other, so a
     * caller that sets one must also set the other to keep them in step.
     */
    private String uploadTime;
    private long uploadTimeLong;
    /**
     * addedTagList and sixtyFourSign are not parameters of the full constructor, so a record built
     * with it has addedTagList null and sixtyFourSign 0 until their setters run.
     */
    private List<String> addedTagList;
    private int sixtyFourSign;

    /**
     * Leaves every field at its Java default: id and all object fields null, numbers 0 and flags
     * false.
     */
    public AppShareInfo() {
    }

    /**
     * Takes 33 of the 35 fields in declaration order, from id to uploadTimeLong. Arguments are
     * stored as given, so the lists and the icon array stay shared with the caller.
     */
    public AppShareInfo(Long id, long appId, long userId, String packageName, String name, String version, String versionCode, String updatePackageVersion, String updatePackageVersionCode, long updatePackageSize, long size, byte[] icon, String uploadImgIcon, String httpAppIcon, String customIcon, String signature, String identification, int status, int progress, int heatIcon, String features, String introduction, String updateContent, List<String> localImgPaths, List<String> uploadImgKeys, String imgBucket, boolean imgUploadOver, String apkObjectKey, String apkBucket, String apkLocalFile, boolean apkUploadOver, String uploadTime, long uploadTimeLong) {
        this.id = id;
        this.appId = appId;
        this.userId = userId;
        this.packageName = packageName;
        this.name = name;
        this.version = version;
        this.versionCode = versionCode;
        this.updatePackageVersion = updatePackageVersion;
        this.updatePackageVersionCode = updatePackageVersionCode;
        this.updatePackageSize = updatePackageSize;
        this.size = size;
        this.icon = icon;
        this.uploadImgIcon = uploadImgIcon;
        this.httpAppIcon = httpAppIcon;
        this.customIcon = customIcon;
        this.signature = signature;
        this.identification = identification;
        this.status = status;
        this.progress = progress;
        this.heatIcon = heatIcon;
        this.features = features;
        this.introduction = introduction;
        this.updateContent = updateContent;
        this.localImgPaths = localImgPaths;
        this.uploadImgKeys = uploadImgKeys;
        this.imgBucket = imgBucket;
        this.imgUploadOver = imgUploadOver;
        this.apkObjectKey = apkObjectKey;
        this.apkBucket = apkBucket;
        this.apkLocalFile = apkLocalFile;
        this.apkUploadOver = apkUploadOver;
        this.uploadTime = uploadTime;
        this.uploadTimeLong = uploadTimeLong;
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public long getAppId() {
        return this.appId;
    }

    public void setAppId(long appId) {
        this.appId = appId;
    }

    public long getUserId() {
        return this.userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVersion() {
        return this.version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getVersionCode() {
        return this.versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getUpdatePackageVersion() {
        return this.updatePackageVersion;
    }

    public void setUpdatePackageVersion(String updatePackageVersion) {
        this.updatePackageVersion = updatePackageVersion;
    }

    public String getUpdatePackageVersionCode() {
        return this.updatePackageVersionCode;
    }

    public void setUpdatePackageVersionCode(String updatePackageVersionCode) {
        this.updatePackageVersionCode = updatePackageVersionCode;
    }

    public long getUpdatePackageSize() {
        return this.updatePackageSize;
    }

    public void setUpdatePackageSize(long updatePackageSize) {
        this.updatePackageSize = updatePackageSize;
    }

    public long getSize() {
        return this.size;
    }

    public void setSize(long size) {
        this.size = size;
    }

    public byte[] getIcon() {
        return this.icon;
    }

    public void setIcon(byte[] icon) {
        this.icon = icon;
    }

    public String getUploadImgIcon() {
        return this.uploadImgIcon;
    }

    public void setUploadImgIcon(String uploadImgIcon) {
        this.uploadImgIcon = uploadImgIcon;
    }

    public String getHttpAppIcon() {
        return this.httpAppIcon;
    }

    public void setHttpAppIcon(String httpAppIcon) {
        this.httpAppIcon = httpAppIcon;
    }

    public String getCustomIcon() {
        return this.customIcon;
    }

    public void setCustomIcon(String customIcon) {
        this.customIcon = customIcon;
    }

    public String getSignature() {
        return this.signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getIdentification() {
        return this.identification;
    }

    public void setIdentification(String identification) {
        this.identification = identification;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProgress() {
        return this.progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public int getHeatIcon() {
        return this.heatIcon;
    }

    public void setHeatIcon(int heatIcon) {
        this.heatIcon = heatIcon;
    }

    public String getFeatures() {
        return this.features;
    }

    public void setFeatures(String features) {
        this.features = features;
    }

    public String getIntroduction() {
        return this.introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getUpdateContent() {
        return this.updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    /**
     * Returns the stored list itself, so adding to it or removing from it edits this record's
     * list; it is null unless a constructor or setter supplied one.
     */
    public List<String> getLocalImgPaths() {
        return this.localImgPaths;
    }

    public void setLocalImgPaths(List<String> localImgPaths) {
        this.localImgPaths = localImgPaths;
    }

    public List<String> getUploadImgKeys() {
        return this.uploadImgKeys;
    }

    public void setUploadImgKeys(List<String> uploadImgKeys) {
        this.uploadImgKeys = uploadImgKeys;
    }

    public String getImgBucket() {
        return this.imgBucket;
    }

    public void setImgBucket(String imgBucket) {
        this.imgBucket = imgBucket;
    }

    public boolean getImgUploadOver() {
        return this.imgUploadOver;
    }

    public void setImgUploadOver(boolean imgUploadOver) {
        this.imgUploadOver = imgUploadOver;
    }

    public String getApkObjectKey() {
        return this.apkObjectKey;
    }

    public void setApkObjectKey(String apkObjectKey) {
        this.apkObjectKey = apkObjectKey;
    }

    public String getApkBucket() {
        return this.apkBucket;
    }

    public void setApkBucket(String apkBucket) {
        this.apkBucket = apkBucket;
    }

    public String getApkLocalFile() {
        return this.apkLocalFile;
    }

    public void setApkLocalFile(String apkLocalFile) {
        this.apkLocalFile = apkLocalFile;
    }

    public boolean getApkUploadOver() {
        return this.apkUploadOver;
    }

    public void setApkUploadOver(boolean apkUploadOver) {
        this.apkUploadOver = apkUploadOver;
    }

    public String getUploadTime() {
        return this.uploadTime;
    }

    public void setUploadTime(String uploadTime) {
        this.uploadTime = uploadTime;
    }

    public long getUploadTimeLong() {
        return this.uploadTimeLong;
    }

    public void setUploadTimeLong(long uploadTimeLong) {
        this.uploadTimeLong = uploadTimeLong;
    }

    public List<String> getAddedTagList() {
        return this.addedTagList;
    }

    public void setAddedTagList(List<String> addedTagList) {
        this.addedTagList = addedTagList;
    }

    public int getSixtyFourSign() {
        return this.sixtyFourSign;
    }

    public void setSixtyFourSign(int sixtyFourSign) {
        this.sixtyFourSign = sixtyFourSign;
    }
}
