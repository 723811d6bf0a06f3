/*
 * Search contracts: the service fetches hot words, search videos and an untyped search result, the
 * actions trigger those loads, and results arrive on the listener either as unwrapped lists or as
 * a raw envelope.
 */
package braroria.api2;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.braroria.bean.GVSearchVideoBean;
import com.torvenix.braroria.bean.GVSearchWordBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Flowable;

/**
 * 搜索 API（Service + Actions + Callbacks）
 */
public class SearchApi {

    public interface SearchService {
        /**
         * Untyped envelope, unlike the two list-typed fetches below.
         */
        Flowable<GVDataObject> fetchSearchResult(Map<String, String> params);

        //获取热门搜索词
        Flowable<GVDataObject<List<GVSearchWordBean>>> fetchHotWords();

        // 搜索视频列表
        Flowable<GVDataObject<List<GVSearchVideoBean>>> fetchSearchVideos(Map<String, String> params);
    }

    public interface SearchActions {
        /**
         * The only action with no parameters, matching fetchHotWords, which also takes none.
         */
        void loadHotWords();

        void searchWords(Map<String, String> params);

        void searchVideos(Map<String, String> params);
    }

    public interface SearchCallback {
        // 搜索词列表
        void onSearchWordsLoaded(List<GVSearchWordBean> list);
        // 搜索视频列表
        void onSearchVideosLoaded(List<GVSearchVideoBean> list);
        // 通用
        void onResult(GVDataObject result);
    }

}
