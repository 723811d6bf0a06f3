/*
 * Backs the user behaviour service with eleven one-line delegations to BraroRiaApi. Two take
 * inputs other than a string map: fetchShareInfo takes a single video file id, and
 * fetchRelatedVideos takes a map with Object values. The rest pass string maps and return untyped
 * wrappers, so callers that need response fields must read them from the raw GVDataObject.
 */
package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVHomeBean;
import com.torvenix.braroria.bean.VideoShareBean;

import braroria.api.BraroRiaApi;
import braroria.api2.UserBehaviourApi;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * Adapter over the shared BraroRiaApi instance. Params are forwarded unchanged, and only
 * fetchHome and fetchShareInfo declare a payload type.
 */
public class VideoHomeApi implements UserBehaviourApi.UserBehaviourService {
    @Override
    public Flowable<GVDataObject<GVHomeBean>> fetchHome(Map<String, String> params) {
        // The payload is one GVHomeBean, not a list.
        return BraroRiaApi.getInstance().getVideoHome(params);
    }

    @Override
    public Flowable<GVDataObject<VideoShareBean>> fetchShareInfo(String videoFileId) {
        // Only the id string is sent, and a null id is passed through unchecked.
        return BraroRiaApi.getInstance().getShareInfo(videoFileId);
    }

    @Override
    public Flowable<GVDataObject> fetchUserBehaviour(Map<String, String> params) {
        return BraroRiaApi.getInstance().reportPlayLog(params);
    }

    @Override
    public Flowable<GVDataObject> fetchUserInfo(Map<String, String> params) {
        return BraroRiaApi.getInstance().likeVideo(params);
    }

    @Override
    public Flowable<GVDataObject> fetchVideoCount( Map<String, String> params) {
        return BraroRiaApi.getInstance().reportBrowsing(params);
    }

    @Override
    public Flowable<GVDataObject> fetchLikeStatus(Map<String, String> params) {
        return BraroRiaApi.getInstance().reportDownload(params);
    }

    @Override
    public Flowable<GVDataObject> fetchCollectStatus(Map<String, String> params) {
        return BraroRiaApi.getInstance().followUser(params);
    }

    @Override
    public Flowable<GVDataObject> fetchPlayRecord(Map<String, String> params) {
        return BraroRiaApi.getInstance().uninterested(params);
    }

    @Override
    public Flowable<GVDataObject> fetchWatchHistory(Map<String, String> params) {
        return BraroRiaApi.getInstance().reportSharing(params);
    }

    @Override
    public Flowable<GVDataObject> fetchRelatedVideos(Map<String, Object> params) {
        // Values here are Object, so this map type differs from every other method in this class,
        // and a Map of String to String cannot be passed in directly under Java generics.
        return BraroRiaApi.getInstance().isExam(params);
    }

    @Override
    public Flowable<GVDataObject> fetchSearchSuggestions(Map<String, String> params) {
        return BraroRiaApi.getInstance().reportActive(params);
    }
}
