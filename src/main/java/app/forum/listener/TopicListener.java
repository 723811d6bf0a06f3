/*
 * Declares view callbacks for a topic: a reply result as MsgInfo, a refresh signal, and loaded
 * ForumListResult data.
 */
package app.forum.listener;

import app.common.LoadingView;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;

import forum.model.ForumListResult;

public interface TopicListener extends LoadingView {
    void onTopicReplied(MsgInfo msgInfo);

    void onTopicRefresh();

    void onTopicLoaded(ForumListResult forumListResult);
}
