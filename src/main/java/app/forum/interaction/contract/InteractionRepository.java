/*
 * Implements the remote source. The constructor creates two Retrofit services from the shared
 * RetrofitClient instance, and each call is forwarded to one of them with the parameter map
 * unchanged. Video browse records and GV data go to ForumApi, and praise and favorites go to
 * InteractionApi.
 */
package app.forum.interaction.contract;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.bean.PostVideoBrowseBean;
import com.torvenix.forum.user.favorite.bean.FavoriteBean;

import java.util.List;
import java.util.Map;

import app.forum.api2.ForumApi;
import app.forum.interaction.remote.InteractionApi;
import app.network.RetrofitClient;
import io.reactivex.Observable;

public class InteractionRepository implements InteractionContract.InteractionRemoteSource {

    public InteractionApi interactionApi;
    public ForumApi forumApi;

    /**
     * Both services are built once per repository instance.
     */
    public InteractionRepository() {
        interactionApi = RetrofitClient.getRetrofit().create(InteractionApi.class);
        forumApi = RetrofitClient.getRetrofit().create(ForumApi.class);
    }

    @Override
    public Observable<PostVideoBrowseBean> fetchVideoBrowse(Map<String, String> params) {
        // The play-log endpoint backs video browse records.
        return forumApi.getPlayLog(params);
    }

    @Override
    public Observable<PraiseBean> fetchPraise(Map<String, String> params) {
        return interactionApi.fetchPraise(params);
    }

    @Override
    public Observable<GVDataObject> fetchGvData(Map<String, String> params) {
        return forumApi.getPlayLogData(params);
    }

    @Override
    public Observable<ForumDataObject<List<FavoriteBean>>> fetchFavorites(Map<String, String> params) {
        return interactionApi.fetchFavorites(params);
    }
}
