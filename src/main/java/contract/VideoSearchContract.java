/*
 * Declares video search with the same shape as post search: a Model of Observables for search,
 * praise, browse and visit requests, a Presenter that subscribes to them, and a View2 for paged
 * result states.
 */
package contract;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.BaseView;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.bean.PostVideoBrowseBean;
import com.torvenix.forum.find.search.bean.SearchVideoBean;

import java.util.List;
import java.util.Map;

import app.config.callback.ResultCallback;
import io.reactivex.Observable;

public interface VideoSearchContract {
    interface Model {
        Observable<ForumDataObject<List<SearchVideoBean>>> searchVideos(Map<String,String> map);

        Observable<PraiseBean> fetchPraise(Map<String,String> map);

        Observable<PostVideoBrowseBean> fetchBrowse(Map<String,String> map);

        Observable<GVDataObject> recordVisit(Map<String,String> map);
    }

    interface Presenter {

        void searchVideos(Map<String,String> map);

        /**
         * The callback gets the PraiseBean on success and null on failure, so callers must handle
         * a null argument.
         */
        void fetchPraise(Map<String,String> map, ResultCallback<PraiseBean> callback);

        void logBrowse(Map<String,String> map);

        void recordVisit(Map<String,String> map);
    }

    interface View2 extends BaseView<Presenter> {
        /**
         * refresh is true only for the first page, where "page_start" is "0".
         */
        void showResults(boolean refresh, List<SearchVideoBean> data);
        void showEmpty();
        void showNoMoreData();
        void showLoadMoreError();
        void showError(String msg);
        void showLoadingPlaceholder();
    }
}
