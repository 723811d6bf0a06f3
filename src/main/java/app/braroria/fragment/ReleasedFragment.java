/*
 * Shows a paged, pull-to-refresh list of released videos and plays at most one of them inline at a
 * time. loadData sends the page offset through the presenter, and onReleasedLoaded fills the list
 * shared with the adapter or switches LoadSir to an empty, error or no-network screen. Taps inside
 * an item reach the bind listener with an action code that opens details, full screen, comments or
 * rewards, toggles a like, or toggles playback. Playback goes from startPlayAt, which gates on
 * network type, into playVideoAt, which binds the shared VideoPlayer to the item's TextureView.
 * Scrolling the item out of full view, opening the refresh header or footer, or pausing the
 * fragment stops it, and each stop reports watch time measured from pauseTime.
 */
package app.braroria.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.braroria.bean.GVFollowBean;
import com.torvenix.braroria.bean.GVReleasedBean;
import com.torvenix.braroria.event.ReleaseCommentEvent;
import com.torvenix.braroria.mvp.view.activity.GVCommentActivity;
import com.torvenix.braroria.mvp.view.activity.GVShangActivity;
import com.torvenix.braroria.mvp.view.activity.MyPlayActivityForum;
import com.torvenix.braroria.mvp.view.adapter.GVReleasedRvAdapter;
import com.torvenix.braroria.weiget.dialog.WifiCheckDialog;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.ui.callback.EmptyCallback;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import app.download.okhttp.NetworkUtils;
import app.download.okhttp.UserInfoCache;
import app.braroria.base.BaseBraroRiaAdapter;
import app.braroria.ui.base.BaseFragment;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import braroria.api2.FollowApi;
import braroria.player.RequestParams;
import braroria.player.VideoLauncher;
import braroria.player.VideoPlayer;
import braroria.presenter.FollowPresenterImpl;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 视频主页
 */
