/*
 * Hosts two child fragments in R.id.video_fragment, the recommend feed (VideoHomeFragment) and the
 * follow feed (FollowVideoFragment), and switches between them with two title tabs by hiding and
 * showing rather than replacing. The title bar's search, share and publish icons use throttled
 * click streams that start activities or act on the recommend fragment. The public methods let the
 * host forward playback, refresh and event calls to the child fragments. BaseFragment calls
 * bindViews before initData, so every view field is set before initData styles the tabs, adds the
 * first fragment and wires the listeners.
 */
package app.braroria.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.torvenix.pellanix.basecommons.bean.GameIntentMainBus;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.braroria.mvp.view.activity.GVSearchActivity;
import com.torvenix.braroria.mvp.view.activity.GVWebViewActivity;
import com.torvenix.braroria.mvp.view.activity.VideoReleaseActivity;

import app.dialog.DialogHelper;
import app.download.okhttp.CacheManager;
import app.download.okhttp.UserInfoCache;
import app.braroria.ui.base.BaseFragment;
import app.ui.util.ScreenUtils;
import app.util.TalkingDataBuilder;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import com.jakewharton.rxbinding2.view.RxView;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

public class BraroRiaFragment extends BaseFragment {
    /**
     * Recommend feed fragment. It is created in initData and is null until then, which is why the
     * public playback methods check it first.
     */
    public VideoHomeFragment videoPresenter;
    public FollowVideoFragment sidebarPresenter;
    /**
     * 标识是否选中关注
     */
    public boolean followSelected;
    public TextView recommendTab;
    public TextView followTab;
    public ImageView searchIcon;
    public ImageView addIcon;
    public ImageView shareIcon;
    public LinearLayout contentLayout;
    public RelativeLayout titleLayout;
    /**
     * Child fragment now shown in R.id.video_fragment. It is null until the first switchFragment
     * call, which therefore adds a fragment without hiding anything.
     */
    public Fragment currentFragment;

    @Override
    public int getLayoutId() {
        return R.layout.gv_activity_main;
    }

    @Override
    public boolean shouldAttachToRoot() {
        return false;
    }

    @Override
    public void initData() {
        // Top padding equal to the status bar height places the title row below the status bar.
        titleLayout.setPadding(0, ScreenUtils.getStatusBarHeight(getActivity()),0,0);
        videoPresenter = new VideoHomeFragment();
        sidebarPresenter = new FollowVideoFragment();
        // Starts on the recommend tab: followSelected is false, recommend is styled as selected,
        // and its fragment is added first so that later switches have a currentFragment to hide.
        followSelected = false;
        applyTabStyle(recommendTab, followTab);
        switchFragment(videoPresenter);
        // Listeners are bound last, after both child fragments exist, because the click handlers
        // dereference them.
        bindClickListeners();
    }

    @Override
    public void bindViews() {
        // Runs from BaseFragment.onViewCreated, before initData, so every view field is assigned
        // by the time initData uses it.
        recommendTab = findView(R.id.recommend);
        followTab = findView(R.id.tv_follow);
        searchIcon = findView(R.id.gv_video_search);
        addIcon = findView(R.id.gv_video_add);
        shareIcon = findView(R.id.gv_video_share);
        contentLayout = findView(R.id.layout);
        titleLayout = findView(R.id.title_layout);
    }

