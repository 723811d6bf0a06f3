/*
 * Shows a video's first page of comments and sends new comments or replies. onCreate reads the
 * extras, binds the views and loads the list. Tapping a comment makes it the reply target through
 * replyTo and loads its replies, and closing the reply panel clears that target. A send goes to
 * the reply or the comment endpoint depending on replyTo. A successful new comment bumps the local
 * count, posts events that carry the video's new count, and reloads the list. Every request is
 * held in one CompositeDisposable, which is cleared when the activity is destroyed.
 */
package com.torvenix.braroria.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.braroria.bean.GVCommentReplys;
import com.torvenix.braroria.bean.GVHomeCommentsBean;
import com.torvenix.braroria.event.RefreshCommentEvent;
import com.torvenix.braroria.event.GVRefreshCommentFromFavoriteEvent;
import com.torvenix.braroria.event.ReleaseCommentEvent;
import com.torvenix.braroria.mvp.view.adapter.VideoCommentAdapter;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.braroria.R;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Map;

import app.braroria.publish.CommentSubmitCallback;
import app.download.okhttp.SystemUserCache;
import app.util.ToastHelper;
import braroria.api.BraroRiaApi;
import braroria.player.RequestParams;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 短视频的评论页（从视频列表的评论按钮进入）。extras：video_id、position（列表中的行）、commentType（来自哪个列表）。
 * 列出视频的评论，可发评论；点一条评论展开它的回复，此时发出的是对它的回复。
 */
public class GVCommentActivity extends AppCompatActivity {
    /**
     * Size of the single page asked for, for both comments and replies; page_start is always 0, so
     * only the first PAGE_MAX rows are requested.
     */
    public static final int PAGE_MAX = 20;

