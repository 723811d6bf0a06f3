package com.torvenix.braroria.mvp.view.activity;

import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.torvenix.braroria.bean.GVHomeCommentsBean;
import com.torvenix.braroria.bean.GVVideoDetailsBean;
import com.torvenix.braroria.mvp.view.adapter.VideoCommentAdapter;
import com.torvenix.braroria.weiget.PlayTextureView;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.braroria.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.download.okhttp.SystemUserCache;
import app.util.ImageLoaderUtils;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import braroria.api.BraroRiaApi;
import braroria.player.RequestParams;
import braroria.player.VideoPlayer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 单个短视频的播放页（从评论、帖子、消息等进入）。extras：id（视频 id，字符串）、
 * pullUpComment（true 时进入后直接拉起评论列表）。
 * 取视频详情后循环播放，可点赞、看评论、发评论。
 */
@Route(path = "/braroRia/VideoFromCommentActivity")
public class VideoFromCommentActivity extends AppCompatActivity implements TextureView.SurfaceTextureListener {

    public static final int PAGE_MAX = 20;

    public String videoId;
    public boolean pullUpComment;
    @Nullable
    public GVVideoDetailsBean details;
    public VideoPlayer videoPlayer;
    /** 视频地址和画面都有了才开始准备播放 */
    public boolean surfaceReady;
    public boolean prepared;

