/*
 * Declares view callbacks for search: text changes, submissions, loaded TopicListInfo results and
 * error messages, each delivered separately.
 */
package app.forum.listener;

import app.common.LoadingView;

import com.torvenix.pellanix.forum.bean.TopicListInfo;

public interface SearchListener extends LoadingView {

    void onSearchTextChanged(String msg);

    void onSearchResultLoaded(TopicListInfo msgInfo);

    void onSearchSubmitted(String msg);

    void onSearchError(String msg);
}
