/*
 * Groups the three roles of the favorites and interaction feature: the view the presenter reports
 * to, the presenter the UI calls, and the remote source that turns a query map into an RxJava
 * Observable. Every request takes its parameters as a string map, which is passed on unchanged as
 * query values.
 */
package app.forum.interaction.contract;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.BasePresenter;
import com.torvenix.forum.base.BaseView;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.bean.PostVideoBrowseBean;
import com.torvenix.forum.user.favorite.bean.FavoriteBean;

import java.util.List;
import java.util.Map;

import app.config.callback.ResultCallback;
import io.reactivex.Observable;

public interface InteractionContract {

    /**
     * Receives the outcome of loadFavorites, split into first-page and later-page cases.
     */
    public interface InteractionViewContract extends BaseView<InteractionPresenterContract> {

        void showNoMoreData();

        //加载数据成功
        void showData(boolean isRefresh, List<FavoriteBean> booksBeanList);

        //加载数据为空
        void showEmpty();

        //加载数据失败
        void showLoadMoreError();

        //显示加载中
        void showLoading();

        //加载数据失败
        void showError();
    }

    public interface InteractionPresenterContract extends BasePresenter {

        /**
         * Sends a video play record; InteractionPresenter does not read the reply.
         */
        void recordVideoBrowse(Map<String, String> params);

        /**
         * Delivers the praise reply to callback, or null when the request fails.
         */
        void praise(Map<String, String> params, ResultCallback<PraiseBean> callback);

        void loadGvData(Map<String, String> params);

        void loadFavorites(Map<String, String> params);
    }

    public interface InteractionRemoteSource {

        Observable<PostVideoBrowseBean> fetchVideoBrowse(Map<String, String> params);

        Observable<PraiseBean> fetchPraise(Map<String, String> params);

        Observable<GVDataObject> fetchGvData(Map<String, String> params);

        Observable<ForumDataObject<List<FavoriteBean>>> fetchFavorites(Map<String, String> params);
    }
}
