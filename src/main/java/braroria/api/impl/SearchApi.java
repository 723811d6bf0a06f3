/*
 * Serves the search service from BraroRiaApi: hot words are fetched without parameters, video
 * search forwards its map to searchVideo, and fetchSearchResult returns an untyped wrapper.
 */
package braroria.api.impl;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVSearchVideoBean;
import com.torvenix.braroria.bean.GVSearchWordBean;

import braroria.api.BraroRiaApi;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

/**
 * Holds no state; params are forwarded to BraroRiaApi unchanged.
 */
public class SearchApi implements braroria.api2.SearchApi.SearchService {
    @Override
    public Flowable<GVDataObject> fetchSearchResult(Map<String, String> params) {
       return BraroRiaApi.getInstance().likeVideo2(params);
    }

    @Override
    public Flowable<GVDataObject<List<GVSearchWordBean>>> fetchHotWords() {
        // No parameters reach this request, and the list of GVSearchWordBean comes back typed.
        return BraroRiaApi.getInstance().getHotSearchWords();
    }

    @Override
    public Flowable<GVDataObject<List<GVSearchVideoBean>>> fetchSearchVideos(Map<String, String> params) {
        return BraroRiaApi.getInstance().searchVideo(params);
    }
}
