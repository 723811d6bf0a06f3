/*
 * Defines the three roles of the followed-posts feature as nested interfaces. The model returns an
 * RxJava Observable for each request. The presenter turns those requests into view calls, and the
 * view renders first-page, load-more, empty and error outcomes. Every request takes a plain string
 * map of query parameters, and praise results go back to the caller through a ResultCallback
 * rather than to the view.
 */
package app.forum.concerns.mvp;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.BasePresenter;
import com.torvenix.forum.base.BaseView;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.bean.PostVideoBrowseBean;
import com.torvenix.forum.find.concerns.bean.ConcernsBean;

import java.util.List;
import java.util.Map;

import app.config.callback.ResultCallback;
import io.reactivex.Observable;

/**
 * 关注
 */
public interface ConcernsContract {

    interface ConcernsViewApi extends BaseView<ConcernsPresenterApi> {

        void showEmpty();

        /**
         * In the shown presenter, isSuccess is true for a first page and false for a load-more
         * page that is appended to the list.
         */
        void showConcerns(boolean isSuccess, List<ConcernsBean> data);

        void showLoadMoreEmpty();

        void showLoadMoreError();

        void hideLoading();

        void showError();

    }


    interface ConcernsPresenterApi extends BasePresenter {

        void loadConcerns(Map<String, String> params);

        void loadGvData(Map<String, String> params);

        void loadVideoBrowse(Map<String, String> params);

        void praise(Map<String, String> params, ResultCallback<PraiseBean> resultCallback);
    }

    interface ConcernsModelApi {

        Observable<ForumDataObject<List<ConcernsBean>>> getConcerns(Map<String, String> params);

        Observable<GVDataObject> getGvData(Map<String, String> params);

        Observable<PraiseBean> getPraise(Map<String, String> params);

        /**
         * 添加视频浏览量
         */
        Observable<PostVideoBrowseBean> getVideoBrowse(Map<String, String> params);
    }
}
