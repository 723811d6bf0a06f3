/*
 * Declares the three roles of the earnings screen: a data source that answers four queries, each
 * keyed by a string parameter map, with RxJava Observables; a presenter with one load method per
 * query; and a view that the presenter drives with data, empty, no-more, loading and error states.
 */
package app.earnings.contract;

import com.torvenix.forum.base.BasePresenter;
import com.torvenix.forum.base.BaseView;
import com.torvenix.forum.user.earnings.bean.EarningsData;
import com.torvenix.forum.user.earnings.bean.RewardData;
import com.torvenix.forum.user.earnings.bean.VideoEarningsEntity;

import java.util.Map;

import io.reactivex.Observable;

public interface EarningsContract {
    interface EarningsApi {
        Observable<RewardData> getTaskRewards(Map<String, String> map);
        Observable<RewardData> getInviteRewards(Map<String, String> map);
        Observable<VideoEarningsEntity> getVideoEarnings(Map<String, String> map);
        Observable<EarningsData>getEarnings(Map<String, String> map);
    }

    interface EarningsPresenter extends BasePresenter {
        void loadTaskRewards(Map<String, String> map);
        void loadInviteRewards(Map<String, String> map);
        void loadVideoEarnings(Map<String, String> map);
        void loadEarnings(Map<String, String> map);

    }

    /**
     * The three list callbacks take isRefresh, which is true when the shown page is the first page
     * (page_start "0") and false for a later page; showEarnings has no such flag and receives null
     * when the request fails.
     */
    interface EarningsView extends BaseView<EarningsPresenter> {
        void showEmptyState();
        void showTaskRewards(boolean isRefresh, RewardData data);
        void showInviteRewards(boolean isRefresh, RewardData data);
        void showVideoEarnings(boolean isRefresh,VideoEarningsEntity data);
        void showEarnings(EarningsData entity);
        void showLoadMoreError();

        void showError();

        void showLoading();

        void showNoMoreData();

    }

}
