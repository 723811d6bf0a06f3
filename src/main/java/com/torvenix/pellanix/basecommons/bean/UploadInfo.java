package com.torvenix.pellanix.basecommons.bean;

/** Where to upload to (object storage buckets and paths). */
public class UploadInfo {
    public String imagesBucket;
    public String imagesUploadPath;
    public String apkUploadPath;

    public String getImagesBucket() {
        return imagesBucket;
    }

    public void setImagesBucket(String imagesBucket) {
        this.imagesBucket = imagesBucket;
    }

    public String getImagesUploadPath() {
        return imagesUploadPath;
    }

    public void setImagesUploadPath(String imagesUploadPath) {
        this.imagesUploadPath = imagesUploadPath;
    }

    public String getApkUploadPath() {
        return apkUploadPath;
    }

    public void setApkUploadPath(String apkUploadPath) {
        this.apkUploadPath = apkUploadPath;
    }
}
