/*
 * Declares view callbacks for a subscription change and for loaded ForumPageInfo data.
 */
package app.forum.listener;

import app.common.LoadingView;

import forum.model.ForumPageInfo;

public interface SubscribeListener extends LoadingView {
    void onSubscribeChanged();

    void onSubscribeLoaded(ForumPageInfo msg);

}
