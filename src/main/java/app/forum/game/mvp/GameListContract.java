/*
 * Declares the three roles of the game list screen. The view renders outcomes, the presenter is
 * driven with parameter maps, and the API model returns one Observable per request. The presenter
 * subscribes to API results and turns them into view calls. Praise results are the exception: they
 * go to a callback supplied by the caller instead of the view.
 */
package app.forum.game.mvp;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.BasePresenter;
import com.torvenix.forum.base.BaseView;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.bean.PostVideoBrowseBean;
import com.torvenix.forum.find.game.bean.GameBean;

import java.util.List;
import java.util.Map;

import app.config.callback.ResultCallback;
import io.reactivex.Observable;

public interface GameListContract {
    //描述View的动作
    interface GameListView extends BaseView<GameListPresenter> {
        /**
         * The presenter passes true when the request's page_start is "0" and false for later
         * pages.
         */
        void showGames(boolean isRefresh, List<GameBean> games);
        void showEmpty();
        void showError();
        void hideLoading();
        void showLoadMoreError();
        void showNoMoreData();
    }
    //描述Presenter的操作方法
    interface GameListPresenter extends BasePresenter {
        void recordView(Map<String, String> paramsMap);
        /**
         * The callback receives the PraiseBean on success, or null when the request fails.
         */
        void loadPraise(Map<String, String> paramsMap, ResultCallback<PraiseBean> callback);
        void loadPostVideos(Map<String, String> paramsMap);
        void loadGameList(Map<String, String> paramsMap);
    }
    //描述痛Model的网络读取抽象方法
    interface GameListApi {
        /**
         * Each method returns the raw response stream, and the presenter applies the schedulers.
         */
        Observable<GVDataObject> recordView(Map<String, String> args);
        Observable<PraiseBean> fetchPraise(Map<String, String> args);
        Observable<PostVideoBrowseBean> fetchPostVideos(Map<String, String> args);
        Observable<ForumDataObject<List<GameBean>>> fetchGameList(Map<String, String> args);
    }
}
