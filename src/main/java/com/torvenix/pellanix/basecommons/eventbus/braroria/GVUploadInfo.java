package com.torvenix.pellanix.basecommons.eventbus.braroria;

import java.io.Serializable;

/** The upload information of a short video (the answer of the upload-info address): buckets and path prefixes. */
public class GVUploadInfo implements Serializable {
    public String imagesBucket;
    public String imagesUploadPath;
    public String videosBucket;
    public String videosUploadPath;

    public String getImagesBucket() {
        return imagesBucket;
    }

    public String getImagesUploadPath() {
        return imagesUploadPath;
    }

    public String getVideosBucket() {
        return videosBucket;
    }

    public String getVideosUploadPath() {
        return videosUploadPath;
    }
}
