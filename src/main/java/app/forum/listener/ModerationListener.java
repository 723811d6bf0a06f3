/*
 * A single-callback view contract that receives a moderation result as a UserRank.
 */
package app.forum.listener;

import app.common.LoadingView;

import forum.model.UserRank;

public interface ModerationListener extends LoadingView {
    void onModerationResult(UserRank msg);
}
