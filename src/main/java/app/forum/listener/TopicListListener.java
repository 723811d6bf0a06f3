/*
 * Declares view callbacks for topic lists: loaded and updated lists, a refresh signal, error
 * messages, and a single loaded browse record.
 */
package app.forum.listener;

import app.common.LoadingView;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

import forum.model.BrowseRecord;

public interface TopicListListener extends LoadingView {
    void onTopicListLoaded(TopicListInfo topicListInfo);

    void onTopicListUpdated(MsgInfo msg);

    void onTopicListRefresh();

    void onTopicListError(String msg);

    void onTopicItemLoaded(BrowseRecord msg);
}
