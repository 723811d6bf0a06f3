/*
 * Shows one comment with its replies. onCreate builds a CommentHeadView as the first row of a
 * ListView and starts loadComment, which on success binds the head and then calls loadReplies.
 * Replies are kept twice, as beans in replies and as flattened strings in the adapter, and both
 * are rebuilt together. The head drives moderation through the AuditCallback methods. Deletes and
 * the hot flag reload the comment when the server accepts them, and an audit reloads it whenever
 * its request succeeds. Sorting, sent replies and refreshes end by reloading the replies.
 */
package com.pellanix.forum.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.Comment;
import com.torvenix.pellanix.forum.bean.ReplyComment;

import java.util.ArrayList;
import java.util.Map;

import app.forum.api.ForumApiCalls;
import app.forum.callback.CommentSortListener;
import app.forum.listener.RefreshListener;
import app.forum.post.publish.AuditCallback;
import app.forum.reply.CommentReplyDialog;
import app.forum.view.CommentHeadView;
import app.ui.callback.ApiCallback;
import app.ui.util.RequestParams;
import app.util.ToastHelper;
import forum.model.CommentWrapper;
import forum.model.ReplyListResult;
import retrofit2.Call;

/**
 * 评论详情: one forum comment and its replies, opened with b_comment_id. The comment (CommentHeadView)
 * heads its replies, in the order it offers; the bar below opens the reply dialog
 * (CommentReplyDialog) on the comment, a tapped reply opens it on that reply's author, and the
 * dialog tells it when a reply has been sent. The comment is liked there.
 */
@Route(path = "/forum/CommentDetailActivity")
public class CommentDetailActivity extends AppCompatActivity implements AuditCallback, CommentSortListener, RefreshListener {

