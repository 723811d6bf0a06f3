/*
 * Shows the signed-in user's own short-video page: a profile header filled from a getUserInfo
 * request, and three tab fragments in one container that are switched by hiding and showing.
 * onCreate first requires a cached login, then builds the tabs, takes over any tab fragments the
 * fragment manager restored, shows one, and starts the profile request. The header's head and
 * frame URLs are copied into static fields that other screens can read. Pending requests are held
 * in a CompositeDisposable that is cleared in onDestroy.
 */
package com.torvenix.braroria.mvp.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.torvenix.braroria.bean.GVUserBean;
import com.torvenix.pellanix.braroria.R;

import java.util.Map;

import app.braroria.fragment.CommentFragment;
import app.braroria.fragment.FavoriteFragment;
import app.braroria.fragment.IssueFragment;
import app.earnings.EarningsActivity;
import app.download.okhttp.SystemUserCache;
import app.download.okhttp.UserInfoCache;
import app.util.ToastHelper;
import braroria.api.BraroRiaApi;
import braroria.player.ImageLoader;
import braroria.player.RequestParams;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * 我的短视频主页（在短视频首页点自己的头像进入）。上方是自己的头像、昵称和获赞、粉丝、关注数（video/user_interface），
 * 下方三个标签：作品（IssueFragment：已发布、审核中、草稿箱）、喜欢（FavoriteFragment，我点赞的视频）、评论（CommentFragment，我的评论）。
 * 右上角「我的收益」打开收益页（EarningsActivity）。头像和头像框留在静态字段里，给从已发布列表打开的打赏页用。
 */
public class MyPlayActivityForum extends AppCompatActivity {
    /**
     * Overwritten on each successful profile load and not reset in onDestroy, so it keeps the last
     * loaded value until the next load.
     */
    public static String headUrl;
    public static String headFrameUrl;

    public String userId;
    public IssueFragment issueFragment;
    public FavoriteFragment favoriteFragment;
    public CommentFragment commentFragment;
    /**
     * The fragment currently visible in the tab container. It is null until the first showTab
     * call, including after the activity is recreated.
     */
    public Fragment shown;
    public final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gv_activity_my_play);
        findViewById(R.id.gv_my_play_back).setOnClickListener(v -> finish());
        findViewById(R.id.gv_my_play_earnings).setOnClickListener(v -> startActivity(new Intent(this, EarningsActivity.class)));
        // With no cached user, the page shows a toast and closes before any fragment or request is
        // created. The return is needed because finish() does not stop onCreate from running on.
        SystemUserCache me = UserInfoCache.loadUserCache();
        if (me == null) {
            ToastHelper.showToast(this, "请先登录");
            finish();
            return;
        }
        userId = String.valueOf(me.id);
        issueFragment = new IssueFragment();
        favoriteFragment = new FavoriteFragment();
        commentFragment = new CommentFragment();
        // Only the comment tab receives the userId argument.
        Bundle args = new Bundle();
        args.putString("userId", userId);
        commentFragment.setArguments(args);
        Fragment current = null;
        // After the activity is recreated, the fragment manager restores the tabs that were added
        // before. This loop swaps the fresh instances for the restored ones so that no tab is
        // added twice, and it remembers the one that was not hidden. Fragments of other types skip
        // the visibility check.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof IssueFragment) issueFragment = (IssueFragment) f;
            else if (f instanceof FavoriteFragment) favoriteFragment = (FavoriteFragment) f;
            else if (f instanceof CommentFragment) commentFragment = (CommentFragment) f;
            else continue;
            if (!f.isHidden()) current = f;
        }
        findViewById(R.id.gv_my_play_tab_issue).setOnClickListener(v -> showTab(issueFragment));
        findViewById(R.id.gv_my_play_tab_favorite).setOnClickListener(v -> showTab(favoriteFragment));
        findViewById(R.id.gv_my_play_tab_comment).setOnClickListener(v -> showTab(commentFragment));
        // On a first start no tab is restored, so the works tab opens.
        showTab(current != null ? current : issueFragment);
        loadUser();
    }

    /** 切换标签：第一次打开时加进来，之后只显示/隐藏 */
    private void showTab(Fragment tab) {
        // Tapping the tab that is already open does nothing.
        if (tab == shown) return;
        androidx.fragment.app.FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (shown != null) transaction.hide(shown);
        // A tab is added on its first showing and only shown after that, so it keeps its views and
        // loaded data between switches.
        if (tab.isAdded()) transaction.show(tab);
        else transaction.add(R.id.gv_my_play_pages, tab);
        transaction.commit();
        shown = tab;
        // Exactly one tab button is marked selected: the one that matches the fragment just shown.
        findViewById(R.id.gv_my_play_tab_issue).setSelected(tab == issueFragment);
        findViewById(R.id.gv_my_play_tab_favorite).setSelected(tab == favoriteFragment);
        findViewById(R.id.gv_my_play_tab_comment).setSelected(tab == commentFragment);
    }

    private void loadUser() {
        Map<String, String> params = RequestParams.authParams(this);
        params.put("user_id", userId);
        disposables.add(BraroRiaApi.getInstance().getUserInfo(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    // The header is filled only when state is "1" and data is present. Any other
                    // result shows the server's message, or "加载失败" when there is no result at all.
                    if (result != null && "1".equals(result.getState()) && result.getData() != null) {
                        showUser(result.getData());
                    } else {
                        ToastHelper.showToast(this, result == null ? "加载失败" : result.getMsg());
                    }
                }, e -> ToastHelper.showToast(this, "请检查网络")));
    }

    private void showUser(GVUserBean user) {
        headUrl = user.getHead_url();
        headFrameUrl = user.getHead_frame_url();
        ((TextView) findViewById(R.id.gv_my_play_nick)).setText(user.getUser_nick());
        ((TextView) findViewById(R.id.gv_my_play_counts)).setText(user.getLike_num() + "获赞  "
                + user.getFans_num() + "粉丝  " + user.getFollow_num() + "关注");
        ImageLoader.loadImageSimple(this, (ImageView) findViewById(R.id.gv_my_play_head), user.getHead_url());
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes an unfinished profile request, so its callback cannot touch the views
        // of a destroyed activity.
        disposables.clear();
        super.onDestroy();
    }
}
