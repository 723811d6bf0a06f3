/*
 * Implements the comment list service by passing each call's map, unchanged, to the BraroRiaApi
 * singleton, which is looked up again on every call.
 */
package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVCommentBean;

import braroria.api.BraroRiaApi;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

public class CommentListApi implements braroria.api2.CommentListApi.CommentListService {
    @Override
    public Flowable<GVDataObject> requestLike(Map<String, String> params) {
        return BraroRiaApi.getInstance().praiseComment(params);
    }

    @Override
    public Flowable<GVDataObject<List<GVCommentBean>>> requestCommentList(Map<String, String> params) {
        // The list payload is typed here, while requestLike returns a raw wrapper with no declared
        // payload.
        return BraroRiaApi.getInstance().getUserCommentList(params);
    }

}
