/*
 * Makes the two reward requests for a post through ForumApiCalls: checkReward asks whether a
 * reward can be given, and reward submits amounts of money and gold. Each call first shows loading
 * on the RewardListener. The response is then passed to a listener callback chosen by its state or
 * value code. detachView clears the listener, and every callback checks it for null, so responses
 * that arrive after detaching are dropped.
 */
package app.forum.post.publish;

import android.content.Context;
import android.text.TextUtils;

import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.RewardBean;

import app.ui.callback.ApiCallback;
import app.forum.api.ForumApiCalls;
import app.forum.listener.RewardListener;
import forum.model.KeyValue;
import app.ui.mvp.BasePresenter;

/**
 * -----作用------
 * 打赏操作
 */

public class RewardPresenter implements  BasePresenter {

    public Context context;
    /**
     * Null after detachView; every method and callback checks it before use.
     */
    public RewardListener presenterView;

    public RewardPresenter(Context context, RewardListener presenterView) {
        this.context = context;
        this.presenterView = presenterView;
    }

    @Override
    public void start() {
    }

    /**
     * 判断是否可以打赏
     */
    public void requestReward(String postId, String token) {
        // When the view is already detached, no request is made.
        if (presenterView != null) {
            presenterView.showLoading("");

            ForumApiCalls.checkReward(postId, token, context, new ApiCallback<RewardBean>() {
                @Override
                public void onSuccess(RewardBean model) {
                    if (presenterView != null) {
                        // A response is acted on only when it has a non-empty msg. State "1" with
                        // data goes to onRewardLoaded; any other state passes msg to
                        // onRewardError.
                        if (null != model && !TextUtils.isEmpty(model.msg)) {
                            if (model.state.equals("1") && model.data != null) {
                                presenterView.onRewardLoaded(model);
                                presenterView.hideLoading();
                            } else {
                                presenterView.onRewardError(model.msg);
                                presenterView.hideLoading();
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (presenterView != null) {
                        presenterView.onRewardAccepted(msg);
                        presenterView.hideLoading();
                    }
                }
            });
        }
    }

    /**
     * 打赏
     */
    public void submitReward(String postId, String userId, String money, String gold, String token) {
        if (presenterView != null) {
            presenterView.showLoading("");

            ForumApiCalls.reward(postId, userId, money, gold, token, context, new ApiCallback<KeyValue>() {
                @Override
                public void onSuccess(KeyValue model) {

                    if (presenterView != null) {
                        if (model != null) {
                            // value carries a result code and key carries text for the user. "1"
                            // passes the whole pair to onRewardItemLoaded, 20501001 goes to
                            // onRewardFinished and 20501002 to onRewardPaid. "0" or any other code
                            // shows key through onRewardNotice.
                            if (model.value.equals("1")) {
                                presenterView.onRewardItemLoaded(model);
                            } else if (model.value.equals("20501001")) {
                                presenterView.onRewardFinished(model.key);
                            } else if (model.value.equals("20501002")) {
                                presenterView.onRewardPaid(model.key);
                            } else if (model.value.equals("0")) {
                                presenterView.onRewardNotice(model.key);
                            } else {
                                presenterView.onRewardNotice(model.key);
                            }
                        } else {
                            // A null response shows the dz_reward_data_empty string resource
                            // through onRewardNotice.
                            presenterView.onRewardNotice(context.getString(R.string.dz_reward_data_empty));
                        }
                        presenterView.hideLoading();
                    }
                }

                @Override
                public void onFailure(String msg) {
                    if (presenterView != null) {
                        presenterView.onRewardRejected(msg);
                        presenterView.hideLoading();
                    }
                }
            });
        }
    }

    /**
     * Call when the view goes away; pending callbacks then do nothing.
     */
    public void detachView() {
        presenterView = null;
    }
}
