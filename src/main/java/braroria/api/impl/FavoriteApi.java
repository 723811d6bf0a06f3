/*
 * Implements the favorite service as thin delegation to the BraroRiaApi singleton: adding and
 * removing return raw GVDataObject wrappers, while requestFavorites returns a typed list from
 * getLikeList.
 */
package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVFavoriteBean;

import braroria.api.BraroRiaApi;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * Holds no state and passes params to BraroRiaApi without checking keys.
 */
public class FavoriteApi implements braroria.api2.FavoriteApi.FavoriteService {
    @Override
    public Flowable<GVDataObject> addFavorite(Map<String, String> params) {
       return  BraroRiaApi.getInstance().likeVideo2(params);
    }

    @Override
    public Flowable<GVDataObject> removeFavoriteRequest(Map<String, String> params) {
       return BraroRiaApi.getInstance().reportPlayLog(params);
    }

    @Override
    public Flowable<GVDataObject<List<GVFavoriteBean>>> requestFavorites(Map<String, String> params) {
        // The Flowable is returned untouched, so scheduling and error handling are left to the
        // caller.
        return BraroRiaApi.getInstance().getLikeList(params);
    }
}
