/*
 * Declares view callbacks for a tabbed topic pager: tab selection by id, loaded and appended topic
 * lists, refresh and error signals, and MsgInfo updates. It also delivers notices, title text,
 * queries, and loaded rank or reply-page items.
 */
package app.forum.listener;

import app.common.LoadingView;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

import forum.model.ReplyPage;
import forum.model.UserRank;

public interface TopicPagerListener extends LoadingView{
    void onPagerSelected(String tabId);

    /**
     * Shares its TopicListInfo parameter type with onPagerAppended, so choosing between the two
     * calls is left to the caller.
     */
    void onPagerLoaded(TopicListInfo topicListInfo);

    void onPagerRefresh();

    void onPagerError(String msg);

    void onPagerUpdated(MsgInfo msgInfo);

    void onPagerNotice(String tabName);

    void onPagerAppended(TopicListInfo topicListInfo);

    void onPagerTitleSet(String msg);

    void onPagerItemLoaded(UserRank msg);

    void onPagerQuery(String msg);

    void onPagerItemChanged(ReplyPage msg);
}
