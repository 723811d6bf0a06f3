package app.forum.view;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.ForumsInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

/**
 * A screen listing a board's posts (the detail page's community tab): what its requester
 * (UpvoteRequester) reports back.
 */
public interface TopicView {

    /** A page of posts arrived. */
    void onTopicsLoaded(TopicListInfo topicListInfo);

    /** No page came: "帖子数目为空" on the first page, "我也是有底线的" after it, or the failure's message. */
    void onStateChanged(String msg);

    void onMessageLoaded(MsgInfo message);

    void onForumLoaded(ForumsInfo forumsInfo);

    void onAuditLoaded(AuditBean auditBean);

    void hideLoading();

    void showError(String errorMsg);

    void showMessage(String msg);

    void logVideoClickSuccess(String msg);

    void logVideoClickFailure(String errorInfo);
}
