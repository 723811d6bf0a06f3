/*
 * Maps the four follow service calls onto BraroRiaApi. Follow and unfollow return raw GVDataObject
 * wrappers with no typed payload, while the two list calls return typed lists of GVFollowBean and
 * GVReleasedBean. getInstance is called each time rather than kept in a field.
 */
package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVFollowBean;
import com.torvenix.braroria.bean.GVReleasedBean;

import braroria.api.BraroRiaApi;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * Holds no state and passes params to BraroRiaApi without checking keys.
 */
public class FollowApi implements braroria.api2.FollowApi.FollowService {
    @Override
    public Flowable<GVDataObject> followUser(Map<String, String> params) {
        return BraroRiaApi.getInstance().likeVideo2(params);
    }

    @Override
    public Flowable<GVDataObject> unfollowUser(Map<String, String> params) {
        return BraroRiaApi.getInstance().reportPlayLog(params);
    }

    @Override
    public Flowable<GVDataObject<List<GVFollowBean>>> requestFollowList(Map<String, String> params) {
        return BraroRiaApi.getInstance().getFollowList(params);
    }

    @Override
    public Flowable<GVDataObject<List<GVReleasedBean>>> requestReleasedList(Map<String, String> params) {
        // Any paging or filter keys must already be in params, since nothing is added here.
        return BraroRiaApi.getInstance().getReleasedList(params);
    }
}
