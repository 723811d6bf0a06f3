/*
 * Implements the resources API by forwarding each call to a ForumApi service built from the shared
 * Retrofit client. Every method returns the service's Observable as is, so threading and
 * subscribing are left to the presenter.
 */
package forum.resources.mvp;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.bean.PostVideoBrowseBean;
import com.torvenix.forum.find.resources.bean.ResourcesBean;
import com.torvenix.forum.find.resources.bean.ResourcesBulletinBean;

import java.util.List;
import java.util.Map;

import app.network.RetrofitClient;
import app.forum.api2.ForumApi;
import io.reactivex.Observable;

public class ResourcesApiImpl implements ResourcesContract.ResourcesApi {

    public ForumApi service;

    public ResourcesApiImpl() {
        // The service is created once per instance and reused by all five calls.
        service = RetrofitClient.getRetrofit().create(ForumApi.class);
    }

    @Override
    public Observable<ForumDataObject<List<ResourcesBulletinBean>>> getSelectedBulletins(Map<String, String> map) {
        // Method names differ from the service's: bulletins map to getSelectedDetail and posts to
        // getSelectedResources.
        return service.getSelectedDetail(map);
    }

    @Override
    public Observable<ForumDataObject<ResourcesBean>> getSelectedPosts(Map<String, String> map) {
        return service.getSelectedResources(map);
    }

    @Override
    public Observable<PraiseBean> praise(Map<String, String> map) {
        return service.getPraiseData(map);
    }

    @Override
    public Observable<PostVideoBrowseBean> reportVideoPlay(Map<String, String> map) {
        return service.getPlayLog(map);
    }

    @Override
    public Observable<GVDataObject> reportGvVideoPlay(Map<String, String> map) {
        return service.getPlayLogData(map);
    }
}
