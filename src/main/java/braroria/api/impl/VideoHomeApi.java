package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVHomeBean;
import com.torvenix.braroria.bean.VideoShareBean;

import braroria.api.BraroRiaApi;
import app.modules.braroria.service.contract.UserBehaviourContract;

import k.a.l_2;

import java.util.Map;

/**
 * Adapter over the shared BraroRiaApi instance. Params are forwarded unchanged, and only
 * fetchHome and fetchShareInfo declare a payload type.
 */
public class VideoHomeApi implements UserBehaviourContract.UserBehaviourService {
    @Override
    public l_2<GVDataObject<GVHomeBean>> fetchHome(Map<String, String> params) {
        return BraroRiaApi.getInstance().getVideoHome(params);
    }

    /**
     * Takes a single file id rather than a map, so no other request keys can be sent through this
     * method.
     */
    @Override
    public l_2<GVDataObject<VideoShareBean>> fetchShareInfo(String videoFileId) {
        return BraroRiaApi.getInstance().getShareInfo(videoFileId);
    }

    @Override
    public l_2<GVDataObject> fetchUserBehaviour(Map<String, String> params) {
        return BraroRiaApi.getInstance().reportPlayLog(params);
    }

    @Override
    public l_2<GVDataObject> fetchUserInfo(Map<String, String> params) {
        return BraroRiaApi.getInstance().likeVideo(params);
    }

    @Override
    public l_2<GVDataObject> fetchVideoCount( Map<String, String> params) {
        return BraroRiaApi.getInstance().reportBrowsing(params);
    }

    /**
     * reportDownload also backs VideoDetailsApi.fetchPlay.
     */
    @Override
    public l_2<GVDataObject> fetchLikeStatus(Map<String, String> params) {
        return BraroRiaApi.getInstance().reportDownload(params);
    }

    /**
     * followUser also backs VideoDetailsApi.fetchTags.
     */
    @Override
    public l_2<GVDataObject> fetchCollectStatus(Map<String, String> params) {
        return BraroRiaApi.getInstance().followUser(params);
    }

    @Override
    public l_2<GVDataObject> fetchPlayRecord(Map<String, String> params) {
        return BraroRiaApi.getInstance().uninterested(params);
    }

    @Override
    public l_2<GVDataObject> fetchWatchHistory(Map<String, String> params) {
        return BraroRiaApi.getInstance().reportSharing(params);
    }

    /**
     * The only method here taking Map<String, Object>, matching isExam, so values need not be
     * strings.
     */
    @Override
    public l_2<GVDataObject> fetchRelatedVideos(Map<String, Object> params) {
        return BraroRiaApi.getInstance().isExam(params);
    }

    @Override
    public l_2<GVDataObject> fetchSearchSuggestions(Map<String, String> params) {
        return BraroRiaApi.getInstance().reportActive(params);
    }
}
