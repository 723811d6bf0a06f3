package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVVideoDetailsBean;

import braroria.api.BraroRiaApi;
import app.modules.braroria.service.contract.VideoDetailContract;

import k.a.l_2;

import java.util.Map;

/**
 * Every method except fetchDetails returns a raw GVDataObject, so those callers get no typed
 * payload.
 */
public class VideoDetailsApi implements VideoDetailContract.VideoDetailService {
    @Override
    public l_2<GVDataObject> fetchCollect(Map<String, String> params) {
        return BraroRiaApi.getInstance().reportPlayLog(params);
    }

    /**
     * likeVideo, reportBrowsing, getComment, reportDownload and followUser are each also used by
     * VideoHomeApi or VideoCommentApi. A change to one reaches those callers too.
     */
    @Override
    public l_2<GVDataObject> fetchLike(Map<String, String> params) {
        return BraroRiaApi.getInstance().likeVideo(params);
    }

    @Override
    public l_2<GVDataObject> fetchShare(Map<String, String> params) {
        return BraroRiaApi.getInstance().reportBrowsing(params);
    }

    @Override
    public l_2<GVDataObject> fetchReport(Map<String, String> params) {
        return BraroRiaApi.getInstance().getComment(params);
    }

    @Override
    public l_2<GVDataObject> fetchPlay(Map<String, String> params) {
        return BraroRiaApi.getInstance().reportDownload(params);
    }

    @Override
    public l_2<GVDataObject> fetchTags(Map<String, String> params) {
        return BraroRiaApi.getInstance().followUser(params);
    }

    @Override
    public l_2<GVDataObject<GVVideoDetailsBean>> fetchDetails(Map<String, String> params) {
        return BraroRiaApi.getInstance().getVideoDetails(params);
    }
}
