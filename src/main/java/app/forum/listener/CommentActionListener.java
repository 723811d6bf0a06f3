/*
 * Declares view callbacks, each delivering the outcome of one comment-level action. Outcomes
 * include deleting, liking, reporting, pinning, hiding, replying, auditing, title and media
 * loading, list loading and sharing. Each result arrives as a MsgInfo, one or more strings, or a
 * model result object. Errors and warnings come as plain strings through separate hooks, and
 * onCommentActionDone carries no data. Because it extends LoadingView, an implementer also
 * supplies the loading-state hooks declared there.
 */
package app.forum.listener;

import app.common.LoadingView;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.Comment;

import forum.model.CommentListResult;
import forum.model.RewardListResult;
import forum.model.TopicGroup;

public interface CommentActionListener extends LoadingView {


    void onCommentActionDeleted(MsgInfo msgInfo);

    void onCommentActionLiked(MsgInfo msgInfo);

    void onCommentActionReported(MsgInfo msgInfo);

    void onCommentActionRemoved(String escrow);

    void onCommentActionDone();

    void onCommentActionNotice(String message);

    /**
     * Delivers the action's MsgInfo together with a URL string in a single call.
     */
    void onCommentActionSet(MsgInfo msgInfo, String doUrl);

    void onCommentActionMoved(String escrow, String btnLoginLaterText);

    void onCommentActionItemLoaded(CommentListResult titlesInfo);

    void onCommentActionLoaded(MsgInfo msgInfo);

    void onCommentActionAudited(AuditBean data);

    void onCommentActionList(CommentListResult authenticationStatus);

    void onCommentActionItem(MsgInfo msgInfo, Comment msg);

    void onCommentActionReplied(MsgInfo msg);

    void onCommentActionTitleSet(String title);

    /**
     * Both arguments are plain strings, so the compiler cannot catch a swapped argument order at
     * the call site.
     */
    void onCommentActionPair(String qqUrl, String qqOpenUrl);

    void onCommentActionPinned(MsgInfo msgInfo);

    void onCommentActionTitle(RewardListResult voteInfo);

    void onCommentActionHidden(MsgInfo msgInfo);

    void onCommentActionMedia(GVDataObject data);

    void onCommentActionError(String msg);

    void onCommentActionWarned(String message);

    /**
     * Takes two strings of the same type; the callers and the implementer must agree on their
     * order.
     */
    void onCommentActionReplaced(String btnBackText, String btnLoginLaterText);

    /**
     * Carries three strings in one call, so argument order matters and a swap compiles without
     * error.
     */
    void onCommentActionTriple(String msg, String btnLoginLaterText, String message);

    void onCommentActionUpdated(String escrowUrl);

    void onCommentActionShare(TopicGroup createdSection);
}
