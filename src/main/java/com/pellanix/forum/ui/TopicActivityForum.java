/*
 * Shows one post and its paged comments in one list, and routes the post's actions to the server.
 * loadTopic fetches the post, takes the first topic of the second group as the post, and only then
 * calls startComments. startComments builds a new PageLoader whose page callback is loadComments.
 * A filter or order change, a sent comment or a refresh rebuilds that loader. A moderator action
 * or a successful board move reloads the whole post instead. For a tip, reward stores the target
 * in fields, and the presenter's onRewardLoaded callback submits the chosen amount with them.
 */
package com.pellanix.forum.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.FooterStatusView;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.Comment;
import com.torvenix.pellanix.forum.bean.RewardBean;
import com.torvenix.pellanix.forum.bean.TopicInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.download.okhttp.SystemUserCache;
import app.forum.api.ForumApi;
import app.forum.api.ForumApiCalls;
import app.forum.listener.RefreshListener;
import app.forum.listener.RewardListener;
import app.forum.listener.CommentSortModeListener;
import app.forum.post.publish.AuditTarget;
import app.forum.reply.CommentReplyDialog;
import app.forum.util.PostActionPopup;
import app.util.ShareUtils;
import app.forum.post.publish.RewardPresenter;
import app.forum.view.TopicContentView;
import app.network.RetrofitClient;
import app.ui.callback.ApiCallback;
import app.ui.headeradapter.ItemViewHolder;
import app.ui.util.DateUtils;
import app.ui.util.RequestParams;
import app.util.ToastHelper;
import app.widget.paging.PageLoader;
import forum.model.CommentListResult;
import forum.model.KeyValue;
import forum.model.PagedResult;
import forum.model.RewardListResult;
import forum.model.TopicBlock;
import forum.model.TopicGroup;
import h.d.a.h.adapter.TopicDetailAdapter;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 帖子详情: a post opened with topicId (pullUpComment puts the cursor in the comment box). The
 * post's body (TopicContentView) heads its comments (TopicDetailAdapter), paged, with the filter
 * and order the body offers; the bar below opens the reply dialog (CommentReplyDialog), whose sent
 * comment shows when the comments load again; comments are
 * liked, and the post or a comment tipped (RewardPresenter), on the server.
 */
