/*
 * Declares user search: a Model that searches users and follows one, a Presenter that drives both,
 * and a View2 that receives paged results, empty and error states, and each follow outcome
 * together with its list position.
 */
package contract;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.forum.base.BaseView;
import com.torvenix.forum.base.ForumDataObject;
import com.torvenix.forum.find.search.bean.SearchUserBean;

import java.util.List;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.Flowable;

public interface UserSearchContract {

    interface Model {
        Observable<ForumDataObject<List<SearchUserBean>>> searchUsers(Map<String,String> map);

        Flowable<GVDataObject> followUser(Map<String,String> map);
    }

    interface Presenter {
        void searchUsers(Map<String,String> map);

        /**
         * position is returned untouched through onFollowResult.
         */
        void followUser(Map<String,String> map,int position);
    }

    interface View2 extends BaseView<Presenter> {
        void showResults(boolean refresh, List<SearchUserBean> data);
        void showEmpty();
        void showNoMoreData();
        void showLoadMoreError();
        void showError(String msg);
        void showLoading();
        /**
         * result is null when the follow request failed.
         */
        void onFollowResult(GVDataObject result,int position);
    }
}
