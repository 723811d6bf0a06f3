/*
 * Implements the video detail service over the BraroRiaApi singleton. Six of the seven methods
 * return raw GVDataObject wrappers, so their responses carry no typed payload; only fetchDetails
 * yields a GVVideoDetailsBean. Every method forwards its map unchanged and adds no caching,
 * threading or error handling, leaving those to whoever subscribes.
 */
package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVVideoDetailsBean;

import braroria.api.BraroRiaApi;
import braroria.api2.VideoDetailApi;

import io.reactivex.Flowable;

import java.util.Map;

public class VideoDetailsApi implements VideoDetailApi.VideoDetailService {
    @Override
    public Flowable<GVDataObject> fetchCollect(Map<String, String> params) {
        return BraroRiaApi.getInstance().reportPlayLog(params);
    }

    @Override
    public Flowable<GVDataObject> fetchLike(Map<String, String> params) {
        return BraroRiaApi.getInstance().likeVideo(params);
    }

    @Override
    public Flowable<GVDataObject> fetchShare(Map<String, String> params) {
        return BraroRiaApi.getInstance().reportBrowsing(params);
    }

    @Override
    public Flowable<GVDataObject> fetchReport(Map<String, String> params) {
        return BraroRiaApi.getInstance().getComment(params);
    }

    @Override
    public Flowable<GVDataObject> fetchPlay(Map<String, String> params) {
        return BraroRiaApi.getInstance().reportDownload(params);
    }

    @Override
    public Flowable<GVDataObject> fetchTags(Map<String, String> params) {
        return BraroRiaApi.getInstance().followUser(params);
    }

    @Override
    public Flowable<GVDataObject<GVVideoDetailsBean>> fetchDetails(Map<String, String> params) {
        // getInstance is resolved on each call, so this class keeps no reference to the client
        // between calls.
        return BraroRiaApi.getInstance().getVideoDetails(params);
    }
}
