/*
 * Serves the tag service through BraroRiaApi with four single-call methods; only fetchHotSelfTags
 * declares a payload, a GVCommentHotSelfTags object, and the other three return raw GVDataObject
 * wrappers that callers must unpack without type help.
 */
package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVCommentHotSelfTags;

import braroria.api.BraroRiaApi;
import braroria.api2.TagApi;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * Holds no state; params go straight to BraroRiaApi without checks, so an empty or null map is
 * forwarded as is.
 */
public class VideoTagApi implements TagApi.TagService {
    @Override
    public Flowable<GVDataObject> fetchCommonTags(Map<String, String> params) {
        return BraroRiaApi.getInstance().getVideoTag(params);
    }

    @Override
    public Flowable<GVDataObject> fetchTagList(Map<String, String> params) {
        return BraroRiaApi.getInstance().getTagRelatedVideos(params);
    }

    @Override
    public Flowable<GVDataObject<GVCommentHotSelfTags>> fetchHotSelfTags(Map<String, String> params) {
        // The Flowable is handed back as is, with no scheduler or error mapping applied here.
        return BraroRiaApi.getInstance().getTagList(params);
    }

    @Override
    public Flowable<GVDataObject> fetchTagDetail(Map<String, String> params) {
        return BraroRiaApi.getInstance().removeTag(params);
    }
}
