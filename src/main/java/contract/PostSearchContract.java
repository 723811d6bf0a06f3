/*
 * Declares the three roles of post search: a Model that returns RxJava Observables built from
 * request parameter maps, a View2 with one callback per screen outcome, and a Presenter that
 * subscribes to the Model and picks which View2 callback runs.
 */
package contract;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.BaseView;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.bean.PostVideoBrowseBean;
import com.torvenix.forum.find.search.bean.SearchPostBean;

import java.util.List;
import java.util.Map;

import app.config.callback.ResultCallback;
import io.reactivex.Observable;

public interface PostSearchContract {

    //数据模型，定义数据源
    interface Model {

        Observable<ForumDataObject<List<SearchPostBean>>> searchPosts(Map<String,String> map);

        Observable<PraiseBean> fetchPraise(Map<String,String> map);

        Observable<PostVideoBrowseBean> fetchBrowse(Map<String,String> map);

        Observable<GVDataObject> recordVisit(Map<String,String> map);
    }

    //View，负责界面控制
    interface View2 extends BaseView<Presenter> {

        /**
         * refresh is true when the results belong to the first page ("page_start" of "0") and
         * false when they extend an earlier page.
         */
        void showResults(boolean refresh, List<SearchPostBean> data);

        void showEmpty();

        void showNoMoreData();

        void showLoadMoreError();

        void showError(String msg);

        void showLoading();
    }

    //Presenter：负责查询数据和刷新界面
    interface Presenter {

        /**
         * Callers put the page offset under "page_start"; the presenter reads it back to tell the
         * first page from later ones.
         */
        void searchPosts(Map<String,String> map);

        void fetchPraise(Map<String,String> map, ResultCallback<PraiseBean> callback);

        void logBrowse(Map<String,String> map);

        void recordVisit(Map<String,String> map);
    }
}
