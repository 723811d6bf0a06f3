/*
 * Drives a PostActionListener view through three asynchronous ForumApiCalls requests: an image
 * group, a page of topics and video browse info. Each request calls showLoading on the view first,
 * and its callback reports a result, an empty case or a failure before calling hideLoading. All
 * callbacks share the view field, which detachView clears, so callbacks that arrive after
 * detaching do nothing. fetchPostList and loadThreads also skip the request entirely when the view
 * is already null.
 */
package app.forum.post.publish;

import android.content.Context;

import com.torvenix.pellanix.forum.bean.VideoBrowseInfos;

import app.forum.api.ForumApiCalls;
import app.forum.listener.PostActionListener;
import app.ui.callback.ApiCallback;
import app.ui.presenter.base.BasePresenter;
import app.util.DeviceInfoUtil;
import forum.model.ImageGroup;
import forum.model.TopicListResult;

public class PostPresenter implements BasePresenter {
    /**
     * Passed to the API calls and, in loadThreads, to DeviceInfoUtil to read the version name.
     */
    public Context context;
    public PostActionListener view;

    public PostPresenter(Context context, PostActionListener view) {
        this.context = context;
        this.view = view;

    }

    @Override
    public void fetchPostList() {
        if (view != null) {
            view.showLoading("");
            ForumApiCalls.loadImageGroup(context, new ApiCallback<ImageGroup>() {
                @Override
                public void onSuccess(ImageGroup imageGroup) {
                    // Checked again inside the callback because detachView may clear the view
                    // while the request is in flight.
                    if (view != null) {
                        // Only a group whose subtitle is "1" and whose images list is set counts
                        // as loaded; a null group or any other subtitle goes to onPostEmpty.
                        if (imageGroup != null && imageGroup.subtitle.equals("1")
                                && imageGroup.images != null) {
                            view.onPostListLoaded(imageGroup);
                            view.hideLoading();
                        } else {
                            view.onPostEmpty();
                            view.hideLoading();
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    if (view != null) {
                        // A failed request reports onPostActionDone rather than onPostEmpty, and
                        // the failure message is not passed to the view.
                        view.onPostActionDone();
                        view.hideLoading();
                    }
                }
            });
        }
    }

    public void loadThreads(final int start, int limit) {
        if (view != null) {
            view.showLoading("");
            // The version name is sent with its dots removed, so a name of 2.3.1 becomes 231.
            String uaLatest = DeviceInfoUtil.getVersionName(context).replace(".", "");
            ForumApiCalls.loadTopicList(start, limit, uaLatest, context, new ApiCallback<TopicListResult>() {
                @Override
                public void onSuccess(TopicListResult topicListResult) {
                    if (view != null) {
                        if (topicListResult != null && topicListResult.state.equals("1")
                                && topicListResult.data != null) {
                            view.onPostItemLoaded(topicListResult);
                        } else {
                            // start 0 means the first page, so an empty first page gets a
                            // different text from an empty later page.
                            if (start == 0) {
                                view.onPostRemoved("帖子数目为空");
                            } else {
                                view.onPostRemoved("我也是有底线的");
                            }
                        }
                        // Runs after either branch, so the loading state is cleared whether or not
                        // data arrived.
                        view.hideLoading();
                    }
                }

                @Override
                public void onFailure(String message) {
                    // Failure reuses the same start-based choice of text as an empty result, so
                    // the view gets the same call for a failed request as for no data.
                    if (view != null) {
                        if (start == 0) {
                            view.onPostRemoved("帖子数目为空");
                        } else {
                            view.onPostRemoved("我也是有底线的");
                        }
                        view.hideLoading();
                    }
                }
            });
        }
    }

    /**
     * 获取视频基本信息
     */
    public void loadVideoInfo(String videoPath, String videoIcon,String game) {
        view.showLoading("");
        ForumApiCalls.loadVideoBrowseInfo(videoPath, videoIcon, game, new ApiCallback<VideoBrowseInfos>() {
            @Override
            public void onSuccess(VideoBrowseInfos videoBrowseInfos) {
                if (view == null) {
                    return;
                }
                // A state of "1" counts as success and its msg goes to onPostSent; a null response
                // reaches onPostFailed with a null message.
                if (videoBrowseInfos != null && videoBrowseInfos.state.equals("1")) {
                    view.onPostSent(videoBrowseInfos.msg);
                } else {
                    view.onPostFailed(videoBrowseInfos != null ? videoBrowseInfos.msg : null);
                }
                view.hideLoading();
            }

            @Override
            public void onFailure(String message) {
                if (view == null) {
                    return;
                }
                view.onPostFailed(message);
                view.hideLoading();
            }
        });
    }

    /**
     * Clearing the view makes each pending callback above return without touching it; the context
     * reference is kept.
     */
    public void detachView() {
        view = null;
    }

}
