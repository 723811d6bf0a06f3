/*
 * Runs a full-screen, vertically paged short-video feed that loads pages of videos through a
 * presenter, shows one item at a time in a snapped RecyclerView, plays the snapped item and
 * reports how long each video was watched. onCreateView builds the presenter, load service and
 * list in that order, and the list then asks for the first page. The presenter answers through
 * showVideoList, which fills the adapter and, after a short timer, calls checkWifiAndPlay and then
 * playCurrentVideo. currentPosition, lastPlayedId, playStartTime, snapView and currentHolder are
 * shared by playback, pausing, resuming and the 100 ms progress loop driven by handler2. EventBus
 * subscribers pass like, comment, follow, reward and removal events on to the adapter.
 */
package forum.gamevideo.home;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.dialog.RealAuthenticationNewDialog;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.forum.find.concerns.ui.adapter.VideoNewDetailsAdapter;
import com.torvenix.forum.find.search.ui.activity.SearchActivity;
import com.torvenix.forum.user.ui.activity.ForumUserActivity;
import com.torvenix.braroria.bean.GVUserBehaviour;
import com.torvenix.braroria.bean.BraroRiaHomeBean;
import com.torvenix.braroria.event.GVGzEvent;
import com.torvenix.braroria.event.InterestRefreshEvent;
import com.torvenix.braroria.event.RefreshCommentEvent;
import com.torvenix.braroria.event.RefreshShangEvent;
import com.torvenix.braroria.event.RefreshStarEvent;
import com.torvenix.braroria.event.RefreshVidStarEvent;
import com.torvenix.braroria.event.ReportEvent;
import com.torvenix.braroria.mvp.view.activity.GVShangActivity;
import com.torvenix.braroria.weiget.InterceptingFrameLayout;
import com.torvenix.braroria.weiget.dialog.WifiCheckDialog;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.core.common.base.util.ConnectivityUtils;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.download.okhttp.NetworkUtils;
import app.ui.util.BaseObserver;
import app.ui.util.LoadViewHelper;
import app.ui.util.ScreenUtils;
import app.ui.base.EventFragment;
import com.torvenix.framework.utils.AppIdValidator;
import app.core.forum.gamevideo.home.presenter.VideoHomeContract;
import app.core.forum.gamevideo.home.presenter.VideoHomePresenter;
import app.core.gamevideo.player.BasePlayStateListener;
import app.braroria.fragment.BraroRiaFragment;

import java.util.ArrayList;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.lang.ref.WeakReference;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 视频首页
 */
