/*
 * Implements the model by passing each call straight to one of two Retrofit services built from
 * the shared client at construction. The followed-post list and praise go to ConcernsService,
 * while play-log data and video view counts go to ForumApi. Nothing is cached or mapped here, and
 * callers choose the threads and subscribe.
 */
package h.v.e.d.a.concerns.model;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.bean.PostVideoBrowseBean;
import com.torvenix.forum.find.concerns.bean.ConcernsBean;

import h.v.e.d.a.concerns.api.ConcernsService;
import app.forum.concerns.mvp.ConcernsContract;
import app.network.RetrofitClient;
import app.forum.api2.ForumApi;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class ConcernsModelImpl implements ConcernsContract.ConcernsModelApi {

    public ConcernsService service;
    public ForumApi api;


    /**
     * Both services are created eagerly, so RetrofitClient must be ready before this model is
     * built.
     */
    public ConcernsModelImpl() {
        service = RetrofitClient.getRetrofit().create(ConcernsService.class);
        api = RetrofitClient.getRetrofit().create(ForumApi.class);
    }


    @Override
    public Observable<ForumDataObject<List<ConcernsBean>>> getConcerns(Map<String, String> params) {
        return service.getConcerns(params);
    }

    @Override
    public Observable<GVDataObject> getGvData(Map<String, String> params) {
        return api.getPlayLogData(params);
    }

    @Override
    public Observable<PraiseBean> getPraise(Map<String, String> params) {
        return service.getPraise(params);
    }

    @Override
    public Observable<PostVideoBrowseBean> getVideoBrowse(Map<String, String> params) {
        return api.getPlayLog(params);
    }

}