    public String videoId;
    public String position;
    public String commentType;
    public VideoCommentAdapter commentAdapter;
    public VideoCommentAdapter replyAdapter;
    public EditText commentInput;
    public TextView commentCount;
    public TextView commentEmpty;
    public View replyLayout;
    public View emojiLayout;
    public TextView replyTitle;
    /** The comment being replied to, or null when a new comment is written. */
    @Nullable
    public GVHomeCommentsBean.CommentBean replyTo;
    public boolean hasSubmitted;
    /**
     * True while a send is in flight. It is set in submit and cleared only by onSubmitFinished,
     * and while it is true further taps on send are ignored.
     */
    public boolean submitting;
    /**
     * Comment total last reported by the server. It is bumped by one after each successful new
     * comment so the posted events carry the new count, and the following reload then replaces it
     * with the server's value.
     */
    public int count;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gv_activity_comment);
        videoId = getIntent().getStringExtra("video_id");
        position = getIntent().getStringExtra("position");
        commentType = getIntent().getStringExtra("commentType");

        commentInput = findViewById(R.id.gv_comment_input);
        commentCount = findViewById(R.id.gv_comment_count);
        commentEmpty = findViewById(R.id.gv_comment_empty);
        replyLayout = findViewById(R.id.gv_reply_layout);
        emojiLayout = findViewById(R.id.gv_emoji_layout);
        replyTitle = findViewById(R.id.gv_reply_title);
        RecyclerView commentList = findViewById(R.id.gv_comment_list);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new VideoCommentAdapter(new ArrayList<>());
        commentList.setAdapter(commentAdapter);
        // The click gives an index, so the tapped comment is looked up in the adapter's current
        // data and becomes the reply target.
        commentAdapter.setOnItemClickListener((adapter, view, index) -> openReplies(commentAdapter.getData().get(index)));
        RecyclerView replyList = findViewById(R.id.gv_reply_list);
        replyList.setLayoutManager(new LinearLayoutManager(this));
        replyAdapter = new VideoCommentAdapter(new ArrayList<>());
        replyList.setAdapter(replyAdapter);

        findViewById(R.id.gv_comment_close).setOnClickListener(v -> finish());
        findViewById(R.id.gv_reply_close).setOnClickListener(v -> resetInputState(this));
        findViewById(R.id.gv_comment_send).setOnClickListener(v -> submit());
        // The views and listeners are set up before this check, so an activity started without a
        // video id still closes cleanly without sending any request.
        if (TextUtils.isEmpty(videoId)) {
            ToastHelper.showToast(this, "视频不存在");
            finish();
            return;
        }
        loadComments();
    }

    public static View getReplyLayout(GVCommentActivity activity) {
        return activity.replyLayout;
    }

    public static View getEmojiLayout(GVCommentActivity activity) {
        return activity.emojiLayout;
    }

    /** Back to writing a new comment. */
    public static void resetInputState(GVCommentActivity activity) {
        // Clearing replyTo is what makes the next send a new comment rather than a reply; the
        // panels are hidden and the hint is reset to match.
        activity.replyTo = null;
        activity.replyLayout.setVisibility(View.GONE);
        activity.emojiLayout.setVisibility(View.GONE);
        activity.commentInput.setHint("说点什么吧~");
    }

    /**
     * Shared base for every request on this screen: the authenticated parameters plus this video's
     * id.
     */
    private Map<String, String> videoParams() {
        Map<String, String> params = RequestParams.authParams(this);
        params.put("video_id", videoId);
        return params;
    }

    private void loadComments() {
        Map<String, String> params = videoParams();
        params.put("page_start", "0");
        params.put("page_max", String.valueOf(PAGE_MAX));
        disposables.add(BraroRiaApi.getInstance().getCommentList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // A null result or null data leaves the list empty. The count text then keeps
                    // its old value, because it is only updated when a page arrived.
                    GVHomeCommentsBean page = result == null ? null : result.getData();
                    commentAdapter.getData().clear();
                    if (page != null && page.getList() != null) {
                        commentAdapter.getData().addAll(page.getList());
                    }
                    commentAdapter.notifyDataSetChanged();
                    commentEmpty.setVisibility(commentAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE);
                    if (page != null) {
                        count = page.getCount();
                        commentCount.setText(count + "条评论");
                    }
                }, e -> commentEmpty.setVisibility(commentAdapter.getData().isEmpty() ? View.VISIBLE : View.GONE)));
    }

    private void openReplies(GVHomeCommentsBean.CommentBean comment) {
        // replyTo is set before the replies load, so even if that request fails the next send is
        // still a reply to this comment.
        replyTo = comment;
        replyTitle.setText("回复 @" + comment.getUser_nick());
        commentInput.setHint("回复 @" + comment.getUser_nick());
        replyLayout.setVisibility(View.VISIBLE);
        Map<String, String> params = videoParams();
        params.put("comment_id", comment.getId());
        params.put("page_start", "0");
        params.put("page_max", String.valueOf(PAGE_MAX));
        disposables.add(BraroRiaApi.getInstance().getReplyList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    GVCommentReplys page = result == null ? null : result.getData();
                    replyAdapter.getData().clear();
                    if (page != null && page.getList() != null) {
                        replyAdapter.getData().addAll(page.getList());
                    }
                    replyAdapter.notifyDataSetChanged();
                }, e -> ToastHelper.showToast(this, "请检查网络")));
    }

    private void submit() {
        String content = commentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showToast(this, "请输入评论内容");
            return;
        }
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        if (user == null || TextUtils.isEmpty(user.token)) {
            ToastHelper.showToast(this, "请先登录");
            return;
        }
        if (submitting) {
            return;
        }
        submitting = true;
        // The branch is fixed here, before the request runs, so closing the reply panel while the
        // send is pending cannot change how the result is handled.
        final boolean reply = replyTo != null;
        Map<String, String> params = videoParams();
        params.put("content", content);
        Flowable<GVDataObject> request;
        if (reply) {
            params.put("comment_id", replyTo.getId());
            request = BraroRiaApi.getInstance().replyComment(params);
        } else {
            request = BraroRiaApi.getInstance().getComment(params);
        }
        CommentSubmitCallback callback = new CommentSubmitCallback(this);
        disposables.add(request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // Only state "1" counts as success. Anything else, including a null result,
                    // shows a toast and passes the message to the callback.
                    if (result != null && "1".equals(result.getState())) {
                        callback.onSuccess(result);
                        // Replies leave the video's comment count alone, so only a new comment
                        // bumps count and posts the events. For example, with count 5 a new
                        // comment posts RefreshCommentEvent(videoId, 6) and, when a row was given,
                        // ReleaseCommentEvent(row, 6).
                        if (!reply) {
                            count++;
                            EventBus.getDefault().post(new RefreshCommentEvent(videoId, count));
                            // position arrives as a string extra and is parsed here, so when it is
                            // present it must hold a decimal integer.
                            if (position != null) {
                                EventBus.getDefault().post(new ReleaseCommentEvent(Integer.parseInt(position), count));
                            }
                            // Lists opened with commentType "favorite" get one more event carrying
                            // the same count.
                            if ("favorite".equals(commentType)) {
                                EventBus.getDefault().post(new GVRefreshCommentFromFavoriteEvent(count));
                            }
                        }
                        // Reloading after any successful send refreshes the rows and resets count
                        // to the server's total.
                        loadComments();
                    } else {
                        ToastHelper.showToast(this, result == null ? "评论失败" : result.getMsg());
                        callback.onError(result == null ? null : result.getMsg());
                    }
                }, e -> {
                    ToastHelper.showToast(this, "请检查网络");
                    callback.onError(e.getMessage());
                }));
    }

    /** The submit is over, whatever its result: another may be sent. */
    public void onSubmitFinished() {
        submitting = false;
    }

    @Override
    protected void onDestroy() {
        // Clearing the disposables drops pending requests, so no callback touches the views of a
        // finished activity.
        disposables.clear();
        super.onDestroy();
    }
}
