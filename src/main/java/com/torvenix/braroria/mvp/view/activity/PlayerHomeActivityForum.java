/*
 * Shows another user's short-video page, chosen by the userId extra: a profile header loaded
 * through getUserInfo, with that user's videos in a PlayerIssueFragment below it. The head, frame
 * and nick from a successful load are copied into static fields that other screens can read. The
 * request is tracked in a CompositeDisposable that is cleared in onDestroy.
 */
package com.torvenix.braroria.mvp.view.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.torvenix.braroria.bean.GVUserBean;
import com.torvenix.pellanix.braroria.R;

import java.util.Map;

import app.braroria.fragment.PlayerIssueFragment;
import app.util.ToastHelper;
import braroria.api.BraroRiaApi;
import braroria.player.ImageLoader;
import braroria.player.RequestParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 短视频用户主页（点视频作者头像进入）。extras：userId、position、jump_source。
 * 上方是用户的头像、昵称和获赞、粉丝、关注数（video/user_interface），下方是 TA 发布的视频（PlayerIssueFragment）。
 * 头像、头像框和昵称也留在静态字段里，给从这里打开的打赏页用。
 */
public class PlayerHomeActivityForum extends AppCompatActivity {
    public static String headUrl;
    public static String headFrameUrl;
    public static String userNick;

    public String userId;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gv_activity_player_home);
        userId = getIntent().getStringExtra("userId");
        findViewById(R.id.gv_player_home_back).setOnClickListener(v -> finish());
        // With a null or empty userId there is nothing to load, so the page closes. The back
        // button is wired before this check so that it stays usable.
        if (TextUtils.isEmpty(userId)) {
            ToastHelper.showToast(this, "用户不存在");
            finish();
            return;
        }
        // On recreation the fragment manager restores the videos fragment by itself, and adding it
        // again would stack a second copy.
        if (savedInstanceState == null) {
            PlayerIssueFragment videos = new PlayerIssueFragment();
            Bundle args = new Bundle();
            args.putString("userId", userId);
            videos.setArguments(args);
            getSupportFragmentManager().beginTransaction().add(R.id.gv_player_home_videos, videos).commit();
        }
        // The profile is requested again on every creation, recreation included.
        loadUser();
    }

    private void loadUser() {
        Map<String, String> params = RequestParams.authParams(this);
        params.put("user_id", userId);
        disposables.add(BraroRiaApi.getInstance().getUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // As in MyPlayActivityForum, the header is filled only when state is "1" and
                    // data is present; otherwise a toast is shown.
                    if (result != null && "1".equals(result.getState()) && result.getData() != null) {
                        showUser(result.getData());
                    } else {
                        ToastHelper.showToast(this, result == null ? "加载失败" : result.getMsg());
                    }
                }, e -> ToastHelper.showToast(this, "请检查网络")));
    }

    private void showUser(GVUserBean user) {
        // These static values are overwritten on each load and not cleared, so they describe the
        // last user whose profile was loaded.
        headUrl = user.getHead_url();
        headFrameUrl = user.getHead_frame_url();
        userNick = user.getUser_nick();
        ((TextView) findViewById(R.id.gv_player_home_nick)).setText(user.getUser_nick());
        ((TextView) findViewById(R.id.gv_player_home_counts)).setText(user.getLike_num() + "获赞  "
                + user.getFans_num() + "粉丝  " + user.getFollow_num() + "关注");
        ((TextView) findViewById(R.id.gv_player_home_video_num)).setText("作品 " + user.getVideo_num());
        ImageLoader.loadImageSimple(this, (ImageView) findViewById(R.id.gv_player_home_head), user.getHead_url());
    }

    @Override
    protected void onDestroy() {
        // Disposes the request if it is still pending.
        disposables.clear();
        super.onDestroy();
    }
}