@SuppressWarnings({"rawtypes","unchecked"})
public class ReleasedFragment extends BaseFragment implements
        OnRefreshLoadMoreListener, FollowApi.FollowCallback {


    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;

    // Same list instance the adapter receives in initAdapter, so changing it and calling
    // notifyDataSetChanged is how the screen updates.
    private List<GVReleasedBean> videoList; //视频列表
    private GVReleasedRvAdapter adapter;
    /**
     * 当前正在播放的视频view
     */
    public View playingView = null;
    // Presenter that sends the list, like and watch-time requests; its results come back through
    // the FollowCallback methods below.
    private FollowApi.FollowActions followActions;

    //分页请求参数
    private int pageStart = 0;
    // Page size sent as page_max; with the default 10, a returned page shorter than 10 tells
    // onReleasedLoaded that no further pages remain.
    private int pageMax = 10;
    private WifiCheckDialog wifiDialog;
    /**
     * 当前播放
     */
    private GVReleasedBean currentBean;
    /**
     * 视频播放器
     */
    public VideoPlayer videoPlayer;
    // Holder of the item whose action was bound last; onResult updates the like icon and count on
    // this holder.
    private GVReleasedRvAdapter.MyHolder currentHolder;
    // LoadSir wrapper around refreshLayout that swaps between loading, empty, error, no-network
    // and content views.
    private LoadService loadService;
    // Start of the current watch span in epoch seconds; 0 means there is nothing to report, and
    // recordWatchTime sets it back to 0 after reporting.
    public long pauseTime;
    /**
     * 前一个播放
     */
    private GVReleasedBean previousBean;

    /**
     * 自动循环播放时在 playablePositions 中的下标
     */
    private int playIndex;
    /**
     * 视频自动循环播放 播放点位置组
     */
    public ArrayList<Integer> playablePositions = new ArrayList<>();
    // Listener of the current playback; its onRelease shows the cover and play button again and
    // clears playingView, so other code calls it to reset the item UI.
    public VideoPlayer.PlayerListener playCallback;

    /**
     * 收集当前播放区域完整可见的 item 位置
     */
    private void pauseVisibleVideo() {
        //非空闲状态禁止操作
        if (!isRefreshIdle() ) {
            return;
        }
        // Resets the cycle index so automatic playback would begin at the first collected
        // position.
        playIndex = 0;
        playablePositions.clear();
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = recyclerView.getChildAt(i);
            //播放区域完整处于列表内
            final View playLayout = view.findViewById(R.id.rl_gv_released_item_play);
            // Only items whose play area lies fully inside the list qualify; a partly clipped item
            // is skipped.
            if (isViewVisible(playLayout, recyclerView)) {
                final int position = recyclerView.getChildAdapterPosition(view);
                // getChildAdapterPosition gives -1 for a view that is leaving the adapter, and the
                // contains check keeps each position once.
                if (position >= 0 && !playablePositions.contains(position)) {
                    playablePositions.add(position);
                }
            }
        }
    }

    @Override
    public void initData() {
        // Attaches the status views to the refresh layout; reload shows the loading view and
        // repeats the request with the current pageStart.
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                loadData();
            }
        });
        // Created before loadData, which sends its request through this presenter.
        followActions=new FollowPresenterImpl(getContext(),this);
        loadData();//请求数据
        initAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        // The ball-pulse footer scales in during pull-up loading.
        refreshLayout.setRefreshFooter((RefreshFooter) new com.scwang.smartrefresh.layout.footer.BallPulseFooter(getActivity()).setSpinnerStyle(com.scwang.smartrefresh.layout.constant.SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        // This fragment handles both pull-down refresh and pull-up load-more.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        initScrollListener();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_released;
    }

    @Override
    public void bindViews() {
        // Registration here is paired with unregister in onDestroy; rceEvent receives the comment
        // events.
        EventBus.getDefault().register(this);
        recyclerView = (RecyclerView) findView(R.id.rv_gv_issue_released);
        refreshLayout = (SmartRefreshLayout) findView(R.id.gv_released_refreshlayout);
    }

    @Override
    public boolean shouldAttachToRoot() {
        return false;
    }

    // Example: with 20 items loaded, onLoadMore sets pageStart to 20, so the request carries
    // page_start=20 and page_max=10 on top of the auth params.
    public void loadData() { //请求我的动态信息
        Map<String, String> params = RequestParams.authParams(getActivity());
        params.put("page_start", String.valueOf(pageStart));
        params.put("page_max", String.valueOf(pageMax));

        // When offline, both refresh and load-more are finished as failed so the spinners stop;
        // the full-screen no-network view appears only on the first page, leaving already loaded
        // items visible.
        if (NetworkUtils.isNetworkAvailable()) {
            followActions.fetchReleasedList(params);
        }else {
            refreshLayout.finishRefresh ( false );
            refreshLayout.finishLoadMore ( false );
            if (pageStart == 0) loadService .showCallback( NoNetworkCallback.class );
            ToastHelper.showToast ( getActivity(),"请检查网络" );
        }

    }


    @Override
    public void onReleasedLoaded(List<GVReleasedBean> released) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null list marks a failed request; only a failed first page replaces the content,
        // choosing the no-network or error view by checking connectivity again.
        if (null == released) {
            if (pageStart == 0) {
                if(!NetworkUtils.isNetworkAvailable()){
                    loadService.showCallback( NoNetworkCallback.class );
                }else {
                    loadService.showCallback( ErrorCallback.class );
                }
            }
            return;
        }
        // An empty first page shows the empty view; an empty later page falls through, appends
        // nothing and turns load-more off because 0 is below 10.
        if (released.size() == 0 && pageStart == 0) {
            loadService.showCallback( EmptyCallback.class );
            return;
        }
        // A first-page result replaces the list instead of appending, which is what makes
        // pull-down a refresh.
        if (pageStart == 0) videoList.clear();
        // Example: a page of 7 items turns load-more off, and a full page of 10 keeps it on.
        if (released.size() < 10) {
            refreshLayout.setEnableLoadMore( false );

        } else {
            refreshLayout.setEnableLoadMore( true );
        }

        loadService.showSuccess();
        videoList.addAll( released );
        adapter.notifyDataSetChanged(); //刷新视频列表
    }

    @Override
    public void onFollowsLoaded(List<GVFollowBean> follows) {
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉
        // Refresh restarts at offset 0; the adapter's own load-more module is turned off, and
        // paging goes through the refresh layout footer.
        pageStart = 0;
        adapter.getLoadMoreModule().setEnableLoadMore( false );
        loadData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {//上拉
        // The next offset equals the number of items already held, so pages follow on without
        // gaps.
        pageStart = videoList.size();
        loadData();
    }

    /**
     * 暂停当前播放并上报观看时长
     */
    public void stopPlayback() {
        // 上报观看时长
        if (pauseTime > 0) recordWatchTime (currentBean);
        //正在播放,中断播放
        if (videoPlayer != null && videoPlayer.isPlaying2()) {
            // Pauses rather than releases the player; calling onRelease still resets the item to
            // cover plus play button and clears playingView, so the scroll listener stops tracking
            // it.
            videoPlayer.pause();
            if (playCallback != null) playCallback.onRelease();
        }
    }

    @Override
    public void onPause() {
        // Leaving the screen stops playback and reports the watch time before the base class
        // pauses.
        stopPlayback();
        super.onPause();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The player is released here last, as the fragment no longer needs it.
        if (videoPlayer != null) videoPlayer.releasePlayer();
    }

    /**
     * 刷新item的评论数
     */
    @Subscribe
    public void rceEvent(ReleaseCommentEvent event) {
        // The adapter finds the item named by the event and updates its comment count.
        adapter.setCommentNum(event);
    }

    /**
     * RecyclerView 滑动监听
     */
    private void initScrollListener() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only runs while a video is attached; once the play area is no longer fully
                // inside the list, even partly scrolled out, the time is reported, the player
                // released and the item UI reset.
                if ( null != playingView   ) {
                    //播放的view已移出可见区域时停止播放
                    if (!isViewVisible(playingView, recyclerView )) {
                        if (pauseTime > 0) recordWatchTime (currentBean);
                        videoPlayer.releasePlayer();
                        if (null != playCallback) playCallback.onRelease();
                    }
                }
            }
        });
        if (null != refreshLayout) {

            refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
                @Override
                public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                    // isOpening is set while the header or footer is refreshing or loading, so any
                    // refresh or page load stops playback and reports its watch time first.
                    if (newState.isOpening) {
                        if (pauseTime > 0) recordWatchTime (currentBean);
                        if (null != videoPlayer ) {
                            videoPlayer.releasePlayer();//进行停止操作
                            if ( null != playCallback ) {
                                playCallback.onRelease();
                            }
                        }
                    }
                }

                @Override
                public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                }

                @Override
                public void onFooterMoving(@NonNull RefreshFooter header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                }

                @Override
                public void onFooterFinish(@NonNull RefreshFooter header, boolean success) {

                }

                @Override
                public void onFooterReleased(@NonNull RefreshFooter header, int headerHeight, int extendHeight) {

                }

                @Override
                public void onFooterStartAnimator(@NonNull RefreshFooter header, int headerHeight, int extendHeight) {

                }

                @Override
                public void onHeaderMoving(@NonNull RefreshHeader footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                }

                @Override
                public void onHeaderFinish(@NonNull RefreshHeader footer, boolean success) {

                }

                @Override
                public void onHeaderReleased(@NonNull RefreshHeader footer, int footerHeight, int extendHeight) {

                }

                @Override
                public void onHeaderStartAnimator(@NonNull RefreshHeader footer, int footerHeight, int extendHeight) {

                }


                @Override
                public void onRefresh(@NonNull RefreshLayout refreshLayout) {

                }
            } );

        }

    }

    private void initAdapter() {
        videoList = new ArrayList<GVReleasedBean>();
        adapter = new GVReleasedRvAdapter(getActivity(), videoList);
        // The share button is the only registered child click; that click just records its item as
        // currentBean, and the other actions arrive through the bind listener below.
        adapter.addChildClickViewIds(new int[]{R.id.rl_gv_common_item_share});
        //点击事件
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                currentBean = adapter.getData().get(position);//当前item信息
            }
        });


        // The adapter calls this with an action code for the tapped control; the codes used are
        // the cases of the switch below.
        adapter.setItemListener(new BaseBraroRiaAdapter.OnItemBindListener<GVReleasedBean, GVReleasedRvAdapter.MyHolder>() {

            @Override
            public void onBind(GVReleasedBean bean, GVReleasedRvAdapter.MyHolder holder, int layoutId) {
                if (null == holder  || null == bean ) return;
                //非空闲状态禁止操作
                if (!isRefreshIdle()) {
                    // Actions are ignored while the refresh layout is pulling, refreshing, loading
                    // or finishing.
                    return;
                }

                // The outgoing current item is kept so the play toggle can report the watch time
                // of the video it is replacing.
                previousBean = currentBean;
                currentHolder = holder;
                currentBean = bean;
                switch (layoutId) {
                    case 10005: //游戏详情
                        // 统计事件
                        TalkingDataBuilder.onEventWithParam(getActivity(), "我的短视频主页", "进游戏详情");
                        VideoLauncher.routeAppLink(getActivity(),
                                bean.getJump_rule(),
                                String.valueOf(bean.getApp_id()));
                        break;
                    case 10006: //全屏播放
                        // The cover's on-screen size is passed as the video size for the
                        // full-screen player.
                        int videoWidth = currentHolder.coverImage.getWidth();
                        int videoHeight = currentHolder.coverImage.getHeight();
                        VideoLauncher.playWithDefaults(
                                getActivity(),
                                String.valueOf(currentBean.getId()),
                                "1",
                                currentBean.getVideo_url(), //地址
                                currentBean.getVideo_cover_img(),
                                currentHolder.textureView, videoWidth, videoHeight);
                        break;
                    case 10007://评论
                        Activity ctx = getActivity();
                        Intent intent = new Intent(ctx, GVCommentActivity.class);
                        intent.putExtra("video_id", String.valueOf(bean.getId()));
                        // The item's index is passed as a string; the comment event later uses it
                        // to find the row to update.
                        intent.putExtra("position", String.valueOf(adapter.getData().indexOf(bean)));
                        //来源页面标志
                        intent.putExtra("commentType", "myplayRelese");
                        startActivity(intent);
                        ctx.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
                        break;
                    case 10010: //点赞

                        Map<String, String> params = RequestParams.authParams(getActivity());
                        params.put("video_id", String.valueOf(currentBean.getId()));
                        // Flag toggles the like: an item with is_like "1" sends "2", any other
                        // value sends "1"; onResult applies the change on success.
                        params.put("flag", (currentBean.getIs_like().equals("1") ? "2" : "1"));
                        followActions.fetchFollows(params);
                        break;
                    case 10009://打赏

                        Intent intents = new Intent(getActivity(), GVShangActivity.class);
                        intents.putExtra("video_id", String.valueOf(currentBean.getId()));//视频id
                        intents.putExtra("head_fragme_url", MyPlayActivityForum.headFrameUrl);
                        intents.putExtra("video_user_id", String.valueOf(UserInfoCache.loadUserCache().id));//用户id
                        intents.putExtra("head_url", MyPlayActivityForum.headUrl);//头像地址
                        intents.putExtra("user_nick", UserInfoCache.loadUserCache().getNickname());//用户名
                        intents.putExtra("position", String.valueOf(adapter.getData().indexOf(currentBean)));
                        //来源页面标志
                        intents.putExtra("shangType", "videoHome");
                        startActivity(intents);
                        getActivity().overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
                        break;

                    case 10008://点击播放暂停按钮,切换播放状态
                        final View playLayout = currentHolder.playLayout;
                        // Three cases: the same item is tapped again, a different item is tapped
                        // while another plays, or nothing is playing.
                        if (playingView != null) {
                            if (playingView == playLayout) {
                                // On the same item this only pauses or resumes; pausing reports
                                // the span, resuming starts a new span at the current second.
                                if (videoPlayer.isPlaying2()) {
                                    recordWatchTime (currentBean);
                                    videoPlayer.pause();
                                    currentHolder.playControl.setVisibility(View.VISIBLE);
                                } else {
                                    pauseTime = System.currentTimeMillis() / 1000;
                                    videoPlayer.start();
                                    currentHolder.playControl.setVisibility(View.GONE);
                                }
                            } else {
                                // Switching items reports the old item's span and starts timing
                                // the new one; playback starts only when the new item still shows
                                // its play button.
                                if (previousBean != null)
                                    recordWatchTime (previousBean);
                                pauseTime = System.currentTimeMillis() / 1000;

                                if (currentHolder.playControl.getVisibility() == View.VISIBLE) {
                                    //单次播放 需要尝试进行播放 、暂停
                                    startPlayAt(adapter.getData().indexOf(currentBean));
                                }
                            }
                        } else {
                            // Nothing attached yet, so timing starts now and the tapped item is
                            // played.
                            pauseTime = System.currentTimeMillis() / 1000;
                            //单次播放 需要尝试进行播放 、暂停
                            startPlayAt(adapter.getData().indexOf(currentBean));
                        }
                        break;
                    default:
                        break;

                }
            }

        });

    }


    // Checks vertical containment only. Example: list top at y 200 with height 1000, view height
    // 300; the view counts as visible when its top lies from 200 to 900, so a top at 950 fails.
    private boolean isViewVisible(View view, View parent) {
        boolean visibleFlag = false;
        if (view != null && parent != null) {
            //view左上角坐标
            int[] location = new int[2];
            view.getLocationOnScreen(location);

            //父控件左上角坐标
            int[] listViewLocation = new int[2];
            parent.getLocationOnScreen(listViewLocation);

            //判断控件是否完整处于父控件的高度范围内
            if (location[1] < listViewLocation[1]
                    || location[1] > listViewLocation[1] + parent.getHeight() - view.getHeight()) {
                visibleFlag = false;
            } else {
                visibleFlag = true;
            }
        }
        return visibleFlag;
    }

    // Idle means the state is none of releasing-to-open, header, footer, finishing or opening.
    private boolean isRefreshIdle() {
        boolean error=refreshLayout.getState().isReleaseToOpening;
        boolean isHeader=refreshLayout.getState().isHeader;
        boolean isFooter=refreshLayout.getState().isFooter;
        boolean isLoading=refreshLayout.getState().isFinishing;

        boolean isRefresh=refreshLayout.getState().isOpening;
        return null!=refreshLayout && !isFooter && !isHeader && !isLoading && !error&&!isRefresh;
    }

    /**
     * 点击==》播放第pos个视频
     */
    private void startPlayAt(final int pos) {

        //网络判断
        if (!app.download.okhttp.NetworkUtils.isNetworkAvailable()) {
            // Without any network the tap only shows a toast and nothing changes.
            ToastHelper.showToast(getActivity(), "您暂无相关网络数据，请检测网络设置");
            return;
        }
        // 检查网络
        if (NetworkUtils.NetworkStatus.isWifi()) { //wifi
            // On Wi-Fi the play list becomes just this position, and -1 selects list mode in
            // playVideoAt.
            playablePositions.clear();
            playIndex = 0;
            //添加位置
            playablePositions.add(pos);
            playVideoAt(-1);
        } else {
            // The static flag on VideoHomeFragment remembers the mobile-data choice outside this
            // fragment; the dialog's left button keeps it false and plays nothing, the right one
            // sets it true and plays.
            if(!VideoHomeFragment.allowMobilePlay){
                new WifiCheckDialog(getActivity(), new WifiCheckDialog.Callback() {
                    @Override
                    public void leftClick() {
                        VideoHomeFragment.allowMobilePlay=false;
                    }

                    @Override
                    public void rightClick() {
                        VideoHomeFragment.allowMobilePlay=true;
                        playablePositions.clear();
                        playIndex = 0;
                        //添加位置
                        playablePositions.add(pos);
                        playVideoAt(-1);
                    }
                }).show();
            } else {
                //直接播放
                playablePositions.clear();
                playIndex = 0;
                //添加位置
                playablePositions.add(pos);
                playVideoAt(-1);
            }
        }
    }

    /**
     * 尝试播放,播放列表中存在的视频
     *
     * @param pos >=0 时直接在该位置播放, <0 时播放 playablePositions 中 playIndex 处的视频
     */
    private void playVideoAt(int pos) {
        // While a refresh is in progress nothing plays, and a player is created lazily on first
        // use.
        if (!isRefreshIdle()) return;
        //默认player 类型
        if (videoPlayer == null) {
            videoPlayer = VideoPlayer.create();
        }

        // 决定以下那种播放类型
        final boolean playByPosition = pos >= 0;

        //按列表播放 && 数据长度为空==》return
        if (!playByPosition && (playablePositions.size() == 0
                || videoPlayer == null))
            return;

        // 按列表播放时先释放上一个播放
        if (!playByPosition) videoPlayer.releasePlayer();

        //当前播放的view
        if (!playByPosition && playIndex >= playablePositions.size()) playIndex = 0;
        // In list mode the index wraps, so with positions 3 and 5 and playIndex reaching 2,
        // playback returns to position 3.
        final int move = playByPosition ? pos : playablePositions.get(playIndex);
        final GVReleasedRvAdapter.MyHolder holder =  (GVReleasedRvAdapter.MyHolder)recyclerView.findViewHolderForAdapterPosition(move);
        // There is no holder when the item is not currently laid out, for example scrolled away;
        // then nothing plays.
        if (holder == null) return;
        // Recorded so the scroll listener and the play toggle know which play area is active.
        playingView = holder.playLayout;//播放view

        if (playByPosition) {//单次播放
            holder.playControl.setVisibility(View.GONE);
            holder.coverImage.setVisibility(View.GONE);
        } else {//初始化player 播放列表循环播放
            // List mode keeps the cover visible while the player is re-created and loads this
            // item's URL; onPrepared2 hides the cover later.
            holder.playControl.setVisibility(View.GONE);
            holder.coverImage.setVisibility(View.VISIBLE);
            videoPlayer.initPlayer();
            String uri = adapter.getData().get(move).getVideo_url();
            videoPlayer.setDataSource(uri);
        }
        videoPlayer.setVolume(1.0f);

        // A new listener is made for each play so its callbacks act on this item's holder.
        playCallback = new VideoPlayer.PlayerListener() {
            @Override
            public void onPrepared2() {
                // 播放后，隐藏播放按键
                holder.playControl.setVisibility(View.GONE);
                //渲染完成后隐藏封面
                holder.coverImage.postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // Hidden 300 ms after prepare so the cover stays up until frames are
                        // drawn.
                        holder.coverImage.setVisibility(View.GONE);
                    }
                }, 300);
                // If a refresh began while the video was preparing, it is paused right away.
                if (!isRefreshIdle()) {
                    videoPlayer.pause();
                }
            }

            @Override
            public void onCompletion2() {

                // Completion advances and plays the next position; with the single-entry list
                // built by startPlayAt, the index wraps to 0 and the same video replays.
                playIndex = playIndex + 1;
                playVideoAt(-1);
            }

            @Override
            public void onInfo2(int what) {
                // The info value is used directly as the view's rotation in degrees.
                holder.textureView.setRotation(what);
            }

            @Override
            public void onRelease() {
                //播放结束 显示封面和播放按键
                holder.coverImage.setVisibility(View.VISIBLE);
                holder.playControl.setVisibility(View.VISIBLE);
                playingView = null;
            }

            @Override
            public void onProgress(long l) {

            }
        };
        videoPlayer.setListener(playCallback);
        if (playByPosition) {
            // Position mode hands the player's existing surface to the view and does not prepare
            // again.
            holder.textureView.resetTextureView(videoPlayer.getSurfaceTexture());
            videoPlayer.setTextureView(holder.textureView);
            holder.textureView.postInvalidate();
        } else {
            // 此处用TextureView替换VideoView
            holder.textureView.resetTextureView();
            // List mode resets the view, gives its surface to the player and prepares
            // asynchronously; onPrepared2 fires when the network source is ready.
            videoPlayer.setTextureView(holder.textureView);
            //设置渲染视频的View
            videoPlayer.setSurfaceTexture(holder.textureView.getSurfaceTexture());
            //播放准备，如果是网络资源的话请使用异步的方式。
            videoPlayer.prepareAsync();
        }
    }

    @Override
    public void onResult(GVDataObject sucBean) {
        // The server message is always shown; a state of "0" stops before any change, so the icon
        // and count stay as they were.
        if(null!=currentBean && null!=sucBean) {
            ToastHelper.showToast(getActivity(), sucBean.getMsg());
            if (sucBean.getState().equals("0")) return;
            // Example: 12 likes with is_like "0" becomes 13 with is_like "1"; with is_like "1" it
            // becomes 11 and is_like "0".
            int lik=currentBean.getLike_num();
            //点赞成功后，设置文字和赞的图片样式
            if(currentBean.getIs_like().equals("0")) {//未点赞过
                lik=lik+1;
                currentBean.setIs_like("1");
                currentHolder.likeIcon.setBackground(getResources().getDrawable(R.drawable.ic_gv_like_yes));
            }else {
                lik=lik-1;
                currentBean.setIs_like("0");
                currentHolder.likeIcon.setBackground(getResources().getDrawable(R.drawable.ic_gv_like_no));
            }
            //更新点赞数量
            currentBean.setLike_num(lik);
            currentHolder.likeCount.setText(String.valueOf(lik));
        }else {
            ToastHelper.showToast(getActivity(), "修改失败");
        }
    }


    //上报从开始播放到现在的观看时长（秒）
    private void recordWatchTime(GVReleasedBean bean) {
        // Example: pauseTime 1000 and now 1045 sends 45 seconds through toggleFollow for the item,
        // then resets pauseTime so the span is not sent twice. A span of 0 seconds sends nothing
        // and keeps pauseTime, so a later call covers the whole span.
        if (pauseTime > 0) {
            long watchTime = (System.currentTimeMillis() / 1000 - pauseTime);
            if (watchTime > 0) {
                followActions.toggleFollow(bean.getId(), watchTime);
                pauseTime = 0;
            }
        }
    }
}
