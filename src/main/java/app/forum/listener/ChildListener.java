/*
 * A single-callback view contract that receives one loaded UserRank item.
 */
package app.forum.listener;

import app.common.LoadingView;

import forum.model.UserRank;

public interface ChildListener extends LoadingView {
    void onChildItemLoaded(UserRank msg);

}