public class VideoHomeFragment extends EventFragment
        implements VideoHomeContract.View, OnItemChildClickListener {

    /**
     * List handed to the adapter at construction; playCurrentVideo and the right-swipe handler
     * index it by adapter position.
     */
    public List<BraroRiaHomeBean> videoList = new ArrayList<>();
    public SmartRefreshLayout refreshLayout;
    public InterceptingFrameLayout container;
    public VideoHomeContract.Presenter presenter;
    public VideoNewDetailsAdapter adapter;
    public Formatter timeFormatter;
    public StringBuilder timeBuilder;

    /**
     * Offset sent with each list request: 0 asks for the first page, which replaces the data, and
     * any other value comes from loadMoreVideos as the list size, so the new items are appended.
     */
    public int page = 0;
    /**
     * Read from the fragment arguments in onCreateView and sent with every getVideoList request.
     */
    public String videoId;
    public long lastPosition;

    public WifiCheckDialog wifiCheckDialog;
    /**
     * Static, so the mobile-data approval from the dialog in checkWifiAndPlay is shared by every
     * instance of this fragment in the process; once set to true, later mobile-data plays skip the
     * dialog.
     */
    public static boolean wifiPlayAllowed;
    /**
     * Adapter position of the item last bound for playback; playCurrentVideo compares it with the
     * new position to tell which neighbour was just left.
     */
    public int currentPosition;
    /**
     * Stays 0 until the first play is recorded; playCurrentVideo stops before reporting a play
     * when the new item has this id, so a video is reported once per run of consecutive plays.
     */
    public int lastPlayedId;  //上次播放视频的id
    public LinearLayoutManager layoutManager;
    public PagerSnapHelper snapHelper;
    /**
     * Compared with the snapped view when scrolling stops, so a scroll that settles back on the
     * same page does not start playback again.
     */
    public View snapView;  //当前显示的view
    public VideoNewDetailsAdapter.MyViewHolder currentHolder;
    public RecyclerView recyclerView;
    public LoadService loadService;
    /**
     * Epoch seconds stamped when the player reports state 3; 0 means no viewing is waiting to be
     * reported, and every report resets it to 0, so a viewing is reported at most once.
     */
    public long playStartTime;
    /**
     * Set only by shareEvent from a bean posted on the EventBus.
     */
    public BraroRiaHomeBean sharedVideo;  //分享的视频
    public GVUserBehaviour userBehaviour;
    /**
     * requestVideoList sets this to true; a user scroll or a pull-to-refresh sets it to false, and
     * showVideoList passes its inverse as ignoreCount, so only results from automatic loads play
     * with statistics.
     */
    public boolean autoPlay = true;


    /**
     * The two argument keys written here are the ones onCreateView reads back.
     */
    public static VideoHomeFragment newInstance(String videoId, long lastPosition) {
        VideoHomeFragment fragment = new VideoHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("video_id", videoId);
        bundle.putLong("last_position", lastPosition);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The view lookups below read rootView, so they come after the superclass call.
        super.onCreateView(inflater, container, savedInstanceState);
        if (getArguments() != null) {
            videoId = getArguments().getString("video_id");
            lastPosition = getArguments().getLong("last_position");
        }
        recyclerView = rootView.findViewById(R.id.vf_recycler);
        refreshLayout = rootView.findViewById(R.id.gv_refreshLayout);
        // A zero-height footer with auto load-more disabled means more videos load only when the
        // user drags up past the end and the load-more listener fires.
        refreshLayout.setFooterHeight(0.0f);
        refreshLayout.setEnableAutoLoadMore(false);
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) refreshlayout -> {
            loadMoreVideos();
        });
        // reloadFirstPage sets autoPlay to true through requestVideoList; resetting it to false
        // afterwards makes the refreshed page play without duration or play reports.
        refreshLayout.setOnRefreshListener((OnRefreshListener) refreshlayout -> {
            reloadFirstPage();
            autoPlay = false;
        });
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout,
                                                RefreshState oldState,
                                                RefreshState newState) {
                // 根据刷新状态通知父Fragment
                if (newState.isOpening && newState.isHeader
                        && getParentFragment() instanceof BraroRiaFragment) {
                    ((BraroRiaFragment) getParentFragment()).hideContentLayout();
                }
                if (!newState.isOpening && !newState.isHeader && !newState.isReleaseToOpening
                        && getParentFragment() instanceof BraroRiaFragment) {
                    ((BraroRiaFragment) getParentFragment()).showContentLayout();
                }
            }

            @Override
            public void onHeaderMoving(RefreshHeader refreshHeader, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader refreshHeader, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader refreshHeader, boolean success) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader refreshHeader, int headerHeight, int extendHeight) {

            }

            @Override
            public void onFooterMoving(RefreshFooter refreshFooter, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterReleased(RefreshFooter refreshFooter, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter refreshFooter, boolean success) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter refreshFooter, int footerHeight, int extendHeight) {

            }
        });
        // Built before initRecyclerView, because the adapter receives the presenter and
        // reloadFirstPage calls presenter.getVideoList.
        presenter = new VideoHomePresenter(getContext(), this);
        initContainer(rootView);
        // Registered before the first request, so showVideoList can switch this load service
        // between success, timeout and error views.
        initLoadService();
        initRecyclerView();
        // The loading overlay stays until showVideoList calls showSuccess or shows the timeout or
        // error view.
        LoadViewHelper.showLoadingState(loadService, 0.8F,
                Color.parseColor("#000000"));
        //获取当前设备屏幕的宽、高
        Display display = getHostActivity().getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        return rootView;
    }

    @Override
    public ViewGroup.LayoutParams getStatusBarLayoutParams() {
        // A placeholder as tall as the host activity's status bar.
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ScreenUtils.getStatusBarHeight(getHostActivity()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.gv_video_fragment;
    }

    private void initContainer(View view) {
        container = view.findViewById(R.id.fl_container_video_fragment);
        // A left swipe on the container opens search; a right swipe opens the user page of the
        // video now snapped into view.
        container.setOnLeftMoveListener(
                () -> startActivity(new Intent(getHostActivity(), SearchActivity.class)));
        container.setOnRightMoveListener(() -> {
            View currentView = snapHelper.findSnapView(layoutManager);
            // findSnapView can return null and getPosition can return a negative value while the
            // list is empty or changing, so both cases end the swipe without navigating.
            if (currentView == null) return;
            int currentPosition = layoutManager.getPosition(currentView);
            if (currentPosition < 0) return;
            BraroRiaHomeBean videoHomeBean = videoList.get(currentPosition);
            Intent intent = new Intent(getHostActivity(), ForumUserActivity.class);
            // The extras carry the uploader's id and the item's position to the user page.
            intent.putExtra("byUserId", videoHomeBean.getVideo_user_id());
            intent.putExtra("position", currentPosition);
            intent.putExtra("jump_source", 300);
            startActivity(intent);
        });
    }

    private void initRecyclerView() {
        // The Formatter appends into timeBuilder, and formatTime clears the builder before each
        // call, so each label holds one time only.
        timeBuilder = new StringBuilder();
        timeFormatter = new Formatter(timeBuilder, Locale.getDefault());
        // The snap helper makes a fling settle on one whole item; findSnapView on it decides which
        // item counts as current everywhere in this class.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        layoutManager = new LinearLayoutManager(getHostActivity());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new VideoNewDetailsAdapter(getHostActivity(), videoList, this,
                presenter, new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // updateProgressUi moves the bar with fromUser false, so only drags by the user
                // rewrite the time label here.
                if (!fromUser) return;
                long duration = 0;
                if (currentHolder != null && currentHolder.videoView != null) {
                    duration = currentHolder.videoView.getDuration();
                    // Maps the bar to milliseconds: with a duration of 200000 ms, progress 250 and
                    // max 1000, the label shows 50000 ms as "00:50". The duration is a long, so
                    // the product does not overflow int.
                    long newPosition = currentHolder.seekBar == null ? 0 :
                            (duration * progress) / currentHolder.seekBar.getMax();
                    if (currentHolder.currentTimeView != null)
                        currentHolder.currentTimeView.setText((formatTime((int) newPosition)));
                }
                // Each step of a user drag may schedule one delayed speed check.
                scheduleNetworkCheck();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stops the 100 ms progress loop while dragging, so updateProgressUi does not pull
                // the thumb back to the playing position.
                handler2.removeMessages(PROGRESS_MESSAGE);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (currentHolder != null && currentHolder.videoView != null) {
                    long duration = currentHolder.videoView.getDuration();
                    long newPosition = currentHolder.seekBar == null ? 0 :
                            (duration * seekBar.getProgress()) / currentHolder.seekBar.getMax();
                    // Seeks with the same progress-to-milliseconds mapping as the label, then
                    // restarts the progress loop.
                    currentHolder.videoView.seekTo(newPosition);
                    handler2.sendEmptyMessage(PROGRESS_MESSAGE);
                }
            }
        });
        // Registers the reward button so taps on it reach onItemChildClick.
        adapter.addChildClickViewIds(new int[]{R.id.gv_video_detail_shang});
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Once scrolling stops on a different item than the one last played, that item
                // plays with duration and play reporting enabled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View viewIdle = snapHelper.findSnapView(layoutManager);
                    if (viewIdle != snapView) {
                        autoPlay = false;
                        checkWifiAndPlay(false);

                    }
                }
            }
        });
        // Runs after the adapter is set, because reloadFirstPage calls adapter.getLoadMoreModule.
        reloadFirstPage();
        adapter.setOnItemChildClickListener(this);
    }

    public double dragRatio;
    public int networkSpeed;
    public long lastSpeedSample = 0;
    /**
     * Counts slow speed checks; the second one shows the warning.
     */
    public int slowNetworkCount = 0;
    /**
     * Once true, scheduleNetworkCheck returns at once for the rest of this fragment's life.
     */
    public boolean slowNetworkWarned = false;

    /**
     * Uses the number of items already loaded as the next offset: with 20 items loaded, the
     * request is sent with page 20.
     */
    private void loadMoreVideos() {
        if (videoList != null) {
            page = videoList.size();
            requestVideoList();
        }
    }

    /**
     * 播放当前视频
     */
    private void playCurrentVideo(boolean ignoreCount) {
        //通过ScrollHelper找出当前可见的
        View view = snapHelper.findSnapView(layoutManager);
        // findSnapView returns null when no child is attached, and getPosition can be negative
        // while the adapter is changing; either way nothing is played.
        if (view == null) return;
        //获取当前视频索引
        int currentPosition = layoutManager.getPosition(view);
        if (currentPosition < 0) return;

        // With no network, the players registered under the "forum" tag are released and nothing
        // starts.
        if (ConnectivityUtils.isNoNetwork(getHostActivity())) {
            //释放播放器
            VideoViewManager.instance().releaseByTag("forum");
            return;
        }

        // When ignoreCount is true, duration reporting, play reporting and the lastPlayedId update
        // are skipped, and the item is bound and started directly.
        if(!ignoreCount) {
            //滑动播放之前 统计最后一个视频
            //最后播放位置大于零 并且切换视频才执行
            if (playStartTime > 0 && this.currentPosition == currentPosition) {
                // The same slot is played again. The viewing stays pending while the same video is
                // there; if another video moved into the slot, it belongs to the one last started.
                if (lastPlayedId != videoList.get(currentPosition).getId()) {
                    // Elapsed whole seconds since playback started: started at 1000 s and now at
                    // 1012 s gives 12. Viewings under one second give 0, are not reported, and
                    // leave playStartTime pending.
                    long playTime = ((System.currentTimeMillis() / 1000) - playStartTime);
                    if (playTime > 0) {
                        playStartTime = 0;
                        presenter.reportPlayDuration(lastPlayedId, playTime);
                    }
                }
            } else if (playStartTime > 0) {
                // The slot changed, so the video just left is taken to be the neighbour on the
                // side the user came from: moving from 4 to 5 credits item 4, and moving from 5 to
                // 4 credits item 5.
                int lastPositionTemp;
                BraroRiaHomeBean videoHomeBean;
                if (this.currentPosition < currentPosition) {
                    lastPositionTemp = currentPosition - 1;
                    videoHomeBean = adapter.getData().get(lastPositionTemp);
                } else {
                    lastPositionTemp = currentPosition + 1;
                    // When the neighbour past a backward move lies beyond the data, the method
                    // returns here, before any play report or playback.
                    if (lastPositionTemp >= adapter.getData().size()) return;
                    videoHomeBean = adapter.getData().get(lastPositionTemp);
                }
                long playTime = ((System.currentTimeMillis() / 1000) - playStartTime);
                if (playTime > 0) {
                    playStartTime = 0;
                    //赋值播放时长
                    adapter.setPlayDuration(lastPositionTemp,playTime);
                    //上报视频播放时长
                    presenter.reportPlayDuration(videoHomeBean.getId(), playTime);
                }
            }

            //如果此次播放ID=上次播放ID
            if (lastPlayedId == videoList.get(currentPosition).getId()) return;
            // Reached only when the new item's id differs from lastPlayedId; it sends the item's
            // app id and video id.
            presenter.reportVideoPlay(videoList.get(currentPosition).getApp_id(), videoList.get(currentPosition).getId());
            //记录播放ID,
            lastPlayedId = videoList.get(currentPosition).getId();
        }
        // These fields feed getCurrentPosition, pauseVideo, resumeVideo and the progress loop, so
        // they are set before the holder is used.
        this.currentPosition = currentPosition;
        this.snapView = view;
        currentHolder = (VideoNewDetailsAdapter.MyViewHolder) recyclerView.getChildViewHolder(view);
        // Stops if no view holder is found for the snapped view, so the holder's views below are
        // not read.
        if (currentHolder == null) {
            return;
        }

        //切换时 检查是否关注
        BraroRiaHomeBean videoHomeBean = videoList.get(currentPosition);
        // The adapter's two maps are keyed by uploader id: followed users get a hidden follow
        // button with the followed icon, and unfollowed users get a visible button with the follow
        // icon. Users in neither map keep what the holder already shows.
        if (adapter.followedUsers.keySet().contains(videoHomeBean.getVideo_user_id())) {
            //切换到新holder时,高亮关注内容是否显示
            currentHolder.followView.setVisibility(View.GONE);
            currentHolder.followView.setImageResource(R.drawable.braroria_home_gz_ed);
        } else {
            if(adapter.unfollowedUsers.keySet().contains(videoHomeBean.getVideo_user_id())){
                currentHolder.followView.setVisibility(View.VISIBLE);
                currentHolder.followView.setImageResource(R.drawable.braroria_home_gz);
            }
        }

        if (videoList != null && videoList.get(currentPosition) != null) {
            // Adding the player under the "forum" tag is what lets releaseByTag in onDestroy and
            // in the offline branch release it.
            VideoViewManager.instance().add(currentHolder.videoView, "forum");
            currentHolder.videoView.setUrl(videoList.get(currentPosition).getVideo_url());
            // The listener receives the holder's cover, start and loading views, and its state-3
            // callback stamps playStartTime.
            currentHolder.videoView.setOnStateChangeListener(new PlayStateListener(currentHolder.coverView,
                    currentHolder.startView, currentHolder.loadingView));
            currentHolder.videoView.start();
        }
    }

    /**
     * A check is scheduled only when networkSpeed equals lastSpeedSample and is not 0. After 2.5
     * seconds, a speed still at most one above the sample, not 0 and under 96 counts as slow. For
     * example, two drags that each find a speed of 50 with a sample of 50 reach a count of 2 and
     * show the toast.
     */
    private void scheduleNetworkCheck() {
        // 如果已经提示过了，不再重复检测
        if (slowNetworkWarned) return;

        if (networkSpeed == lastSpeedSample && networkSpeed != 0) {
            // 网速没有变化时，2.5秒后再次检查
            if (recyclerView != null) {
                recyclerView.postDelayed(() -> {
                    // 如果2.5秒后网速仍然低于96，开始计数
                    if (networkSpeed <= lastSpeedSample + 1 &&
                            networkSpeed != 0 && networkSpeed < 96) {
                        // 防止空指针
                        if (getHostActivity() != null) {
                            // The pre-increment makes the toast fire exactly when the count
                            // reaches 2.
                            if (++slowNetworkCount == 2 && !slowNetworkWarned) {
                                slowNetworkWarned = true;
                                ToastHelper.showToast(getHostActivity(),
                                        "您当前的网络环境不佳,视频播放会有卡顿,建议更换网络环境");
                            }
                        }
                    }
                }, 2500);
            }
        }
    }

    private void initLoadService() {
        // The retry callback of the error and timeout views shows the loading overlay again and
        // requests the first page.
        loadService = LoadSir.getDefault().register(refreshLayout, (v) -> {
            LoadViewHelper.showLoadingState(loadService, 0.8F, Color.parseColor("#000000"));
            reloadFirstPage();
        });
    }

    /**
     * Resets the offset so showVideoList replaces the data, and turns off the adapter's load-more
     * module before requesting.
     */
    private void reloadFirstPage() {
        page = 0;
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        requestVideoList();
    }

    public void showToast(String info) {
        ToastHelper.showToast(activity, info);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    public VideoView getCurrentVideoView() {
        return currentHolder == null ? null : currentHolder.getViewOrNull(R.id.gv_video_dk_player);
    }

    /**
     * Returns 0 when there is no adapter or no data; otherwise it returns the id of the item at
     * currentPosition.
     */
    public int getCurrentVideoId() {
        if (adapter == null || adapter.getData().size() == 0) {
            return 0;
        }
        return adapter.getData().get(currentPosition).getId();
    }

    /**
     * Every request marks the next result for playback with statistics, unless the caller clears
     * autoPlay afterwards, as the refresh listener does.
     */
    public void requestVideoList() {
        autoPlay = true;
        presenter.getVideoList(page, videoId);
    }

    /**
     * Pauses the bound player, then, if a viewing is pending, reports the seconds watched for the
     * snapped item and clears playStartTime. The null checks let it run from onPause even if the
     * view was never built.
     */
    public void pauseVideo() {
        // 暂停播放
        if (currentHolder != null && currentHolder.videoView != null) {
            currentHolder.videoView.pause();
        }

        if (null == snapHelper) {
            return;
        }

        View view = snapHelper.findSnapView(layoutManager);
        if (view == null) {
            return;
        }
        if (null == layoutManager || null == adapter || null == presenter) {
            return;
        }
        int currentPosition = layoutManager.getPosition(view);
        // The position must lie inside the data and playStartTime must be set; otherwise nothing
        // is reported.
        if (currentPosition >= 0 && currentPosition < adapter.getData().size() && playStartTime > 0) {
            BraroRiaHomeBean videoHomeBean =
                    adapter.getData().get(currentPosition);
            long playTime = ((System.currentTimeMillis() / 1000) - playStartTime);
            if (playTime > 0) {
                playStartTime = 0;
                if (null != videoHomeBean) {
                    presenter.reportPlayDuration(videoHomeBean.getId(), playTime);
                }
            }
        }
    }

    /**
     * Runs every 100 ms from the handler loop while playing and mirrors the player's position,
     * buffer and duration onto the bound holder.
     */
    public void updateProgressUi() {
        if (currentHolder != null && currentHolder.videoView != null) {
            int position = (int) currentHolder.videoView.getCurrentPosition();
            int duration = (int) currentHolder.videoView.getDuration();
            //更新进度
            SeekBar seekBar = currentHolder.seekBar;
            if (seekBar != null) {
                if (duration > 0) {
                    // Scales the position to the bar: 30000 ms of 120000 ms with a max of 1000
                    // gives 250. Durations of 0 or less leave the bar as it is.
                    int progress = (int) (position * 1.0f / duration * seekBar.getMax());
                    seekBar.setProgress(progress);
                }
                // The secondary bar is the buffered percentage times 10, for example 40% gives
                // 400, and 95% or more fills it to max.
                int percent = currentHolder.videoView.getBufferedPercentage();
                if (percent >= 95) {
                    seekBar.setSecondaryProgress(seekBar.getMax());
                } else {
                    seekBar.setSecondaryProgress(percent * 10);
                }
            }
            //更新时长
            if (currentHolder.durationView != null) {
                currentHolder.durationView.setText(formatTime(duration));
            }
            //更新进度
            TextView pTime = currentHolder.currentTimeView;
            if (pTime != null) {
                pTime.setText(formatTime(position));
            }
        }
    }

    /**
     * Works on snapView from the last playback and starts a player that has not begun yet rather
     * than resuming it.
     */
    public void resumeVideo() {
        // 恢复播放
        if (recyclerView != null && snapView != null) {
            VideoNewDetailsAdapter.MyViewHolder recoverHolder =
                    (VideoNewDetailsAdapter.MyViewHolder) recyclerView.getChildViewHolder(snapView);
            if (recoverHolder != null && recoverHolder.videoView != null) {
                int currentState = recoverHolder.videoView.getCurrentPlayState();
                // 0: 尚未开始播放
                if (currentState == 0)
                    recoverHolder.videoView.start();
                else
                    recoverHolder.videoView.resume();
            }
        }
    }

    /**
     * 格式化时间 ,若大于一小时显示格式为 1:19:28 小于一小时显示格式为 04:41
     *
     * @param timeMs 时长(毫秒)
     * @return String 时间字符串
     */
    public String formatTime(int timeMs) {
        // Integer division drops milliseconds: 4168000 ms gives 4168 s, that is 1 h, 9 min and 28
        // s, shown as "1:09:28"; 281000 ms gives "04:41".
        int totalSeconds = timeMs / 1000;
        int seconds = totalSeconds % 60;
        int minutes = (totalSeconds / 60) % 60;
        int hours = totalSeconds / 3600;
        // The Formatter appends to timeBuilder, so the builder is emptied first and toString
        // captures only this time.
        timeBuilder.setLength(0);
        return hours > 0 ? timeFormatter.format("%d:%02d:%02d", hours, minutes, seconds).toString()
                : timeFormatter.format("%02d:%02d", minutes, seconds).toString();
    }


    /**
     * With no network it does nothing. On Wi-Fi, or on mobile data once approved, it plays at
     * once. Otherwise it shows a confirmation dialog, unless one is already showing. The right
     * button approves for all instances and plays with the same ignoreCount; the left button
     * clears the approval.
     */
    public void checkWifiAndPlay(boolean ignoreCount) {
        if (ConnectivityUtils.isNoNetwork(getHostActivity())) {
            return;
        }
        if (NetworkUtils.isWifiConnected()) {
            playCurrentVideo(ignoreCount);
        } else {
            if (wifiPlayAllowed) {
                playCurrentVideo(ignoreCount);
            } else {
                if (wifiCheckDialog != null && wifiCheckDialog.isShowing())
                    return;
                wifiCheckDialog = new WifiCheckDialog(getContext(), new WifiCheckDialog.Callback() {
                    @Override
                    public void leftClick() {
                        wifiPlayAllowed = false;
                    }

                    @Override
                    public void rightClick() {
                        TalkingDataBuilder.onEventWithParam(activity,
                                "短视频页面", "播放视频");
                        wifiPlayAllowed = true;
                        playCurrentVideo(ignoreCount);
                    }
                });
                wifiCheckDialog.show();
            }
        }
    }

    /**
     * Lets the base listener handle the cover, start and loading views, then drives the progress
     * loop and the playing start time from the player's state codes.
     */
    public class PlayStateListener extends BasePlayStateListener {
        public PlayStateListener(ImageView imgCover, ImageView imgStart, ProgressBar loading) {
            super(imgCover, imgStart, loading);
        }

        @Override
        public void onPlayStateChanged(int playState) {
            super.onPlayStateChanged(playState);
            switch (playState) {
                // Each entry into state 3, including after a resume, restamps playStartTime, so
                // the next duration report counts from that moment.
                case 3:
                    //更新进度
                    handler2.sendEmptyMessage(PROGRESS_MESSAGE);
                    playStartTime = System.currentTimeMillis() / 1000;
                    break;
                // State 5 stops the progress loop; playStartTime is left for the next report.
                case 5:
                    handler2.removeMessages(PROGRESS_MESSAGE);
                    break;
                default:
                    break;
            }
        }

    }

    //关注事件
    @Subscribe
    public void gzEvent(GVGzEvent event) {
        // Passes the follow event and the current position to the adapter.
        adapter.updateFollowState(event, currentPosition);
    }

    @Subscribe
    public void interestRefresh(InterestRefreshEvent event) {
        // After the removal, a new list request is sent when the removed position is now the last
        // index: with 10 items, removing position 8 leaves 9 and 9 − 8 = 1. Any other position,
        // for example the old last item 9, plays whatever is now snapped.
        adapter.removeVideo(event.getPosition());
        adapter.notifyVideoRemoved(event.getPosition());
        if (adapter.getData().size() - event.getPosition() == 1) {
            requestVideoList();
        } else {
            checkWifiAndPlay(false);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The strings put into the intent by onItemChildClick come back in data and are copied
        // unchanged into the reward screen's intent; with null data, the screen opens without
        // extras, sliding in from the bottom.
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return with request code
        // 3006 opens GVShangActivity.
        if (requestCode == 3006 && resultCode == Activity.RESULT_OK) {
            TalkingDataBuilder.onEventWithParam(getContext(),
                    "短视频页面", "打赏");
            Intent intent = new Intent(getContext(), GVShangActivity.class);
            if (data != null) {
                intent.putExtra("video_id", data.getStringExtra("video_id"));
                intent.putExtra("head_fragme_url",
                        data.getStringExtra("head_fragme_url"));
                intent.putExtra("user_nick", data.getStringExtra("user_nick"));
                intent.putExtra("head_url", data.getStringExtra("head_url"));
                intent.putExtra("video_user_id", data.getStringExtra("video_user_id"));
                intent.putExtra("position", data.getStringExtra("position"));
                intent.putExtra("shangType", data.getStringExtra("shangType"));
            }
            startActivity(intent);
            if (activity != null)
                activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the fragment's whole life; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the progress loop and releases players tagged "forum" before unregistering from
        // the EventBus.
        handler2.removeMessages(PROGRESS_MESSAGE);
        VideoViewManager.instance().releaseByTag("forum");
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing also reports any pending watch time.
        pauseVideo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Continues the player bound at snapView, if any.
        resumeVideo();
    }

    //点赞事件
    @Subscribe
    public void rStarEvent(RefreshStarEvent event) {
        // Like the other subscribers below, hands the event to the adapter unchanged.
        adapter.refreshStar(event);
    }

    @Subscribe
    public void rceEvent(RefreshCommentEvent event) {
        adapter.refreshComment(event);
    }

    @Subscribe
    public void reportEvent(ReportEvent event) {
        adapter.refreshReport(event);
    }

    @Subscribe
    public void rseEvent(RefreshShangEvent event) {
        adapter.refreshShang(event);
    }

    @Subscribe
    public void rvsEvent(RefreshVidStarEvent event) {
        adapter.refreshVideoStar(event);
    }

    @Subscribe
    public void shareEvent(BraroRiaHomeBean videoHomeBean) {
        // Subscribes to beans of this type posted on the EventBus and only stores the latest one.
        this.sharedVideo = videoHomeBean;
    }


    /**
     * The message code for the progress loop; it is removed when dragging starts, when the state
     * changes to 5 and in onDestroy.
     */
    public static final int PROGRESS_MESSAGE = 1002;
    /**
     * Handler's no-argument constructor binds to the looper of the thread that creates the
     * fragment.
     */
    public final PlayHandler handler2 = new PlayHandler(this);

    /**
     * Holds the fragment weakly, so queued messages do not keep it reachable. Each progress
     * message refreshes the UI and posts itself again 100 ms later, which keeps the loop going
     * until the message is removed.
     */
    public static class PlayHandler extends Handler {
        public final WeakReference<VideoHomeFragment> activityRef;

        public PlayHandler(VideoHomeFragment imageHolder) {
            activityRef = new WeakReference<>(imageHolder);
        }

        @Override
        public void handleMessage(Message msg) {
            final VideoHomeFragment activity = activityRef.get();
            if (activity != null) {
                if (msg.what == PROGRESS_MESSAGE) { //更新界面
                    activity.updateProgressUi();
                    activity.handler2.sendEmptyMessageDelayed(PROGRESS_MESSAGE, 100);
                }
            }
        }
    }

    @Override
    public int onMessageEvent(Object event) {
        // Every event that reaches this method is cast to AppInfo. A valid app id always refreshes
        // that app's state in the adapter; any other id refreshes only when the state is -1. The
        // event then goes on to the superclass.
        AppInfo appInfo = (AppInfo) event;
        if (AppIdValidator.isValid(appInfo.getAppid())) {
            adapter.refreshAppState(appInfo.getAppid());
        } else {
            if (appInfo.getState() == -1) {
                adapter.refreshAppState(appInfo.getAppid());
            }
        }
        return super.onMessageEvent(event);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // With a network, a tap on the reward button starts the real-name check screen for result
        // 3006, passing the video's id, uploader details and position as strings. The head frame
        // URL is an empty string when the video has no frame.
        if (view.getId() == R.id.gv_video_detail_shang) {
            //判断是否需要实名认证
            if (ConnectivityUtils.isNoNetwork(getHostActivity())) {
                return;
            }

            BraroRiaHomeBean currentVideo = this.adapter.getData().get(position);
            Intent intent = new Intent(getHostActivity(), RealAuthenticationNewDialog.class);
            intent.putExtra("moduleCode", "reward_real_name_type");
            intent.putExtra("video_id", String.valueOf(currentVideo.getId()));
            intent.putExtra("head_fragme_url", String.valueOf(currentVideo.getHead_frame() != null ?
                    currentVideo.getHead_frame().getUrl() : ""));
            intent.putExtra("user_nick", String.valueOf(currentVideo.getVideo_user_nick()));
            intent.putExtra("head_url", String.valueOf(currentVideo.getVideo_head_url()));
            intent.putExtra("video_user_id",
                    String.valueOf(currentVideo.getVideo_user_id()));
            intent.putExtra("position", String.valueOf(position));
            intent.putExtra("shangType", "videoHome");
            startActivityForResult(intent,
                    3006);
        }
    }

    /**
     * Ends both refresh and load-more; the refresh is marked failed when the network is down, so
     * the header reflects the outcome.
     */
    @Override
    public void showVideoList(List<BraroRiaHomeBean> videoList) {
        if (NetworkUtils.isNetworkAvailable()) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishRefresh(false);
        }
        refreshLayout.finishLoadMore();

        // Created once with an empty list and handed to the adapter on every successful page.
        if (userBehaviour == null) {
            userBehaviour = new GVUserBehaviour();
        }
        if (userBehaviour.getList() == null) {
            userBehaviour.setList(new ArrayList<>());
        }
        // A null result while offline shows a toast if items are already on screen, and the
        // timeout view otherwise. A null result while online shows the error view only when the
        // list is empty.
        if (videoList == null && !NetworkUtils.isNetworkAvailable()) {

            if (adapter.getData().size() > 0) {
                ToastHelper.INSTANCE.showNetworkErrorToast(activity,
                        getString(R.string.network_err));
            } else {
                LoadViewHelper.showTimeout(loadService, "", R.drawable.gv_timeout_img, 0.8F, Color.parseColor("#000000"));
            }
            return;
        } else if (videoList == null) {
            if (adapter.getData().size() <= 0) {
                LoadViewHelper.showNetError(loadService, "", R.drawable.gv_load_failure,
                        0.8F, Color.parseColor("#000000"));
            }
            return;
        }
        // Page 0 replaces the adapter data; any other page appends to it.
        if (page == 0) {
            adapter.setUserBehaviour(userBehaviour);
            adapter.getData().clear();
            adapter.addData(videoList);
        } else {
            adapter.setUserBehaviour(userBehaviour);
            adapter.addData(videoList);
        }
        loadService.showSuccess();
        // Waits 200 ms and then plays on the main thread, so the new items can be laid out first;
        // if no snapped view exists yet, playCurrentVideo just returns.
        Observable.timer(200, TimeUnit.MILLISECONDS).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new BaseObserver<Long>() {
                @Override
                public void onNext(Long o) {
                    // With autoPlay false, which a scroll or pull-to-refresh sets, the play skips
                    // duration and play reporting.
                    checkWifiAndPlay(autoPlay ? false : true);
                }
            });
    }
}
