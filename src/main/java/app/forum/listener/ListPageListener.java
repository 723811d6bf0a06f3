/*
 * Declares view callbacks for choosing a page by an integer type and receiving its topic list.
 */
package app.forum.listener;

import app.common.LoadingView;

import com.torvenix.pellanix.forum.bean.TopicListInfo;

public interface ListPageListener extends LoadingView {
    void onPageSelected(int type);

    void onPageLoaded(TopicListInfo topicListInfo);

}
