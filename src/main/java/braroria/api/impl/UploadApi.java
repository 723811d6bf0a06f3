/*
 * Covers the upload flow through BraroRiaApi: fetchUploadInfo takes a file title, while
 * submitVideo and saveVideoInfo forward maps with Object values, so those values need not be
 * strings.
 */
package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.eventbus.braroria.GVUploadInfo;
import com.torvenix.pellanix.forum.bean.DataObject;

import braroria.api.BraroRiaApi;

import io.reactivex.Flowable;

import java.util.Map;

public class UploadApi implements braroria.api2.UploadApi.UploadService {
    @Override
    public Flowable<GVDataObject> submitVideo(Map<String, Object> params) {
        return BraroRiaApi.getInstance().editVideo(params);
    }

    @Override
    public Flowable<DataObject<GVUploadInfo>> fetchUploadInfo(String fileTitle) {
        // This result uses the forum DataObject wrapper rather than GVDataObject, so callers must
        // unwrap it separately.
        return BraroRiaApi.getInstance().getUploadInfo(fileTitle);
    }

    @Override
    public Flowable<GVDataObject> saveVideoInfo(Map<String, Object> params) {
        return BraroRiaApi.getInstance().releaseVideo(params);
    }
}
