/*
 * Declares view callbacks for filtered topic results, filter errors, and selecting or clearing a
 * filter identified by a string.
 */
package app.forum.listener;

import app.common.LoadingView;

import com.torvenix.pellanix.forum.bean.TopicListInfo;

public interface FilterListener extends LoadingView {
    void onFilterResultLoaded(TopicListInfo topicListInfo);

    void onFilterError(String msg);

    void onFilterSelected(String escrow);

    void onFilterCleared(String escrow);
}