    /**
     * From the b_comment_id extra; every request here is made for it.
     */
    public String commentId;
    /**
     * Set only after loadComment succeeds; onCommentClick reads it.
     */
    public Comment comment;
    /**
     * Sent as the reply order; onSortChanged replaces it with the value the head offers.
     */
    public String sortOrder = "asc";
    public CommentHeadView headView;
    public ArrayAdapter<CharSequence> repliesAdapter;
    /**
     * Same order as repliesAdapter: index i of both is the same reply.
     */
    public final ArrayList<ReplyComment> replies = new ArrayList<>();
    public TextView replyBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_detail);
        commentId = getIntent().getStringExtra("b_comment_id");

        BamenActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.forum_comment_detail));
        actionBar.getBackBtn().setOnClickListener(v -> finish());

        headView = new CommentHeadView(this, commentId, this);
        headView.setOnSortModeListener(this);
        ListView list = findViewById(R.id.lv_replies);
        // Marked not selectable, but it still takes position 0, which is why item positions are
        // offset by one below.
        list.addHeaderView(headView, null, false);
        repliesAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, new ArrayList<>());
        list.setAdapter(repliesAdapter);
        // the list's first row is the comment's head
        list.setOnItemClickListener((parent, view, position, id) -> {
            // Position p maps to replies[p-1], e.g. tapping position 3 opens the dialog on
            // replies.get(2); the head and positions past the replies are skipped.
            if (position >= 1 && position - 1 < replies.size()) {
                openReplyDialog(replies.get(position - 1));
            }
        });
        replyBar = findViewById(R.id.tv_reply);
        // A null target means replying to the comment itself.
        replyBar.setOnClickListener(v -> openReplyDialog(null));
        loadComment();
    }

    public void loadComment() {
        ForumApiCalls.fetchCommentDetail(commentId, this, new ApiCallback<CommentWrapper>() {
            @Override
            public void onSuccess(CommentWrapper data) {
                // Without a comment in the answer only a toast is shown, and replies are not
                // loaded.
                if (data.comment == null) {
                    ToastHelper.showSingleToast(CommentDetailActivity.this, "评论不存在");
                    return;
                }
                comment = data.comment;
                headView.bindComment(data, true);
                // The comment's own count is shown first, then replaced by the replies' total once
                // loadReplies succeeds.
                headView.setReplierCount(String.valueOf(comment.comment_num));
                // Replies load only after the comment, so a comment that failed to load never
                // shows replies.
                loadReplies();
            }

            @Override
            public void onFailure(String message) {
                ToastHelper.showSingleToast(CommentDetailActivity.this, message);
            }
        });
    }

    /** The replies, "<nick> : <text>" or "<nick> : 回复 <nick> : <text>". */
    public void loadReplies() {
        // Always the first page: offset 0 and at most 50 replies. Nothing here asks for later
        // pages.
        ForumApiCalls.fetchReplies(commentId, sortOrder, 0, 50, this, new ApiCallback<ReplyListResult>() {
            @Override
            public void onSuccess(ReplyListResult data) {
                // Both lists are cleared before the answer is checked, so an answer without
                // replies empties the view.
                repliesAdapter.clear();
                replies.clear();
                if (data.replies == null) {
                    return;
                }
                replies.addAll(data.replies);
                for (ReplyComment reply : data.replies) {
                    // by_type "2" marks a reply to another reply and adds the prefix, e.g. A
                    // answering B with "hi" gives "A : 回复 B : hi".
                    String to = "2".equals(reply.by_type) ? "回复 " + reply.by_user_nick + " : " : "";
                    // The joined text is parsed as HTML and flattened to plain text, so tags in
                    // nicks or content do not appear as markup.
                    repliesAdapter.add(Html.fromHtml(reply.user_nick + " : " + to + reply.reply_comments_content).toString());
                }
                // The server's total can exceed the at most 50 rows listed.
                headView.setReplierCount(String.valueOf(data.total));
            }

            @Override
            public void onFailure(String message) {
                ToastHelper.showSingleToast(CommentDetailActivity.this, message);
            }
        });
    }

    public String getCommentId() {
        return commentId;
    }

    /**
     * The reply dialog on this comment (tag reply_comment), or on one of its replies (tag
     * reply_comment_comment, answering that reply's author).
     */
    public void openReplyDialog(ReplyComment to) {
        // The comment id is always passed; replying to a reply also carries the target's user id
        // and nick.
        Bundle args = new Bundle();
        args.putString("b_comment_id", commentId);
        CommentReplyDialog dialog = new CommentReplyDialog();
        // The fragment tag used in show tells the dialog which kind of reply it is making.
        if (to == null) {
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), CommentReplyDialog.TYPE_REPLY_COMMENT);
        } else {
            args.putString("by_user_id", to.bamen_user_id);
            args.putString("by_user_nick", to.user_nick);
            dialog.setArguments(args);
            dialog.show(getSupportFragmentManager(), CommentReplyDialog.TYPE_REPLY_COMMENT_COMMENT);
        }
    }

    /** A reply to this comment was sent: the replies load again and the opener learns the comment changed. */
    public void onReplySent() {
        // RESULT_OK carries no data; the opener only learns that something changed.
        setResult(Activity.RESULT_OK);
        loadReplies();
    }

    @Override
    public void onSortChanged(String sortOrder, String label) {
        // The label is not used here; only the order is kept for later loads.
        this.sortOrder = sortOrder;
        loadReplies();
    }

    // --- RefreshListener ---

    @Override
    public void onRefreshStart() {
        // A refresh start is treated like a sent reply: RESULT_OK and a reload. onRefreshDone then
        // reloads once more.
        onReplySent();
    }

    @Override
    public void onRefreshDone() {
        loadReplies();
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
        ToastHelper.showSingleToast(this, msg);
    }

    // --- AuditCallback: what the comment's head does ---

    /** The post the comment belongs to. */
    @Override
    public void onCommentClick() {
        Bundle bundle = new Bundle();
        // comment is set only after loadComment succeeds, so this depends on that order.
        bundle.putString("topicId", comment.b_post_id);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/forum/TopicActivity").with(bundle).navigation(this);
    }

    @Override
    public void onVoteChanged(String commentId, String upvoteState) {
        // A vote toasts only when the server refuses it (state other than 1) and never reloads the
        // comment.
        ForumApiCalls.upvoteComment(commentId, upvoteState, this, toast(false));
    }

    @Override
    public void onAuditResult(String targetId, String auditType, String auditResult) {
        // The audit target's id goes out as b_foreign_id; any successful answer reloads the
        // comment, whatever its content.
        Map<String, String> params = params("b_foreign_id", targetId);
        params.put("audit_type", auditType);
        params.put("audit_state", auditResult);
        ForumApiCalls.act(ForumApiCalls.service().getAuditContentList(params), new ApiCallback<AuditBean>() {
            @Override
            public void onSuccess(AuditBean data) {
                loadComment();
            }

            @Override
            public void onFailure(String message) {
                ToastHelper.showSingleToast(CommentDetailActivity.this, message);
            }
        });
    }

    @Override
    public void deleteCommentByRole(Comment comment, String userRole) {
        // Each delete goes through act, which toasts the answer and reloads the comment when state
        // is 1.
        act(ForumApiCalls.service().deleteUserComment(params("b_comment_id", comment.id)));
    }

    @Override
    public void deleteCommentByType(int type, Comment comment) {
        Map<String, String> params = params("b_foreign_id", comment.id);
        // delete_type is sent as a decimal string, e.g. 2 becomes "2".
        params.put("delete_type", String.valueOf(type));
        act(ForumApiCalls.service().deletePermission(params));
    }

    @Override
    public void deleteReplyByRole(ReplyComment reply, String userRole) {
        act(ForumApiCalls.service().deleteUserReplyComments(params("b_reply_comment_id", reply.id)));
    }

    @Override
    public void deleteReplyByType(int type, ReplyComment reply) {
        Map<String, String> params = params("b_foreign_id", reply.id);
        params.put("delete_type", String.valueOf(type));
        act(ForumApiCalls.service().deletePermission(params));
    }

    @Override
    public void setGodReply(String commentId, String flag) {
        Map<String, String> params = params("b_comment_id", commentId);
        // flag is sent as state for the hot marking.
        params.put("state", flag);
        act(ForumApiCalls.service().auditHot(params));
    }

    /**
     * Each call gets the common parameters plus one id under the given key.
     */
    private Map<String, String> params(String key, String id) {
        Map<String, String> params = RequestParams.getCommonParams(this);
        params.put(key, id);
        return params;
    }

    private void act(Call<MsgInfo> call) {
        // toast(true) gives the reporting variant: every answer is shown, and an accepted one
        // reloads the comment.
        ForumApiCalls.act(call, toast(true));
    }

    /** Shows the answer's message (always, or only when refused); a done action loads the comment again. */
    private ApiCallback<MsgInfo> toast(boolean always) {
        return new ApiCallback<MsgInfo>() {
            @Override
            public void onSuccess(MsgInfo data) {
                // With always false and state 1 nothing happens. With always true and state 1 the
                // message shows and the comment reloads. Any other state shows the message either
                // way, without a reload.
                if (always || data.state != 1) {
                    ToastHelper.showSingleToast(CommentDetailActivity.this, data.msg);
                }
                if (always && data.state == 1) {
                    loadComment();
                }
            }

            @Override
            public void onFailure(String message) {
                ToastHelper.showSingleToast(CommentDetailActivity.this, message);
            }
        };
    }
}