@Route(path = "/forum/TopicActivity")
public class TopicActivityForum extends AppCompatActivity
        implements AuditTarget, CommentSortModeListener, RewardListener, RefreshListener {

    /** The state of the post on screen, which its views read before acting. */
    public static boolean isPostDeleted;
    /**
     * These flags are static, so every instance shares them; each onCreate resets all three to
     * false.
     */
    public static boolean isPostLocked;
    public static boolean isAuditMode;

    /**
     * Comments per request; the offset sent is (page - 1) * PAGE_SIZE, so page 1 starts at 0 and
     * page 3 at 20.
     */
    public static final int PAGE_SIZE = 10;

    public String topicId;
    public String forumId;
    public TopicInfo topic;
    /**
     * The post's row, rebuilt by each successful loadTopic; loadComments puts it first on page 1.
     */
    public PagedResult<TopicBlock> topicItem;
    /**
     * These are sent with every comment request until onSortModeChanged replaces them.
     */
    public String authorFilter = "0";
    public String sortOrder = "asc";

    public TextView titleView;
    public TextView authorView;
    public RecyclerView recyclerView;
    public ContentStatusView statusView;
    public TextView replyBar;
    public TopicDetailAdapter adapter;
    /**
     * Replaced on every startComments call; loadComments reports each page to whichever loader is
     * current.
     */
    public PageLoader<PagedResult, ItemViewHolder> pageLoader;
    public RewardPresenter rewardPresenter;

    /** What the tip being given goes to: its id and kind ("1" post, "2" reply), and its author. */
    public String rewardId;
    public String rewardType;
    public String rewardUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_topic);
        // forumId may be missing; loadTopic then takes it from the post.
        topicId = getIntent().getStringExtra("topicId");
        forumId = getIntent().getStringExtra("forumId");
        // Because the flags are static, a page created earlier may have left them set; they start
        // false for this post.
        isPostDeleted = false;
        isPostLocked = false;
        isAuditMode = false;

        BamenActionBar actionBar = findViewById(R.id.action_bar);
        actionBar.setBackBtnResource(R.drawable.back_black);
        actionBar.setMiddleTitle(getString(R.string.forum_topic_detail));
        actionBar.getBackBtn().setOnClickListener(v -> finish());
        actionBar.setRightBtnResource(R.drawable.ic_more_black);
        actionBar.getRightBtn().setOnClickListener(v -> showPostMenu(v));
        titleView = findViewById(R.id.tv_topic_title);
        authorView = findViewById(R.id.tv_topic_author);
        statusView = findViewById(R.id.csv);
        recyclerView = findViewById(R.id.recyclerView);
        replyBar = findViewById(R.id.tv_reply);
        replyBar.setOnClickListener(v -> openReplyDialog());
        if (getIntent().getBooleanExtra("pullUpComment", false)) {
            // Posted to the bar's queue, so the dialog opens after onCreate has finished rather
            // than during it.
            replyBar.post(this::openReplyDialog);
        }

        rewardPresenter = new RewardPresenter(this, this);
        adapter = new TopicDetailAdapter(this);
        adapter.setup(this, topicId, this, this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Starts the chain: post, then comments, then tippers.
        loadTopic();
    }

    /** The post first; its comments page after it. */
    public void loadTopic() {
        statusView.showStatus("数据加载中...");
        ForumApiCalls.fetchPostDetail(topicId, this, new ApiCallback<TopicGroup>() {
            @Override
            public void onSuccess(TopicGroup data) {
                // The post sits at data.topics.get(1).topics.get(0). With fewer than two groups,
                // or an empty or null second group, the post counts as deleted and comments are
                // never requested.
                if (data.topics == null || data.topics.size() < 2 || data.topics.get(1).topics == null
                        || data.topics.get(1).topics.isEmpty()) {
                    isPostDeleted = true;
                    statusView.showStatus(getString(R.string.dz_del_post_hint));
                    return;
                }
                topic = data.topics.get(1).topics.get(0);
                if (TextUtils.isEmpty(forumId)) {
                    // This runs only when the caller passed no board, so a board given in the
                    // intent wins.
                    forumId = topic.b_forum_id;
                }
                titleView.setText(topic.post_name);
                // For example, nick "Lee" and a time give "Lee  " followed by the formatted time,
                // with two spaces between.
                authorView.setText(topic.user_nick + "  " + DateUtils.formatTime(topic.create_time));
                topicItem = new PagedResult<>();
                // Rows built here carry "topinfo" in this field, and comment rows built in
                // loadComments carry "listitem".
                topicItem.setNextPage("topinfo");
                // The row holds the whole group list from the response, not only the post.
                topicItem.setList(data.topics);
                startComments();
            }

            @Override
            public void onFailure(String message) {
                statusView.showStatus(message);
            }
        });
    }

    public void startComments() {
        pageLoader = new PageLoader<>();
        // The four texts are for the first load, the next page, no comments, and the end of the
        // list.
        pageLoader.setLoadingHints(1, "数据加载中...", "正在获取下一页数据", "暂无回帖", "我也是有底线的");
        pageLoader.init(adapter, statusView, null, new FooterStatusView(this), page -> loadComments(page));
    }

    /** A page of comments; the first page is the post followed by its first comments. */
    public void loadComments(int page) {
        // The current authorFilter and sortOrder go with every page, so a changed filter applies
        // from the next loader onward.
        ForumApiCalls.fetchCommentList(topicId, authorFilter, sortOrder, (page - 1) * PAGE_SIZE, PAGE_SIZE, this,
                new ApiCallback<CommentListResult>() {
                    @Override
                    public void onSuccess(CommentListResult data) {
                        List<PagedResult> items = new ArrayList<>();
                        // Page 1 always starts with the post row, so the body shows even when the
                        // post has no comments.
                        if (page == 1) {
                            items.add(topicItem);
                        }
                        if (data.comments != null) {
                            for (Comment comment : data.comments) {
                                PagedResult<Comment> item = new PagedResult<>();
                                item.setNextPage("listitem");
                                item.setData(comment);
                                items.add(item);
                            }
                        }
                        // Only a later page can reach showEmpty; page 1 always holds at least the
                        // post row.
                        if (page > 1 && items.isEmpty()) {
                            pageLoader.showEmpty(page);
                        } else {
                            pageLoader.onDataLoaded(page, items);
                        }
                        if (page == 1) {
                            // A total of 0 shows the no-replies text; otherwise the count shows as
                            // a number, e.g. 37 becomes "37".
                            adapter.updateTopicReplyVisibility(data.total == 0 ? "暂无回帖" : String.valueOf(data.total));
                            // the body is bound on the next layout: then its tip button and tippers show
                            recyclerView.post(() -> {
                                showRewardButton();
                                loadRewards();
                            });
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        pageLoader.showError(page, "", message);
                    }
                });
    }

    /** Who tipped the post, as avatars under its body. */
    public void loadRewards() {
        // Tips on the post (kind "1"), the first 20 records from offset 0; the token is null when
        // no user is cached.
        ForumApiCalls.rewardRecords(topicId, "1", token(), 0, 20, this, new ApiCallback<RewardListResult>() {
            @Override
            public void onSuccess(RewardListResult data) {
                // A failure or null records leave the tipper row as it was.
                if (data.records != null) {
                    adapter.updateRewards(data.records, data.total);
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /** The body hides its tip button; the post page offers it. */
    public void showRewardButton() {
        // This reaches only the body views the adapter currently holds in topicViews.
        for (TopicContentView view : adapter.topicViews.values()) {
            view.getRewardButton().setVisibility(View.VISIBLE);
            view.rewardLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The post's menu (PostActionPopup): 分享, and the moderator's items the permission map grants on
     * the post's board (置顶, 精华, 精选, 迁移, 删除), labelled by the post's present state.
     */
    public void showPostMenu(View anchor) {
        // Before the post has loaded, or when it was judged deleted, the menu button does nothing.
        if (topic == null) {
            return;
        }
        PostActionPopup popup = new PostActionPopup(this, this, topic, "1");
        popup.showPopup(anchor, PostActionPopup.ACTION_DELETE_POST);
        popup.updateSettingLabels(topic.top_state, topic.essence_state, null, topic.b_forum_id, topic.b_forum_name);
        popup.updateMenuVisibility();
        popup.setReportReason(getString(R.string.dz_post_confirm_del));
        if (popup.deleteButton.getVisibility() != View.VISIBLE && !"1".equals(topic.user_state)) {
            // without the board's right to delete, another's post is complained of (投诉), as a comment's menu does
            popup.pressedPosition = PostActionPopup.ACTION_REPORT_VIDEO;
            popup.showHint("投诉");
            popup.setVideoInfo(topic.post_name, topic.id, "2");
        }
        // Share is shown whatever the user's permissions on the board.
        popup.shareButton.setVisibility(View.VISIBLE);
        popup.setActionListener(new PostActionPopup.PostActionListener() {
            @Override
            public void onShare() {
                sharePost();
            }

            @Override
            public void onJumpPage() {
            }
        });
    }

    /** The share board (Umeng) with the post's link, title and introduction. */
    public void sharePost() {
        // topic is non-null here, since the menu that leads here returns early without it.
        ShareUtils.instance.shareWeb(this, topic.post_share_url, topic.post_name, topic.post_content_introduction, null);
    }

    /** The board chosen to move the post to (迁移, ChooseBoradActivity): the post moves there and loads again. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes, a cancelled choice and a missing result do nothing.
        if (requestCode != 1004 || resultCode != RESULT_OK || data == null) {
            return;
        }
        ForumApiCalls.changePostForum(topicId, data.getStringExtra("forumId"), this, new ApiCallback<MsgInfo>() {
            @Override
            public void onSuccess(MsgInfo info) {
                ToastHelper.showSingleToast(TopicActivityForum.this, info.msg);
                if (info.state == 1) {
                    // The new board is kept only when the server answers with state 1; any other
                    // state shows its message and changes nothing.
                    forumId = data.getStringExtra("forumId");
                    // Reloading the post also rebuilds the comment list through startComments.
                    loadTopic();
                }
            }

            @Override
            public void onFailure(String message) {
                ToastHelper.showSingleToast(TopicActivityForum.this, message);
            }
        });
    }

    /** The reply dialog, to comment on this post. */
    public void openReplyDialog() {
        Bundle args = new Bundle();
        args.putString("topicId", topicId);
        CommentReplyDialog dialog = new CommentReplyDialog();
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), CommentReplyDialog.TYPE_REPLY_POST);
    }

    /**
     * Returns null when no user is cached; callers pass that on as it is.
     */
    private static String token() {
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        return user == null ? null : user.token;
    }

    // --- the comment filter and order (TopicContentView) ---

    @Override
    public void onSortModeChanged(String authorFilter, String sortOrder, String label) {
        this.authorFilter = authorFilter;
        this.sortOrder = sortOrder;
        // A new loader picks up the new filter and order on its page requests.
        startComments();
    }

    // --- CommentReplyDialog ---

    /** A comment was sent: the comments load again. */
    @Override
    public void onRefreshDone() {
        startComments();
    }

    @Override
    public void onRefreshStart() {
        // Both refresh callbacks rebuild the comment loader.
        startComments();
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showError(String msg) {
        // Errors show as a toast; showLoading and hideLoading show nothing.
        ToastHelper.showSingleToast(this, msg);
    }

    // --- AuditTarget: what the post's views do ---

    @Override
    public void reward(String id, String type, String userState) {
        // A blocked user's tap is ignored with no message.
        if (SystemUserCache.isBlocked()) {
            return;
        }
        rewardId = id;
        rewardType = type;
        // Kind "2" is a reply, whose author is looked up among loaded comments (null if absent);
        // any other kind takes the post's author.
        rewardUserId = "2".equals(type) ? commentAuthor(id) : topic.bamen_user_id;
        // The fields above must be set first: onRewardLoaded submits the tip with rewardId,
        // rewardUserId and rewardType.
        rewardPresenter.requestReward(id, token());
    }

    /** The author of a comment the page lists. */
    private String commentAuthor(String commentId) {
        // This is a linear scan of the rows loaded so far, so a comment on a page not yet loaded
        // gives null.
        for (PagedResult item : adapter.getData()) {
            if (item.getData() instanceof Comment && commentId.equals(((Comment) item.getData()).id)) {
                return ((Comment) item.getData()).bamen_user_id;
            }
        }
        return null;
    }

    @Override
    public void upvoteComment(String commentId, String upvoteState) {
        ForumApiCalls.upvoteComment(commentId, upvoteState, this, new ApiCallback<MsgInfo>() {
            @Override
            public void onSuccess(MsgInfo data) {
                // Success is silent; only a state other than 1, or a failed call, shows a message.
                if (data.state != 1) {
                    ToastHelper.showSingleToast(TopicActivityForum.this, data.msg);
                }
            }

            @Override
            public void onFailure(String message) {
                ToastHelper.showSingleToast(TopicActivityForum.this, message);
            }
        });
    }

    @Override
    public void openCommentDetail(String type, String commentId) {
        Bundle bundle = new Bundle();
        bundle.putString("b_comment_id", commentId);
        ARouter.getInstance().build("/forum/CommentDetailActivity").with(bundle).navigation(this);
    }

    @Override
    public void onAudit(String targetId, String auditType, String auditResult) {
        // The audit call carries the target id, its type and the chosen result over the common
        // parameters.
        Map<String, String> params = params("b_foreign_id", targetId);
        params.put("audit_type", auditType);
        params.put("audit_state", auditResult);
        act(api().getAuditContentList(params));
    }

    @Override
    public void deletePostByRole(String postId, String userRole) {
        act(api().deleteUserPost(params("b_post_id", postId)));
    }

    @Override
    public void deletePostByType(int type, String postId) {
        Map<String, String> params = params("b_foreign_id", postId);
        // delete_type is sent as text, e.g. 2 becomes "2".
        params.put("delete_type", String.valueOf(type));
        act(api().deletePermission(params));
    }

    @Override
    public void deleteCommentByRole(Comment comment, String userRole) {
        act(api().deleteUserComment(params("b_comment_id", comment.id)));
    }

    @Override
    public void deleteCommentByType(int type, Comment comment) {
        Map<String, String> params = params("b_foreign_id", comment.id);
        params.put("delete_type", String.valueOf(type));
        act(api().deletePermission(params));
    }

    @Override
    public void setTop(String postId, String flag) {
        // The flag goes to the server as "state"; the top, essence, selected and hot calls all use
        // flagParams.
        act(api().auditTop(flagParams("b_post_id", postId, flag)));
    }

    @Override
    public void setEssence(String postId, String flag) {
        act(api().auditEssence(flagParams("b_post_id", postId, flag)));
    }

    @Override
    public void setSift(String postId, String flag) {
        act(api().auditSelected(flagParams("b_post_id", postId, flag)));
    }

    @Override
    public void setGodReply(String commentId, String flag) {
        act(api().auditHot(flagParams("b_comment_id", commentId, flag)));
    }

    private ForumApi api() {
        // A new API proxy is created for each call.
        return RetrofitClient.getInstance().create(ForumApi.class);
    }

    private Map<String, String> params(String key, String id) {
        // The common parameters come first, so a common key with the same name is overwritten by
        // the id.
        Map<String, String> params = RequestParams.getCommonParams(this);
        params.put(key, id);
        return params;
    }

    private Map<String, String> flagParams(String key, String id, String flag) {
        Map<String, String> params = params(key, id);
        params.put("state", flag);
        return params;
    }

    /** A moderator's or author's action: its message shows, and on success the post loads again. */
    private <T> void act(Call<T> call) {
        // Asynchronous; Retrofit on Android delivers these callbacks on the main thread, so toasts
        // and reloads run there.
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                Object body = response.body();
                // A null body (e.g. an HTTP error) or another body type shows nothing.
                if (body instanceof MsgInfo) {
                    ToastHelper.showSingleToast(TopicActivityForum.this, ((MsgInfo) body).msg);
                    // Only state 1 reloads the post; other states just show their message.
                    if (((MsgInfo) body).state == 1) {
                        loadTopic();
                    }
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // A network failure shows the exception's message.
                ToastHelper.showSingleToast(TopicActivityForum.this, t.getMessage());
            }
        });
    }

    // --- RewardPresenter ---

    /** The user may tip: the amounts to choose from, under the user's balance. */
    @Override
    public void onRewardLoaded(RewardBean rewardBean) {
        // A null amount list gives a dialog with the balance title and no items.
        List<Integer> amounts = rewardBean.data.give_list == null ? new ArrayList<>() : rewardBean.data.give_list;
        String[] labels = new String[amounts.size()];
        for (int i = 0; i < amounts.size(); i++) {
            // For example, amounts [10, 50] become the labels "10八门豆" and "50八门豆".
            labels[i] = amounts.get(i) + "八门豆";
        }
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.forum_reward_balance, rewardBean.data.bamen_dou))
                .setItems(labels, (dialog, which) -> rewardPresenter.submitReward(rewardId, rewardUserId,
                        String.valueOf(amounts.get(which)), rewardType, token()))
                .show();
    }

    /** The tip went through: its message, and the tippers again. */
    @Override
    public void onRewardItemLoaded(KeyValue streamInfo) {
        // An empty key falls back to the generic success text.
        ToastHelper.showSingleToast(this, TextUtils.isEmpty(streamInfo.key) ? getString(R.string.forum_reward_success) : streamInfo.key);
        // The tipper avatars load again so the new tip shows.
        loadRewards();
    }

    @Override
    public void onRewardError(String msg) {
        ToastHelper.showSingleToast(this, msg);
    }

    @Override
    public void onRewardNotice(String msg) {
        ToastHelper.showSingleToast(this, msg);
    }

    @Override
    public void onRewardFinished(String msg) {
        ToastHelper.showSingleToast(this, msg);
    }

    @Override
    public void onRewardAccepted(String escrow) {
        ToastHelper.showSingleToast(this, escrow);
    }

    @Override
    public void onRewardPaid(String escrow) {
        ToastHelper.showSingleToast(this, escrow);
    }

    @Override
    public void onRewardRejected(String escrow) {
        ToastHelper.showSingleToast(this, escrow);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached before the activity goes, so it no longer calls back into this
        // activity.
        rewardPresenter.detachView();
        super.onDestroy();
    }
}