    public PlayTextureView textureView;
    public ImageView coverImage;
    public TextView userText;
    public TextView titleText;
    public TextView likeText;
    public TextView commentText;
    public View commentPanel;
    public TextView commentCount;
    public TextView commentEmpty;
    public EditText commentInput;
    public VideoCommentAdapter commentAdapter;
    public final List<GVHomeCommentsBean.CommentBean> comments = new ArrayList<>();
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gv_activity_video_from_comment);
        videoId = getIntent().getStringExtra("id");
        if (videoId == null) videoId = getIntent().getStringExtra("video_id"); // 收益明细里的视频
        pullUpComment = getIntent().getBooleanExtra("pullUpComment", false);

        textureView = findViewById(R.id.gv_video_texture);
        coverImage = findViewById(R.id.gv_video_cover);
        userText = findViewById(R.id.gv_video_user);
        titleText = findViewById(R.id.gv_video_title);
        likeText = findViewById(R.id.gv_video_like);
        commentText = findViewById(R.id.gv_video_comment);
        commentPanel = findViewById(R.id.gv_comment_panel);
        commentCount = findViewById(R.id.gv_comment_count);
        commentEmpty = findViewById(R.id.gv_comment_empty);
        commentInput = findViewById(R.id.gv_comment_input);
        RecyclerView commentList = findViewById(R.id.gv_comment_list);
        commentList.setLayoutManager(new LinearLayoutManager(this));
        commentAdapter = new VideoCommentAdapter(comments);
        commentList.setAdapter(commentAdapter);

        findViewById(R.id.gv_video_back).setOnClickListener(v -> finish());
        likeText.setOnClickListener(v -> like());
        commentText.setOnClickListener(v -> showComments(true));
        findViewById(R.id.gv_comment_close).setOnClickListener(v -> showComments(false));
        findViewById(R.id.gv_comment_send).setOnClickListener(v -> sendComment());

        videoPlayer = VideoPlayer.create();
        videoPlayer.initPlayer();
        videoPlayer.setLooping(true);
        videoPlayer.setTextureView(textureView);
        videoPlayer.setListener(new VideoPlayer.PlayerListener() {
            @Override
            public void onPrepared2() {
                prepared = true;
                coverImage.setVisibility(View.GONE);
            }
        });
        textureView.setSurfaceTextureListener(this);

        if (TextUtils.isEmpty(videoId)) {
            ToastHelper.showToast(this, "视频不存在");
            finish();
            return;
        }
        loadDetails();
        loadComments();
        if (pullUpComment) {
            showComments(true);
        }
    }

    private Map<String, String> videoParams() {
        Map<String, String> params = RequestParams.authParams(this);
        params.put("video_id", videoId);
        return params;
    }

    private void loadDetails() {
        disposables.add(BraroRiaApi.getInstance().getVideoDetails(videoParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && result.getData() != null) {
                        showDetails(result.getData());
                    } else {
                        ToastHelper.showToast(this, result == null || TextUtils.isEmpty(result.getMsg()) ? "视频不存在" : result.getMsg());
                    }
                }, e -> ToastHelper.showToast(this, "请检查网络")));
    }

    private void showDetails(GVVideoDetailsBean bean) {
        details = bean;
        userText.setText(TextUtils.isEmpty(bean.getVideo_user_nick()) ? "" : "@" + bean.getVideo_user_nick());
        titleText.setText(bean.getTitle());
        showLike();
        commentText.setText("评论 " + bean.getComment_num());
        commentCount.setText(bean.getComment_num() + "条评论");
        ImageLoaderUtils.loadUrl(this, bean.getVideo_cover_img(), coverImage);
        if (!TextUtils.isEmpty(bean.getVideo_url())) {
            videoPlayer.setDataSource(bean.getVideo_url());
            prepareIfReady();
        }
    }

    private void showLike() {
        if (details == null) {
            return;
        }
        boolean liked = TextUtils.equals("1", details.getIs_praise());
        likeText.setText((liked ? "已赞 " : "点赞 ") + details.getLike_num());
    }

    private void prepareIfReady() {
        if (surfaceReady && details != null && !TextUtils.isEmpty(details.getVideo_url()) && !prepared) {
            videoPlayer.prepareAsync();
        }
    }

    private void loadComments() {
        Map<String, String> params = videoParams();
        params.put("page_start", "0");
        params.put("page_max", String.valueOf(PAGE_MAX));
        disposables.add(BraroRiaApi.getInstance().getCommentList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    GVHomeCommentsBean page = result == null ? null : result.getData();
                    comments.clear();
                    if (page != null && page.getList() != null) {
                        comments.addAll(page.getList());
                    }
                    commentAdapter.notifyDataSetChanged();
                    commentEmpty.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
                    if (page != null) {
                        commentCount.setText(page.getCount() + "条评论");
                        commentText.setText("评论 " + page.getCount());
                    }
                }, e -> commentEmpty.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE)));
    }

    private void showComments(boolean show) {
        commentPanel.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private boolean signedIn() {
        SystemUserCache user = SystemUserCache.getSystemUserCache();
        if (user == null || TextUtils.isEmpty(user.token)) {
            ToastHelper.showToast(this, "请先登录");
            return false;
        }
        return true;
    }

    private void like() {
        if (details == null || !signedIn()) {
            return;
        }
        TalkingDataBuilder.onEventWithParam(this, "短视频详情", "点赞");
        boolean liked = TextUtils.equals("1", details.getIs_praise());
        Map<String, String> params = videoParams();
        params.put("flag", liked ? "2" : "1");
        disposables.add(BraroRiaApi.getInstance().likeVideo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (succeeded(result)) {
                        details.setIs_praise(liked ? "0" : "1");
                        details.setLike_num(Math.max(0, details.getLike_num() + (liked ? -1 : 1)));
                        showLike();
                    } else if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                        ToastHelper.showToast(this, result.getMsg());
                    }
                }, e -> ToastHelper.showToast(this, "请检查网络")));
    }

    private void sendComment() {
        String content = commentInput.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            ToastHelper.showToast(this, "请输入评论内容");
            return;
        }
        if (!signedIn()) {
            return;
        }
        Map<String, String> params = videoParams();
        params.put("content", content);
        disposables.add(BraroRiaApi.getInstance().getComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result != null && !TextUtils.isEmpty(result.getMsg())) {
                        ToastHelper.showToast(this, result.getMsg());
                    }
                    if (succeeded(result)) {
                        commentInput.setText("");
                        loadComments();
                    }
                }, e -> ToastHelper.showToast(this, "请检查网络")));
    }

    private static boolean succeeded(GVDataObject result) {
        return result != null && result.getState() != null && result.getState().startsWith("1");
    }

    @Override
    public void onBackPressed() {
        if (commentPanel.getVisibility() == View.VISIBLE) {
            showComments(false);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        videoPlayer.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (prepared) {
            videoPlayer.start();
        }
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        videoPlayer.release();
        super.onDestroy();
    }

    @Override
    public void onSurfaceTextureAvailable(@NonNull SurfaceTexture surface, int width, int height) {
        videoPlayer.setSurfaceTexture(surface);
        surfaceReady = true;
        prepareIfReady();
    }

    @Override
    public void onSurfaceTextureSizeChanged(@NonNull SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(@NonNull SurfaceTexture surface) {
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(@NonNull SurfaceTexture surface) {
    }
}
