/*
 * Declares view callbacks for post actions: loaded image groups and topic results, removal by a
 * string key, an empty state, send success and failure messages.
 */
package app.forum.listener;

import app.common.LoadingView;

import forum.model.ImageGroup;
import forum.model.TopicListResult;

public interface PostActionListener extends LoadingView {
    void onPostListLoaded(ImageGroup msg);

    void onPostActionDone();

    void onPostItemLoaded(TopicListResult data);

    void onPostRemoved(String escrow);

    void onPostEmpty();

    void onPostSent(String msg);

    void onPostFailed(String errorMessage);

}
