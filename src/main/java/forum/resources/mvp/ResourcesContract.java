/*
 * Defines the three roles of the selected-resources screen. The presenter starts requests through
 * ResourcesApi, which returns Observables. Results come back through ResourcesView callbacks, or
 * through a callback for praise. The presenter's methods return nothing, so all outcomes reach
 * callers only through these callbacks.
 */
package forum.resources.mvp;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.BasePresenter;
import com.torvenix.forum.base.BaseView;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.bean.PostVideoBrowseBean;
import com.torvenix.forum.find.resources.bean.ResourcesBean;
import com.torvenix.forum.find.resources.bean.ResourcesBulletinBean;

import java.util.List;
import java.util.Map;

import app.config.callback.ResultCallback;
import io.reactivex.Observable;

public interface ResourcesContract {

    /**
     * For posts, exactly one callback answers each load: loaded, empty or failed, split by whether
     * it was the first page.
     */
    interface ResourcesView extends BaseView<ResourcesPresenter> {

        /** 精选帖子公告加载成功 */
        void onBulletinsLoaded(List<ResourcesBulletinBean> bulletinBeans);

        /** 精选帖子加载成功，isRefresh 为 true 表示第一页 */
        void onPostsLoaded(boolean isRefresh, List<ResourcesBean.SelectedPostListBean> listBeans);

        /** 加载更多时没有数据 */
        void onLoadMoreEmpty();

        /** 第一页加载异常 */
        void onRefreshFailed();

        /** 第一页没有数据 */
        void onRefreshEmpty();

        /** 加载更多失败 */
        void onLoadMoreFailed();

        /**
         * Signals that paging has reached the end.
         */
        void onNoMoreData();

    }

    /**
     * Each method takes a request map and starts one asynchronous call.
     */
    interface ResourcesPresenter extends BasePresenter {

        /**
         * 精选帖子公告
         */
        void loadBulletins(Map<String, String> map);

        /**
         * 精选帖子
         */
        void loadSelectedPosts(Map<String, String> map);

        /**
         * 视频播放埋点
         */
        void reportVideoPlay(Map<String, String> map);

        /**
         * 点赞
         *
         * @param map 请求参数
         * @param callback 回调
         */
        void praise(Map<String, String> map, ResultCallback<PraiseBean> callback);

        /**
         * GV视频播放埋点
         */
        void reportGvVideoPlay(Map<String, String> map);
    }

    /**
     * Each method returns an Observable for one request; nothing is sent until it is subscribed.
     */
    interface ResourcesApi {

        /**
         * 获取精选帖子公告
         */
        Observable<ForumDataObject<List<ResourcesBulletinBean>>> getSelectedBulletins(Map<String, String> map);

        /**
         * 获取精选帖子
         */
        Observable<ForumDataObject<ResourcesBean>> getSelectedPosts(Map<String, String> map);

        /** 播放埋点 */
        Observable<PostVideoBrowseBean> reportVideoPlay(Map<String, String> map);

        /** 点赞 */
        Observable<PraiseBean> praise(Map<String, String> params);

        /** 播放埋点 */
        Observable<GVDataObject> reportGvVideoPlay(Map<String, String> map);
    }
}
