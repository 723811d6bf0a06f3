/*
 * Declares view callbacks for a loaded TopicPage feed and a refresh signal.
 */
package app.forum.listener;

import app.common.LoadingView;

import forum.model.TopicPage;

public interface FeedListener extends LoadingView {
    void onFeedLoaded(TopicPage page);

    void onFeedRefresh();
}
