/*
 * Backs the post search Model by delegating each call straight to a Retrofit service: search and
 * praise go to SearchService, while browse and visit go to ForumApi's getPlayLog and
 * getPlayLogData. It adds no threading or error handling; the presenter schedules and subscribes
 * to the returned Observables.
 */
package repository;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.bean.PostVideoBrowseBean;
import com.torvenix.forum.find.search.bean.SearchPostBean;

import java.util.List;
import java.util.Map;

import contract.PostSearchContract;
import app.network.RetrofitClient;
import app.forum.api2.ForumApi;
import forum.search.api.SearchService;
import io.reactivex.Observable;

public class PostSearchRepository implements PostSearchContract.Model {
    /**
     * Both service proxies are built from RetrofitClient.getRetrofit() when the repository is
     * constructed, so each repository instance holds its own pair.
     */
    public SearchService forumApi = RetrofitClient.getRetrofit().create(SearchService.class);

    public ForumApi videoApi = RetrofitClient.getRetrofit().create(ForumApi.class);

    @Override
    public Observable<ForumDataObject<List<SearchPostBean>>> searchPosts(Map<String,String> map) {
        return forumApi.searchPosts(map);
    }

    @Override
    public Observable<PraiseBean> fetchPraise(Map<String, String> map) {
        return forumApi.fetchPraise(map);
    }

    @Override
    public Observable<PostVideoBrowseBean> fetchBrowse(Map<String, String> map) {
        return videoApi.getPlayLog(map);
    }

    @Override
    public Observable<GVDataObject> recordVisit(Map<String, String> map) {
        return videoApi.getPlayLogData(map);
    }
}