    /**
     * CheckResult is suppressed because the Disposables returned by the three subscribe calls are
     * not kept.
     */
    @SuppressLint("CheckResult")
    private void bindClickListeners() {
        recommendTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果当前选中了推荐tab
                if (!followSelected) {
                    return;
                }
                //更改选中状态
                followSelected = false;
                //展示分享图标
                shareIcon.setVisibility(View.VISIBLE);
                //更改文字风格
                applyTabStyle(recommendTab,followTab);
                //切换到推荐的fragment
                switchFragment(videoPresenter);
            }
        });
        followTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //如果当前选中了我的关注的tab
                if (followSelected) {
                    return;
                }
                //更改选中状态
                followSelected = true;
                //隐藏分享图标
                shareIcon.setVisibility(View.GONE);
                //更改文字风格
                applyTabStyle(followTab,recommendTab);
                //切换到我的关注的fragment
                switchFragment(sidebarPresenter);
                // Runs after the switch and passes the recommend fragment's current position to
                // the follow fragment. The recommend fragment is only hidden, so its position can
                // still be read.
                sidebarPresenter.setPosition(videoPresenter.getCurrentPosition());
            }
        });

        //搜索功能
        RxView.clicks(searchIcon)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        // throttleFirst of two seconds lets the first click through and drops
                        // later clicks within that window. For example, taps at 0 s and 1.5 s open
                        // search once.
                        TalkingDataBuilder.onEventWithParam(getContext(),"短视频页面","搜索");
                        Intent intent = new Intent(getActivity(), GVSearchActivity.class);
                        // Both extras are built with String.valueOf from the recommend fragment,
                        // even when the follow tab is selected.
                        intent.putExtra("gvPosition",String.valueOf(videoPresenter.getCurrentPosition()));
                        intent.putExtra("videoId",String.valueOf(videoPresenter.getCurrentVideoId()));
                        startActivity(intent);
                    }
                });

        //分享当前推荐的视频
        RxView.clicks(shareIcon)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        TalkingDataBuilder.onEventWithParam(getContext(),"短视频页面","分享");
                        // Share always targets the recommend fragment. The follow tab handler
                        // hides the icon and the recommend tab handler shows it again.
                        videoPresenter.shareCurrentVideo();
                    }
                });

        //发布视频
        RxView.clicks(addIcon)
                .throttleFirst(2L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(@NonNull Object o) throws Exception {
                        TalkingDataBuilder.onEventWithParam(getActivity(), "短视频页面", "发布");
                        // There are three outcomes. An empty phone number in the cached user shows
                        // a binding dialog. Otherwise, a non-empty cache string stored under
                        // "is_exam" plus the user id opens VideoReleaseActivity. Otherwise
                        // GVWebViewActivity opens.
                        if (TextUtils.isEmpty(UserInfoCache.loadUserCache().tel)) {
                            DialogHelper.showWarmDialog(
                                    getContext(),
                                    "发布游戏短视频必须先绑定手机号。",
                                    "取消",
                                    "立即绑定",
                                    (dialog, which) -> {
                                        // Only a which value of 3 posts GameIntentMainBus(1) on
                                        // the default EventBus; any other value does nothing in
                                        // this callback.
                                        if (which == 3) {
                                            EventBus.getDefault().post(new GameIntentMainBus(1));
                                        }
                                    })
                                    .show();

                        } else if (!TextUtils.isEmpty(CacheManager.getInstance(getActivity()).getString("is_exam" + UserInfoCache.loadUserCache().id))) {
                            startActivity(new Intent(getActivity(), VideoReleaseActivity.class));
                        } else {
                            startActivity(new Intent(getActivity(), GVWebViewActivity.class));
                        }
                    }
                });
    }

    public void hideContentLayout() {
        contentLayout.setVisibility(View.GONE);
    }

    public void hideTitleLayout() {
        titleLayout.setVisibility(View.GONE);
    }

    public void pauseVideo() {
        if (null != videoPresenter) {
            // Delegates to the recommend fragment's loadIfEmpty. Nothing happens before initData
            // has created that fragment.
            videoPresenter.loadIfEmpty();
        }
    }

    public void resumeVideo() {
        if (null != videoPresenter && null != sidebarPresenter) {
            // The recommend fragment's hidden flag picks the target: a visible recommend fragment
            // gets pausePlayer, otherwise the follow fragment gets pausePlayback.
            if (!videoPresenter.hidden) {
                videoPresenter.pausePlayer();
            } else {
                sidebarPresenter.pausePlayback();
            }
        }
    }

    public void releaseVideo() {
        if (null != videoPresenter && null != sidebarPresenter) {
            // Both feeds are refreshed together, and only once initData has created both
            // fragments.
            videoPresenter.requestRefresh();
            sidebarPresenter.reloadList();;
        }
    }

    public void showContentLayout() {
        contentLayout.setVisibility(View.VISIBLE);
    }

    public void showTitleLayout() {
        titleLayout.setVisibility(View.VISIBLE);
    }

    public void playVideo() {
        // Only the recommend fragment is resumed, and only while it is not hidden; a visible
        // follow fragment is left as it is.
        if (null != videoPresenter && !videoPresenter.hidden) {
            videoPresenter.resumePlayback();
        }
    }

    public void onVideoPositionChanged(int scrollY) {
        if(null != videoPresenter){
            // The same scrollY value goes to both fragments independently, each call guarded by
            // its own null check.
            videoPresenter.setTabIndex(scrollY);
        }
        if(null != sidebarPresenter){
            sidebarPresenter.setPlayState(scrollY);
        }
    }

    public void setPlaybackEnabled(boolean value) {
        if (null != videoPresenter) {
            // Calls tryPlayCurrent(false) on the recommend fragment when it exists.
            videoPresenter.tryPlayCurrent(false);
        }
    }

    private void applyTabStyle(TextView selectedTab, TextView unselectedTab) {
        // Both tabs stay white. Selection is shown only by alpha (1.0 against 0.7) and weight
        // (bold against normal).
        selectedTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        selectedTab.setAlpha(1.0f);
        selectedTab.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        unselectedTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        unselectedTab.setAlpha(0.7f);
        unselectedTab.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    public void reportEvent(String eventName, String eventValue) {
        if (null != videoPresenter) {
            // Event reports go through the recommend fragment only.
            videoPresenter.reportPlayEvent(eventName, eventValue);
        }
    }

    private void switchFragment(Fragment toFragment) {
        //判断待跳转的fragment是否是正在展示的fragment
        if (toFragment != currentFragment) {
            //判断此fragment是否已经添加到activity上了
            if (!toFragment.isAdded()) {
                // Only the very first switch has no current fragment to hide.
                if (null == currentFragment) {
                    getChildFragmentManager().beginTransaction().add(R.id.video_fragment, toFragment).commit();
                } else {
                    getChildFragmentManager().beginTransaction().hide(currentFragment).add(R.id.video_fragment, toFragment).commit();
                }
            } else {
                getChildFragmentManager().beginTransaction().hide(currentFragment).show(toFragment).commit();
            }
            //更新显示的fragment
            currentFragment = toFragment;
        }
    }

}
