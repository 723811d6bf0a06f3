/*
 * Implements the publish remote source as thin pass-throughs to two Retrofit API interfaces
 * created from the shared RetrofitClient instance. Video browse and GV data use ForumApi's
 * play-log calls, while praise and the publish list use UserPublishApi. No mapping or error
 * handling happens here; the presenter subscribes to the returned Observables.
 */
package forum.publish.contract;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.bean.PostVideoBrowseBean;
import com.torvenix.forum.user.publish.bean.PublishBean;

import app.network.RetrofitClient;
import app.forum.api2.ForumApi;
import forum.user.api.UserPublishApi;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class PublishRemoteRepository implements PublishContract.PublishRemoteSource {
    /**
     * Both API proxies are created whenever a repository instance is constructed.
     */
    public UserPublishApi publishApi = RetrofitClient.getInstance().create(UserPublishApi.class);
    public ForumApi forumApi = RetrofitClient.getInstance().create(ForumApi.class);

    @Override
    public Observable<PostVideoBrowseBean> fetchVideoBrowse(Map<String, String> map) {
        return forumApi.getPlayLog(map);
    }

    @Override
    public Observable<PraiseBean> praise(Map<String, String> map) {
        return publishApi.fetchPraise(map);

    }

    @Override
    public Observable<GVDataObject> fetchGvData(Map<String, String> map) {
        // GV data comes from ForumApi here, whereas UserRemoteRepository fetches it through
        // BraroRiaApi.
        return forumApi.getPlayLogData(map);

    }

    @Override
    public Observable<ForumDataObject<List<PublishBean>>> fetchPublishList(Map<String, String> map) {
        return publishApi.fetchUserReleases(map);

    }

}
