package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVCommentBean;

import braroria.api.BraroRiaApi;

import k.a.l_2;

import java.util.List;
import java.util.Map;

/**
 * Holds no state and forwards params unchanged. requestLike returns a raw GVDataObject, while
 * requestCommentList declares a List of GVCommentBean.
 */
public class CommentListApi implements app.modules.braroria.service.contract.CommentListContract.CommentListService {
    @Override
    public l_2<GVDataObject> requestLike(Map<String, String> params) {
        return BraroRiaApi.getInstance().praiseComment(params);
    }

    @Override
    public l_2<GVDataObject<List<GVCommentBean>>> requestCommentList(Map<String, String> params) {
        return BraroRiaApi.getInstance().getUserCommentList(params);
    }

}
