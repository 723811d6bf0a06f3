/*
 * Groups the three interfaces of the reply screen. The model returns raw network Observables. The
 * presenter subscribes to them and turns each outcome into a call on the view, whose methods cover
 * the loading, empty, error, no-more-data and list states.
 */
package forum.user.reply.mvp;

import app.config.callback.ResultCallback;
import com.torvenix.pellanix.forum.bean.PraiseBean;
import com.torvenix.forum.base.BasePresenter;
import com.torvenix.forum.base.BaseView;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.user.reply.bean.ReplyBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public interface ReplyContract {

    interface Presenter extends BasePresenter {

        void loadReplies(Map<String, String> params);

        void loadPraise(Map<String, String> map, ResultCallback<PraiseBean> callback);
    }

    interface View2 extends BaseView<Presenter> {
        void showLoading();

        void showEmptyPage();

        void showPageError();

        void showLoadMoreError();

        void showNoMoreData();

        /**
         * The presenter passes true for a first-page result and false for an appended page.
         */
        void showReplies(boolean b, List<ReplyBean> replies);
    }

    interface Model {
        Observable<PraiseBean> getPraise(Map<String, String> map);

        Observable<ForumDataObject<List<ReplyBean>>> getReplies(Map<String, String> params);
    }
}
