/*
 * Defines the publish screen in three parts: a remote source that returns RxJava Observables for
 * each request, a presenter that starts those requests with string parameter maps, and a view that
 * receives the results. The presenter calls the source and sends each outcome to one of the view's
 * show methods.
 */
package forum.publish.contract;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.BasePresenter;
import com.torvenix.forum.base.BaseView;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.bean.PostVideoBrowseBean;
import com.torvenix.forum.user.publish.bean.PublishBean;

import java.util.List;
import java.util.Map;

import app.config.callback.ResultCallback;
import io.reactivex.Observable;

public interface PublishContract {
    interface PublishRemoteSource {
        Observable<PostVideoBrowseBean> fetchVideoBrowse(Map<String, String> map);
        Observable<PraiseBean> praise(Map<String, String> map);
        Observable<GVDataObject> fetchGvData(Map<String, String> map);
        Observable<ForumDataObject<List<PublishBean>>> fetchPublishList(Map<String, String> map);
    }
    interface PublishPresenter extends BasePresenter {
        void loadVideoBrowse(Map<String, String> map);
        void praise(Map<String, String> map, ResultCallback<PraiseBean> callback);
        void loadGvData(Map<String, String> map);
        void loadPublishList(Map<String, String> map);
    }
    interface PublishView extends BaseView<PublishPresenter> {
        void showNoMore();
        /**
         * The presenter passes refresh as true for a first-page result and as false for any later
         * page.
         */
        void showPublishList(boolean refresh, List<PublishBean> list);
        void showEmptyList();
        void showLoadMoreError();
        void showLoading();
        void showError();
    }
}
