/*
 * Groups the image and APK destinations as two pairs of bucket and path prefix, each a plain
 * String with a getter and setter. Nothing here joins a prefix to a file name or checks that a
 * bucket is set, so a missing value stays null.
 */
package com.torvenix.pellanix.basecommons.bean;

/** Where uploads of a module go: the cloud-storage buckets and path prefixes for images and APKs. */
public class UploadInfo {
    public String imagesBucket;
    public String imagesUploadPath;
    public String apkBucket;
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

    public String getApkBucket() {
        return apkBucket;
    }

    public void setApkBucket(String apkBucket) {
        this.apkBucket = apkBucket;
    }

    public String getApkUploadPath() {
        return apkUploadPath;
    }

    public void setApkUploadPath(String apkUploadPath) {
        this.apkUploadPath = apkUploadPath;
    }
}
