/*
 * Fetches topic pages and video browse data for a FilterListener view through ForumApiCalls, with
 * showLoading before each request and hideLoading when it finishes. The view reference is the only
 * shared state. detachView nulls it, a load is skipped when it is already null, and each callback
 * checks it again before touching the view. Topic pages follow the same rule as the comment list:
 * state "1" with non-null data is a result, and anything else, including a failure, becomes an
 * error whose text depends on whether start was 0.
 */
package app.forum.post.publish;

import android.content.Context;

import app.forum.listener.FilterListener;

import com.torvenix.pellanix.forum.bean.TopicListInfo;
import com.torvenix.pellanix.forum.bean.VideoBrowseInfos;

import app.ui.callback.ApiCallback;
import app.ui.mvp.BasePresenter;

import app.forum.api.ForumApiCalls;

public class TopicListPresenter implements BasePresenter {
    private FilterListener view;
    private Context context;

    public TopicListPresenter(Context context, FilterListener view){
        this.context = context;
        this.view = view;
    }
    @Override
    public void start() {

    }

    public void detachView(){
        this.view = null;
    }

    /**
     * With start 0, an empty or failed response shows "帖子数目为空". With any later start it shows
     * "没有更多啦", so paging past the last page reads as the end of the list.
     */
    public void loadTopics(final int start, int length){
        if(view != null) {
            view.showLoading("");
            ForumApiCalls.getTopicList(context, start, length, new ApiCallback<TopicListInfo>() {
                @Override
                public void onSuccess(TopicListInfo mTopicListInfo) {
                    if (view != null) {
                        if (mTopicListInfo != null && mTopicListInfo.state.equals("1") && mTopicListInfo.data != null) {
                            view.onFilterResultLoaded(mTopicListInfo);
                            view.hideLoading();
                        } else {
                            if(start == 0) {
                                view.onFilterError("帖子数目为空");
                            }else{
                                view.onFilterError("没有更多啦");
                            }
                            view.hideLoading();
                        }
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    if(view != null) {
                        if(start == 0) {
                            view.onFilterError("帖子数目为空");
                        }else{
                            view.onFilterError("没有更多啦");
                        }
                        view.hideLoading();
                    }
                }
            });
        }
    }
    /**
     * Reports only through the filter callbacks. State "1" sends the response's msg to
     * onFilterCleared. Any other state, a null response or a failure sends a message to
     * onFilterSelected. Unlike loadTopics, no Context is passed to this request.
     */
    public void loadVideoBrowse(String barId , String category , String categoryId ){
        if(view != null) {
            view.showLoading("");
            ForumApiCalls.videoBrowse(barId, category, categoryId, new ApiCallback<VideoBrowseInfos>() {
                @Override
                public void onSuccess(VideoBrowseInfos mVideoBrowseInfos) {
                    if (view == null) {
                        return;
                    }
                    if (mVideoBrowseInfos != null && mVideoBrowseInfos.state.equals("1")) {
                        view.onFilterCleared(mVideoBrowseInfos.msg);
                    } else {
                        // A null response passes null as the message, so onFilterSelected must
                        // accept a null string here.
                        view.onFilterSelected(mVideoBrowseInfos != null ? mVideoBrowseInfos.msg : null);
                    }
                    view.hideLoading();
                }

                @Override
                public void onFailure(String errorMsg) {
                    if (view == null) {
                        return;
                    }
                    view.onFilterSelected(errorMsg);
                    view.hideLoading();
                }
            });
        }
    }
}
