/*
 * Declares view callbacks for voting: a failure message, success tip text, and loaded
 * RewardListResult vote data.
 */
package app.forum.listener;

import app.common.LoadingView;

import forum.model.RewardListResult;

public interface VoteListener extends LoadingView {
    void onVoteFailed(String error);

    void onVoteDone(String successTip);

    void onVoteLoaded(RewardListResult voteInfo);
}
