package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVFollowBean;
import com.torvenix.braroria.bean.GVReleasedBean;

import braroria.api.BraroRiaApi;

import k.a.l_2;

import java.util.List;
import java.util.Map;

/**
 * Holds no state and passes params to BraroRiaApi without checking keys.
 */
public class FollowApi implements app.modules.braroria.service.contract.FollowContract.FollowService {
    @Override
    public l_2<GVDataObject> followUser(Map<String, String> params) {
        // likeVideo2 and reportPlayLog are shared with FavoriteApi, HomeListApi, SearchApi and
        // VideoHomeApi, so their request format cannot change for one caller alone.
        return BraroRiaApi.getInstance().likeVideo2(params);
    }

    @Override
    public l_2<GVDataObject> unfollowUser(Map<String, String> params) {
        return BraroRiaApi.getInstance().reportPlayLog(params);
    }

    @Override
    public l_2<GVDataObject<List<GVFollowBean>>> requestFollowList(Map<String, String> params) {
        return BraroRiaApi.getInstance().getFollowList(params);
    }

    @Override
    public l_2<GVDataObject<List<GVReleasedBean>>> requestReleasedList(Map<String, String> params) {
        return BraroRiaApi.getInstance().getReleasedList(params);
    }
}
