/*
 * Declares view callbacks for replying: a failure message, the MsgInfo result of a sent reply, and
 * a loaded user summary.
 */
package app.forum.listener;

import app.common.LoadingView;

import com.torvenix.pellanix.basecommons.bean.MsgInfo;

import forum.model.UserSummary;

public interface ReplyListener extends LoadingView {
    void onReplyFailed(String msg);

    void onReplySent(MsgInfo msgInfo);

    void onReplyLoaded(UserSummary msg);
}
