/*
 * Implements the game list model by passing each caller's parameter map unchanged to a ForumApi
 * service built by Retrofit and returning that call's Observable. Threading, subscription and
 * result handling are left to the presenter.
 */
package app.forum.game.mvp;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.bean.PostVideoBrowseBean;
import com.torvenix.forum.find.game.bean.GameBean;

import java.util.List;
import java.util.Map;

import app.network.RetrofitClient;
import app.forum.api2.ForumApi;
import io.reactivex.Observable;

/**
 * 使用MVP封装的游戏论坛列表请求实现Model
 */
public class GameListApiImpl implements GameListContract.GameListApi {

    public ForumApi service;

    /**
     * The service is created once per instance from the shared Retrofit client, and every method
     * below reuses it.
     */
    public GameListApiImpl() {
        service = RetrofitClient.getRetrofit().create(ForumApi.class);
    }

    @Override
    public Observable<GVDataObject> recordView(Map<String, String> args) {
        return service.getPlayLogData(args);
    }

    @Override
    public Observable<PraiseBean> fetchPraise(Map<String, String> args) {
        return service.getPraiseData(args);
    }

    @Override
    public Observable<PostVideoBrowseBean> fetchPostVideos(Map<String, String> args) {
        // fetchPostVideos delegates to getPlayLog, while recordView uses the separate
        // getPlayLogData call.
        return service.getPlayLog(args);
    }

    @Override
    public Observable<ForumDataObject<List<GameBean>>> fetchGameList(Map<String, String> args) {
        return service.getDiscoveryList(args);
    }

}
