package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVSearchVideoBean;
import com.torvenix.braroria.bean.GVSearchWordBean;

import braroria.api.BraroRiaApi;

import k.a.l_2;

import java.util.List;
import java.util.Map;

/**
 * Holds no state; params are forwarded to BraroRiaApi unchanged.
 */
public class SearchApi implements app.modules.braroria.service.contract.SearchContract.SearchService {
    @Override
    public l_2<GVDataObject> fetchSearchResult(Map<String, String> params) {
       // Shares likeVideo2 with FavoriteApi, HomeListApi and FollowApi.
       return BraroRiaApi.getInstance().likeVideo2(params);
    }

    /**
     * Takes no arguments, so every call sends the same request.
     */
    @Override
    public l_2<GVDataObject<List<GVSearchWordBean>>> fetchHotWords() {
        return BraroRiaApi.getInstance().getHotSearchWords();
    }

    @Override
    public l_2<GVDataObject<List<GVSearchVideoBean>>> fetchSearchVideos(Map<String, String> params) {
        return BraroRiaApi.getInstance().searchVideo(params);
    }
}
