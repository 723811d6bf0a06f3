/*
 * Loads one page of reward records for a post through ForumApiCalls.rewardRecords and reports the
 * result to a VoteListener. While a listener is attached, loading is shown before the request and
 * hidden on every response. detachView clears the listener so that late responses are ignored.
 */
package app.forum.post.publish;

import android.content.Context;

import app.ui.callback.ApiCallback;
import app.forum.api.ForumApiCalls;
import app.forum.listener.VoteListener;
import forum.model.RewardListResult;
import app.ui.mvp.BasePresenter;

/**
 * -----作用------
 * 打赏记录
 */

public class RewardRecordPresenter implements BasePresenter {

    public Context context;
    public VoteListener presenterView;

    public RewardRecordPresenter(Context context, VoteListener presenterView) {
        this.context = context;
        this.presenterView = presenterView;
    }

    @Override
    public void start() {
    }

    /**
     * 请求打赏记录
     */
    public void requestRecords(String appPostId, String messageId, String token, int page, int rows) {
        if (presenterView != null) {
            presenterView.showLoading("");
            ForumApiCalls.rewardRecords(appPostId, messageId, token, page, rows, context, new ApiCallback<RewardListResult>() {

                @Override
                public void onSuccess(RewardListResult model) {
                    if (presenterView != null) {
                        // Success needs message "1" and non-null records. Otherwise page 0 reports
                        // that the record list is empty and any later page reports that there is
                        // no more, so page 2 without records shows the no-more message.
                        if (null != model && model.message.equals("1") && model.records != null) {
                            presenterView.onVoteLoaded(model);
                            presenterView.hideLoading();
                        } else {
                            if (page == 0) {
                                presenterView.onVoteFailed("打赏记录数据为空");
                            } else {
                                presenterView.onVoteFailed("没有更多啦");
                            }
                            presenterView.hideLoading();
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (presenterView != null) {
                        // The failure message goes to onVoteDone.
                        presenterView.onVoteDone(msg);
                        presenterView.hideLoading();
                    }
                }
            });
        }
    }

    public void detachView() {
        presenterView = null;
    }
}
