package repository;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.find.search.bean.SearchUserBean;

import java.util.List;
import java.util.Map;

import contract.UserSearchContract;
import app.network.RetrofitClient;
import forum.search.api.SearchService;
import braroria.api.BraroRiaApi;
import io.reactivex.Observable;
import io.reactivex.Flowable;

/**
 * Model for user search. Searching uses SearchService, and following goes through
 * BraroRiaApi.getInstance().
 */
public class UserSearchRepository implements UserSearchContract.Model {
    public SearchService forumApi = RetrofitClient.getRetrofit().create(SearchService.class);
    @Override
    public Observable<ForumDataObject<List<SearchUserBean>>> searchUsers(Map<String,String> map) {
        return forumApi.searchUsers(map);
    }

    @Override
    public Flowable<GVDataObject> followUser(Map<String, String> map) {
        // Returns Flowable rather than Observable, so the presenter subscribes to it with its own
        // chain.
        return BraroRiaApi.getInstance().follow(map);
    }
}
