/*
 * Declares view callbacks for rewards: the loaded RewardBean and key-value item, and error, notice
 * and finish messages. It also covers accept, pay and reject outcomes, each keyed by a string.
 */
package app.forum.listener;

import app.common.LoadingView;

import com.torvenix.pellanix.forum.bean.RewardBean;

import forum.model.KeyValue;

public interface RewardListener extends LoadingView {
    void onRewardLoaded(RewardBean rewardBean);

    void onRewardError(String msg);

    void onRewardNotice(String msg);

    void onRewardFinished(String msg);

    void onRewardAccepted(String escrow);

    void onRewardPaid(String escrow);

    void onRewardRejected(String escrow);

    void onRewardItemLoaded(KeyValue streamInfo);
}
