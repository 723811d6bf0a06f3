package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVCommentReplys;
import com.torvenix.braroria.bean.GVHomeCommentsBean;

import braroria.api.BraroRiaApi;
import app.modules.braroria.service.contract.CommentContract;

import k.a.l_2;

import java.util.Map;

/**
 * Holds no state: each method hands its map unchanged to the shared BraroRiaApi instance and
 * returns that call's result. Nothing here checks keys or handles a null map.
 */
public class VideoCommentApi implements CommentContract.CommentService {
    @Override
    public l_2<GVDataObject<GVHomeCommentsBean>> fetchComments(Map<String, String> params) {
        return BraroRiaApi.getInstance().getCommentList(params);
    }

    @Override
    public l_2<GVDataObject> submitComment(Map<String, String> params) {
        return BraroRiaApi.getInstance().praiseVideo(params);
    }

    @Override
    public l_2<GVDataObject<GVCommentReplys>> fetchReplies(Map<String, String> params) {
        return BraroRiaApi.getInstance().getReplyList(params);
    }

    @Override
    public l_2<GVDataObject> deleteComment(Map<String, String> params) {
        // likeVideo is also called from VideoHomeApi.fetchUserInfo and VideoDetailsApi.fetchLike,
        // so changing its request format affects all three.
        return BraroRiaApi.getInstance().likeVideo(params);
    }

    @Override
    public l_2<GVDataObject> likeComment(Map<String, String> params) {
        return BraroRiaApi.getInstance().getComment(params);
    }

    @Override
    public l_2<GVDataObject> reportComment(Map<String, String> params) {
        return BraroRiaApi.getInstance().replyComment(params);
    }
}
