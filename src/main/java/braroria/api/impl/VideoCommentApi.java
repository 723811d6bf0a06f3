/*
 * Implements the video comment service as six pass-through calls to BraroRiaApi. Two reads carry
 * typed payloads, GVHomeCommentsBean for the comment list and GVCommentReplys for replies; the
 * four actions return raw GVDataObject wrappers whose content callers must inspect themselves.
 */
package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVCommentReplys;
import com.torvenix.braroria.bean.GVHomeCommentsBean;

import braroria.api.BraroRiaApi;
import braroria.api2.CommentApi;

import io.reactivex.Flowable;

import java.util.Map;

/**
 * Holds no state: each method hands its map unchanged to the shared BraroRiaApi instance and
 * returns that call's result. Nothing here checks keys or handles a null map.
 */
public class VideoCommentApi implements CommentApi.CommentService {
    @Override
    public Flowable<GVDataObject<GVHomeCommentsBean>> fetchComments(Map<String, String> params) {
        // Any paging or identifier keys must already be in the map, since nothing is added here.
        return BraroRiaApi.getInstance().getCommentList(params);
    }

    @Override
    public Flowable<GVDataObject> submitComment(Map<String, String> params) {
        return BraroRiaApi.getInstance().praiseVideo(params);
    }

    @Override
    public Flowable<GVDataObject<GVCommentReplys>> fetchReplies(Map<String, String> params) {
        // Replies come back as a single GVCommentReplys object, not a list.
        return BraroRiaApi.getInstance().getReplyList(params);
    }

    @Override
    public Flowable<GVDataObject> deleteComment(Map<String, String> params) {
        return BraroRiaApi.getInstance().likeVideo(params);
    }

    @Override
    public Flowable<GVDataObject> likeComment(Map<String, String> params) {
        return BraroRiaApi.getInstance().getComment(params);
    }

    @Override
    public Flowable<GVDataObject> reportComment(Map<String, String> params) {
        return BraroRiaApi.getInstance().replyComment(params);
    }
}
