/*
 * Shows one user's released videos in a paged list with pull-to-refresh and load-more, and plays a
 * tapped video inline in its row. Pages are fetched through the FollowApi presenter, and results
 * come back through the FollowCallback methods, which fill releasedList and drive the load-state
 * views. Taps on row controls arrive through the adapter's bind listener, which records the tapped
 * row in currentBean and currentHolder before acting on it. Playback state is shared between the
 * list callbacks and the player listener: playingView, playQueue, playIndex and playStartTime.
 * Watch time is reported whenever playback is paused, released or switched to another row.
 */
package app.braroria.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.braroria.bean.GVFollowBean;
import com.torvenix.braroria.bean.GVReleasedBean;
import com.torvenix.braroria.event.RefreshShangFromFavoriteEvent;
import com.torvenix.braroria.event.ReleaseCommentEvent;
import com.torvenix.braroria.mvp.view.activity.GVCommentActivity;
import com.torvenix.braroria.mvp.view.activity.GVShangActivity;
import com.torvenix.braroria.mvp.view.activity.PlayerHomeActivityForum;
import com.torvenix.braroria.mvp.view.adapter.GVReleasedRvAdapter;
import com.torvenix.braroria.weiget.dialog.WifiCheckDialog;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.download.okhttp.NetworkUtils;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.ui.callback.EmptyCallback;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import braroria.api2.FollowApi;
import braroria.presenter.FollowPresenterImpl;
import app.braroria.base.BaseBraroRiaAdapter.OnItemBindListener;
import app.braroria.ui.base.BaseFragment;
import braroria.player.RequestParams;
import braroria.player.VideoLauncher;
import braroria.player.VideoPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 玩家发布的视频列表
 * */
public class PlayerIssueFragment extends BaseFragment implements OnRefreshLoadMoreListener, FollowApi.FollowCallback {

    /**
     * Bound in bindViews from the layout, so initData and every list callback rely on bindViews
     * having run first.
     */
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    /**
     * Offset sent as page_start; 0 means the first page, and onReleasedLoaded uses that to decide
     * whether to clear the list and whether to show full-screen load states.
     */
    public int pageStart = 0;
    public int pageSize = 10;
    public GVReleasedRvAdapter adapter;
    /**
     * Backing list handed to the adapter, so rows are added or cleared here and then published
     * with notifyDataSetChanged.
     */
    public List<GVReleasedBean> releasedList;
    /**
     * Read from the "userId" fragment argument and sent as user_id; it stays null when the
     * fragment has no arguments.
     */
    public String userId;
    public FollowApi.FollowActions presenter;
    public int lastPosition = -1;
    public LoadService loadService;
    /**
     * Row the user last tapped; the like callback, the reward update and play-time reports all act
     * on this bean.
     */
    public GVReleasedBean currentBean;
    /**
     * Bean whose play time is still open when another row starts playing; it is reported before
     * the timer is restarted for the new row.
     */
    public GVReleasedBean previousBean;
    public GVReleasedRvAdapter.MyHolder currentHolder;
    public VideoPlayer player;
    /**
     * Listener attached by startPlay; calling onRelease on it restores the row's cover and clears
     * playingView, which is how the rest of the code learns nothing is playing.
     */
    public VideoPlayer.PlayerListener playerListener;
    public int playIndex;
    /**
     * Adapter positions waiting to play, indexed by playIndex; checkNetworkAndPlay always resets
     * it to a single position.
     */
    public ArrayList<Integer> playQueue = new ArrayList();
    /**
     * Root view of the row currently holding the player, or null when nothing is playing; tap
     * handling and the scroll listener branch on it.
     */
    public View playingView;
    public boolean autoPlay = true;
    @SuppressLint("UseSparseArrays")
    public HashMap<Integer, Integer> cache = new HashMap();
    public int pendingCount;
    public int counter;
    public long playStartTime; // 秒为单位


    /**
     * Creates the list and adapter and wires the row handlers; it must run before the adapter is
     * attached in initData.
     */
    private void initAdapter() {
        releasedList = new ArrayList<>();
        adapter = new GVReleasedRvAdapter(getHostActivity(), releasedList);
        adapter.addChildClickViewIds(R.id.rl_gv_common_item_share);
        adapter.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A plain row tap only selects the bean and starts nothing.
                setCurrentBean(PlayerIssueFragment.this, getAdapter(PlayerIssueFragment.this).getData().get(position));
            }
        });
        adapter.setItemListener(new OnItemBindListener<GVReleasedBean, GVReleasedRvAdapter.MyHolder>() {

            @Override
            public void onBind(GVReleasedBean model, GVReleasedRvAdapter.MyHolder viewHolder, int position) {
                // Taps are ignored while the refresh layout is dragging, opening or finishing, so
                // nothing starts during a refresh.
                if ((viewHolder != null) && (model != null) && isPlayReady(PlayerIssueFragment.this)) {
                    // 点击这条时，这条为当前条目
                    setCurrentHolder(PlayerIssueFragment.this, viewHolder);
                    setCurrentBean(PlayerIssueFragment.this, model);
                    // The value switched on here is an action code from the adapter rather than a
                    // row index; the row's real index is found with indexOf on the adapter data
                    // when needed.
                    switch (position) {
                        //点击rl直接跳转到游戏信息
                        case 10005:
                            TalkingDataBuilder.onEventWithParam(getHostActivity(), "我的短视频主页", "进游戏详情");
                            VideoLauncher.routeAppLink(getHostActivity(), model.getJump_rule(), String.valueOf(model.getApp_id()));
                            break;
                        //点击图标播放视频
                        case 10006:
                            // The container's current pixel size is handed to the launcher along
                            // with the row's texture view.
                            int width = getCurrentHolder(PlayerIssueFragment.this).playerContainer.getWidth();
                            int height = getCurrentHolder(PlayerIssueFragment.this).playerContainer.getHeight();
                            VideoLauncher.playWithDefaults(getHostActivity(),
                                    String.valueOf(getCurrentBean(PlayerIssueFragment.this).getId()), "",
                                    getCurrentBean(PlayerIssueFragment.this).getVideo_url(),
                                    getCurrentBean(PlayerIssueFragment.this).getVideo_cover_img(),
                                    getCurrentHolder(PlayerIssueFragment.this).textureView, width, height);

                            break;

                        //点击评论
                        case 10007:
                            Activity mContext = getHostActivity();
                            Intent intent = new Intent(mContext, GVCommentActivity.class);
                            intent.putExtra("video_id", String.valueOf(model.getId()));
                            // The row index travels as a string so the comment screen can send it
                            // back in the ReleaseCommentEvent handled by rceEvent.
                            intent.putExtra("position", String.valueOf(getAdapter(PlayerIssueFragment.this).getData().indexOf(model)));
                            intent.putExtra("commentType", "myplayRelese");
                            startActivity(intent);
                            mContext.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
                            break;

                        // 点击播放、暂停,播放这条
                        case 10008:
                            // 如果当前已经有播放的视频
                            if (playingView != null) {
                                // 如果点击当前选项
                                if (playingView == getCurrentHolder(PlayerIssueFragment.this).itemRoot) {
                                    // 如果当前播放中
                                    if (player.isPlaying2()) {
                                        // 暂停并上报播放时间
                                        reportPlayTimeFor(PlayerIssueFragment.this, getCurrentBean(PlayerIssueFragment.this));
                                        player.pause();
                                        getCurrentHolder(PlayerIssueFragment.this).coverView.setVisibility(View.VISIBLE);
                                    } else {
                                        // 重新开始播放
                                        playStartTime = System.currentTimeMillis() / 1000;
                                        player.start();
                                        getCurrentHolder(PlayerIssueFragment.this).coverView.setVisibility(View.GONE);
                                    }
                                } else {
                                    // 要播放其他项，先报告之前的视频播放信息
                                    if (getPreviousBean(PlayerIssueFragment.this) != null) {
                                        reportPlayTimeFor(PlayerIssueFragment.this, getPreviousBean(PlayerIssueFragment.this));
                                    }
                                    // 重新开始计时
                                    playStartTime = System.currentTimeMillis() / 1000;
                                    setPreviousBean(PlayerIssueFragment.this, getCurrentBean(PlayerIssueFragment.this));
                                    // A new row is only started if its cover is still showing,
                                    // which is the state onRelease leaves a row in.
                                    if (getCurrentHolder(PlayerIssueFragment.this).coverView.getVisibility() == View.VISIBLE) {
                                        playAt(PlayerIssueFragment.this, getAdapter(PlayerIssueFragment.this).getData().indexOf(getCurrentBean(PlayerIssueFragment.this)));
                                    }
                                }
                            } else {
                                playStartTime = System.currentTimeMillis() / 1000;
                                setPreviousBean(PlayerIssueFragment.this, getCurrentBean(PlayerIssueFragment.this));
                                // 当前都已经没有播放了，播放这条就行了
                                playAt(PlayerIssueFragment.this, getAdapter(PlayerIssueFragment.this).getData().indexOf(getCurrentBean(PlayerIssueFragment.this)));
                            }

                            break;

                        //点击赏
                        case 10009:
                            Intent shang = new Intent(getHostActivity(), GVShangActivity.class);
                            // The extras "shangType" = "playerIssue" and "position" come back in
                            // RefreshShangFromFavoriteEvent, and updateRewardNum uses them to pick
                            // and update the row.
                            shang.putExtra("video_user_id", getUserId(PlayerIssueFragment.this));
                            shang.putExtra("video_id", String.valueOf(getCurrentBean(PlayerIssueFragment.this).getId()));
                            shang.putExtra("head_fragme_url", PlayerHomeActivityForum.headFrameUrl);
                            shang.putExtra("head_url", PlayerHomeActivityForum.headUrl);
                            shang.putExtra("user_nick", PlayerHomeActivityForum.userNick);
                            shang.putExtra("position", String.valueOf(getAdapter(PlayerIssueFragment.this).getData().indexOf(getCurrentBean(PlayerIssueFragment.this))));
                            shang.putExtra("shangType", "playerIssue");
                            startActivity(shang);
                            getHostActivity().overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
                            break;

                        //点击赞
                        case 10010:
                            Map<String, String> followParams = RequestParams.authParams(getHostActivity());
                            followParams.put("video_id", String.valueOf(getCurrentBean(PlayerIssueFragment.this).getId()));
                            // The flag is the opposite of the current state: is_like "1" sends
                            // "2", anything else sends "1"; onResult then flips the local state.
                            followParams.put("flag", getCurrentBean(PlayerIssueFragment.this).getIs_like().equals("1") ? "2" : "1");
                            // The reply arrives in onResult, which reads currentBean and
                            // currentHolder as set at the top of this handler.
                            getPresenter(PlayerIssueFragment.this).fetchFollows(followParams);
                            break;

                        default:
                            break;

                    }
                }
            }
        });
    }

    /**
     * 设置监听
     */
    private void initListeners() {
        // 列表滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Once the playing row is no longer fully inside the list, its time is reported
                // and the player is released, so playback never continues off screen.
                if (playingView != null) {
                    if (!isItemVisible(PlayerIssueFragment.this, playingView, recyclerView)) {
                        if (playStartTime > 0) {
                            // The previous bean is reported here because the 10008 case stores the
                            // bean being started as previousBean.
                            reportPlayTimeFor(PlayerIssueFragment.this, getPreviousBean(PlayerIssueFragment.this));
                        }
                        player.releasePlayer();
                        if (playerListener != null) {
                            playerListener.onRelease();
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }
        });

        // 下拉、上拉监听
        if (refreshLayout != null) {
            refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {

                @Override
                public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                    // Any drag on the refresh layout closes the play session and releases the
                    // player, matching isRefreshIdle, which blocks new playback while dragging.
                    if (newState.isDragging) {
                        if (playStartTime > 0) {
                            reportPlayTimeFor(PlayerIssueFragment.this, getCurrentBean(PlayerIssueFragment.this));
                        }
                        if (player != null) {
                            player.releasePlayer();
                            if (playerListener != null) {
                                playerListener.onRelease();
                            }
                        }
                    }
                }

                @Override
                public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

                }

                @Override
                public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

                }

                @Override
                public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

                }

                @Override
                public void onHeaderFinish(RefreshHeader header, boolean success) {

                }

                @Override
                public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

                }

                @Override
                public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

                }

                @Override
                public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

                }

                @Override
                public void onFooterFinish(RefreshFooter footer, boolean success) {

                }

                // These are left empty; paging is handled by the fragment itself, registered in
                // initData through setOnRefreshLoadMoreListener.
                @Override
                public void onRefresh(RefreshLayout refreshLayout) {

                }

                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {

                }
            });
        }
    }

    @Override
    public boolean shouldAttachToRoot() {
        return false;
    }

    @Override
    public void initData() {
        // The load service wraps the refresh layout and is registered before the first loadData,
        // because the offline path of loadData shows its callbacks; a reload shows the loading
        // view and then fetches again with the current pageStart.
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                getLoadService(PlayerIssueFragment.this).showCallback(LoadingCallback.class);
                loadData();
            }
        });
        // The presenter must exist before loadData, which sends the list request through it.
        presenter = new FollowPresenterImpl(getContext(), this);
        // The request goes out before the adapter is built; its results are only applied when
        // onReleasedLoaded runs, using the list and adapter that initAdapter creates next.
        loadData();
        initAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(getHostActivity());
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // After the adapter is attached, the scaling classic header is set, load-more is enabled,
        // and the fragment becomes the paging listener.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getHostActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        initListeners();
    }

    @Override
    public void bindViews() {
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        // Registers for comment and reward events; onDestroy unregisters.
        EventBus.getDefault().register(this);
        recyclerView = (RecyclerView) findView(R.id.rv_gv_issue_released);
        refreshLayout = (SmartRefreshLayout) findView(R.id.gv_released_refreshlayout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_player_issue;
    }

    //加载分页数据
    public void loadData() {
        // Builds the authenticated parameters and adds the paging offset, a fixed page size of 10
        // and the user id.
        Map<String, String> params = RequestParams.authParams(getHostActivity());
        params.put("page_start", String.valueOf(pageStart));
        params.put("page_max", "10");
        params.put("user_id", userId);

        if ((NetworkUtils.isConnected())) {
            // The result comes back through onReleasedLoaded.
            presenter.fetchReleasedList(params);
        } else {
            // While offline on the first page, pull-to-refresh is turned off until a result
            // arrives, and the retry goes through the load-state view instead.
            refreshLayout.finishRefresh();
            // Both spinners are stopped so neither keeps spinning when nothing was requested.
            refreshLayout.finishLoadMore();
            if (pageStart == 0) {
                refreshLayout.setEnableRefresh(false);
                loadService.showCallback(NoNetworkCallback.class);
            }
            ToastHelper.showToast(getHostActivity(), "请检查网络");

        }
    }

    //上报播放时长并暂停播放
    public void pausePlaying() {
        // Closes the current play session for currentBean and then pauses; onRelease is called so
        // the row shows its cover again.
        if (playStartTime > 0) {
            reportPlayTime(currentBean);
        }
        if (player != null && player.isPlaying2()) {
            player.pause();
            if (playerListener != null) {
                playerListener.onRelease();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the EventBus subscription made in bindViews and frees the player if one was
        // ever created.
        EventBus.getDefault().unregister(this);
        if (player != null)
            player.releasePlayer();
    }

    @Override
    public void onPause() {
        // Play time is reported and playback paused before the fragment leaves the foreground.
        pausePlaying();
        super.onPause();
    }

    @Subscribe()
    public void rceEvent(ReleaseCommentEvent releaseCommentEvent) {
        // The adapter applies the new comment count carried by the event.
        adapter.setCommentNum(releaseCommentEvent);

    }

    @Subscribe()
    public void recEvent(RefreshShangFromFavoriteEvent shangFromFavoriteEvent) {
        updateRewardNum(shangFromFavoriteEvent);

    }


    ////    -------以下是视频播放器------

    private void startPlay(int position) {
        // Refuses to play while the refresh layout is busy; the player is created lazily on the
        // first call.
        if (!isRefreshIdle()) {
            return;
        }
        if (player == null) {
            player = VideoPlayer.create();
        }
        // A negative position means play from playQueue at playIndex; a non-negative position
        // means that adapter row is used directly with the player's existing surface.
        boolean manualPlay = position >= 0;
        if (!manualPlay) {
            if ((playQueue.size() == 0) || (player == null)) {
                return;
            }
        }
        if (!manualPlay) {
            player.releasePlayer();
        }
        // Queue mode wraps around: with one queued row, after completion playIndex becomes 1,
        // which is not below the size of 1, so it resets to 0 and the same row plays again.
        int pos = position;
        if (!manualPlay) {
            if (playIndex >= playQueue.size()) {
                playIndex = 0;
            }
            pos = playQueue.get(playIndex);
        }
        GVReleasedRvAdapter.MyHolder holder = (GVReleasedRvAdapter.MyHolder) recyclerView.findViewHolderForAdapterPosition(pos);
        // The row must be laid out on screen; if it has been recycled away nothing is played.
        if (holder == null) {
            return;
        }
        this.playingView = holder.itemRoot;
        if (manualPlay) {
            holder.coverView.setVisibility(View.GONE);
            holder.playerContainer.setVisibility(View.GONE);
        } else {
            // Queue mode shows the player container and prepares a fresh player for the row's
            // video URL; onPrepared2 later hides the cover.
            holder.coverView.setVisibility(View.GONE);
            holder.playerContainer.setVisibility(View.VISIBLE);
            player.initPlayer();
            String url = adapter.getData().get(pos).getVideo_url();
            player.setDataSource(url);
        }
        player.setVolume(1.0f);
        // A new listener is made each call so it captures this row's holder; the old one is
        // replaced by setListener.
        playerListener = new VideoPlayer.PlayerListener() {

            @Override
            public void onProgress(long currentPosition) {

            }

            @Override
            public void onRelease() {
                holder.playerContainer.setVisibility(View.VISIBLE);
                holder.coverView.setVisibility(View.VISIBLE);
                playingView = null;
            }

            @Override
            public void onPrepared2() {
                holder.coverView.setVisibility(View.GONE);
                // The container is hidden 300 ms after preparation rather than at once.
                holder.playerContainer.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.playerContainer.setVisibility(View.GONE);
                    }
                }, 300);
                // If a refresh began while preparing, playback is paused right after preparation.
                if (!isPlayReady(PlayerIssueFragment.this)) {
                    player.pause();
                }
            }

            @Override
            public void onCompletion2() {
                // Advances the queue and plays the next entry, which wraps as described above.
                playIndex++;
                playPosition(PlayerIssueFragment.this, -1);
            }

            @Override
            public void onInfo2(int rotate) {
                // The rotation reported by the player is applied to the texture view.
                holder.textureView.setRotation(rotate);
            }
        };
        player.setListener(playerListener);
        // Manual mode reattaches the player's existing surface texture; queue mode resets the
        // view, hands its surface to the player and prepares asynchronously.
        if (manualPlay) {
            holder.textureView.resetTextureView(player.getSurfaceTexture());
            player.setTextureView(holder.textureView);
            holder.textureView.postInvalidate();
        } else {
            holder.textureView.resetTextureView();
            player.setTextureView(holder.textureView);
            player.setSurfaceTexture(holder.textureView.getSurfaceTexture());
            player.prepareAsync();
        }
    }

    private boolean isRefreshIdle() {
        // Reads every state flag from refreshLayout; true only when it is not in a header, footer,
        // opening, finishing or dragging state.
        boolean isFinishing = refreshLayout.getState().isFinishing;
        boolean isHeader = refreshLayout.getState().isHeader;
        boolean isFooter = refreshLayout.getState().isFooter;
        boolean isOpening = refreshLayout.getState().isOpening;
        boolean isDragging = refreshLayout.getState().isDragging;
        return (refreshLayout != null) && !isFooter && !isHeader
                && !isOpening && !isFinishing && !isDragging;
    }

    //检测网络环境
    private void checkNetworkAndPlay(final int position) {
        // Offline shows a toast; Wi-Fi plays at once; mobile data asks first unless permission was
        // already given.
        if (!NetworkUtils.isConnected()) {
            ToastHelper.showToast(getHostActivity(), "您暂无相关网络数据，请检测网络设置");
        } else {
            if (NetworkUtils.NetworkStatus.isWifi()) {
                // The queue is reset to just this row so completion loops over it alone.
                playQueue.clear();
                playIndex = 0;
                playQueue.add(position);
                startPlay(-1);
            } else {
                // The permission flag is a static on VideoHomeFragment, so a choice made in either
                // screen applies to both.
                if (!VideoHomeFragment.allowMobilePlay) {
                    WifiCheckDialog wifiDialog = new WifiCheckDialog(getHostActivity(), new WifiCheckDialog.Callback() {

                        @Override
                        public void leftClick() {
                            // Declining stores false, so the dialog is shown again on the next
                            // tap.
                            VideoHomeFragment.allowMobilePlay = false;
                        }

                        @Override
                        public void rightClick() {
                            VideoHomeFragment.allowMobilePlay = true;
                            playQueue.clear();
                            playIndex = 0;
                            playQueue.add(position);
                            playPosition(PlayerIssueFragment.this, -1);
                        }
                    });
                    wifiDialog.show();
                } else {
                    playQueue.clear();
                    playIndex = 0;
                    playQueue.add(position);
                    startPlay(-1);
                }
            }
        }
    }

    //列表数据回调， 成功后刷新界面
    @Override
    public void onReleasedLoaded(List<GVReleasedBean> list) {
        // Both spinners stop on every result, and refresh is re-enabled because the offline first
        // page turned it off.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableRefresh(true);
        // A null list counts as a failed request; only the first page swaps to a no-network or
        // error view, while later pages keep what is already shown.
        if (list == null) {
            if (pageStart == 0) {
                if (!NetworkUtils.isConnected()) {
                    loadService.showCallback(NoNetworkCallback.class);
                } else {
                    loadService.showCallback(ErrorCallback.class);
                }
            }
            return;
        }

        // An empty first page shows the empty view and leaves the list untouched.
        if ((list.size() == 0) && (pageStart == 0)) {
            loadService.showCallback(EmptyCallback.class);
            return;
        }
        if (pageStart == 0) {
            // A first page replaces the list, and later pages are appended.
            releasedList.clear();
        }
        // A short page means the end: 10 rows then a reply of 4 gives 14 rows and turns load-more
        // off, while a full page of 10 keeps it on.
        if (list.size() < 10) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        loadService.showSuccess();
        releasedList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    //刷新界面 获取数据
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarting at offset 0 makes onReleasedLoaded clear the list; the adapter's own
        // load-more module is turned off because the refresh layout does the paging.
        pageStart = 0;
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        loadData();
    }

    //上拉加载
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The offset is the number of rows already held, so after 20 rows the next request sends
        // page_start 20.
        pageStart = releasedList.size();
        loadData();
    }

    //点赞回调
    @Override
    public void onResult(GVDataObject object) {
        //网络不可用
        if (!NetworkUtils.isConnected()) {
            ToastHelper.showToast(getHostActivity(), "网断了，请检查网络");
            return;
        }
        if ((currentBean == null) || (object == null)) {
            ToastHelper.showToast(getHostActivity(), "修改失败");
            return;
        }
        ToastHelper.showToast(getHostActivity(), object.getMsg());
        // The server message is shown either way; state "0" leaves the like unchanged.
        if (object.getState().equals("0"))
            return;
        int likeNum = currentBean.getLike_num();
        // Flips the local like state to match the flag sent: is_like "0" with 5 likes becomes "1"
        // with 6 and the filled icon; is_like "1" with 6 becomes "0" with 5.
        if (currentBean.getIs_like().equals("0")) {
            likeNum++;
            currentBean.setIs_like("1");
            currentHolder.likeButton.setBackground(
                    getResources().getDrawable(R.drawable.ic_gv_like_yes));
        } else {
            likeNum--;
            currentBean.setIs_like("0");
            currentHolder.likeButton.setBackground(
                    getResources().getDrawable(R.drawable.gv_follow_like));
        }
        currentBean.setLike_num(likeNum);
        currentHolder.likeCount.setText(String.valueOf(likeNum));
    }

    //关注回调
    @Override
    public void onFollowsLoaded(List<GVFollowBean> list) {
    }

    //上报播放时长
    private void reportPlayTime(GVReleasedBean bean) {
        if (playStartTime > 0) {
            // Duration is in whole seconds: a start of 1000 and a current time of 1012 sends 12
            // with the bean id.
            long duration = System.currentTimeMillis() / 1000 -  playStartTime;
            // A session shorter than one second sends nothing and keeps the start time; after a
            // send, the start is reset to 0 so the same session is never reported twice.
            if (duration > 0) {
                presenter.toggleFollow(bean.getId(), duration);
                playStartTime = 0;
            }
        }
    }

    //更新打赏数量
    public void updateRewardNum(RefreshShangFromFavoriteEvent updateShangeVideoCollectEvent) {
        // Only events tagged "playerIssue", as sent by the reward screen opened from this list,
        // are handled.
        if ("playerIssue".equals(updateShangeVideoCollectEvent.getStatusFlag())) {
            // Adds the event's amount to the reward count of the row at the event's position,
            // stores it on currentBean, and shows it in that row's reward TextView.
            int newBmDouNum = adapter.getData().get(updateShangeVideoCollectEvent.getPosition()).getBm_dou_num() + updateShangeVideoCollectEvent.getBmdNum();
            currentBean.setBm_dou_num(newBmDouNum);
            BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(updateShangeVideoCollectEvent.getPosition());
            TextView game_shang_num = (TextView) holder.getViewOrNull(R.id.tv_gv_released_item_rewardnum);
            game_shang_num.setText(String.valueOf(currentBean.getBm_dou_num()));
        }
    }

    //供匿名内部类调用的静态方法
    public static int nextPlayIndex(PlayerIssueFragment playerIssueFragment) {
        return playerIssueFragment.playIndex++;
    }

    /**
     * Static helpers give the anonymous listeners access to private methods and fields; the
     * setters return the value they store.
     */
    public static void playPosition(PlayerIssueFragment playerIssueFragment, int position) {
        playerIssueFragment.startPlay(position);
    }

    /**
     * True only when the view lies fully inside the list's vertical bounds.
     */
    public static boolean isItemVisible(PlayerIssueFragment playerIssueFragment, View view, View recyclerView) {
        return playerIssueFragment.isViewVisible(view, recyclerView);
    }

    public static boolean isPlayReady(PlayerIssueFragment playerIssueFragment) {
        return playerIssueFragment.isRefreshIdle();
    }

    public static void playAt(PlayerIssueFragment playerIssueFragment, int position) {
        playerIssueFragment.checkNetworkAndPlay(position);
    }

    public static GVReleasedRvAdapter getAdapter(PlayerIssueFragment playerIssueFragment) {
        return playerIssueFragment.adapter;
    }

    public static GVReleasedBean getCurrentBean(PlayerIssueFragment playerIssueFragment) {
        return playerIssueFragment.currentBean;
    }

    public static String getUserId(PlayerIssueFragment playerIssueFragment) {
        return playerIssueFragment.userId;
    }

    public static GVReleasedRvAdapter.MyHolder getCurrentHolder(PlayerIssueFragment playerIssueFragment) {
        return playerIssueFragment.currentHolder;
    }

    public static LoadService getLoadService(PlayerIssueFragment playerIssueFragment) {
        return playerIssueFragment.loadService;
    }

    public static GVReleasedBean getPreviousBean(PlayerIssueFragment playerIssueFragment) {
        return playerIssueFragment.previousBean;
    }

    public static FollowApi.FollowActions getPresenter(PlayerIssueFragment playerIssueFragment) {
        return playerIssueFragment.presenter;
    }

    public static void reportPlayTimeFor(PlayerIssueFragment playerIssueFragment,  GVReleasedBean previousBean) {
        playerIssueFragment.reportPlayTime(previousBean);
    }

    public static GVReleasedRvAdapter.MyHolder setCurrentHolder(PlayerIssueFragment playerIssueFragment, GVReleasedRvAdapter.MyHolder holder) {
        return playerIssueFragment.currentHolder = holder;
    }

    public static GVReleasedBean setCurrentBean(PlayerIssueFragment playerIssueFragment, GVReleasedBean currentBean) {
        return playerIssueFragment.currentBean = currentBean;
    }

    public static GVReleasedBean setPreviousBean(PlayerIssueFragment playerIssueFragment, GVReleasedBean previousBean) {
        return playerIssueFragment.previousBean = previousBean;
    }

    public static int setPlayIndex(PlayerIssueFragment playerIssueFragment, int index) {
        return playerIssueFragment.playIndex = index;
    }

    //校验view是否在某个view里面
    private boolean isViewVisible(View view, View forumVideoVideoListViewHolder) {
        //如果view为空，直接返回false
        if ((null == view) || (null == forumVideoVideoListViewHolder)) {
            // A missing view counts as not visible, so the scroll listener releases the player.
            return false;
        }
        // 用View和VideoVideoListViewHoldere对应的Y值比较，判断View是否被完全显示出来。
        int[] playInParentLoc = new int[2];
        view.getLocationOnScreen(playInParentLoc);
        int[] viewLoc = new int[2];
        forumVideoVideoListViewHolder.getLocationOnScreen(viewLoc);
        // view上下边都在父view范围内，表示完全显示
        if ((playInParentLoc[1] >= viewLoc[1])
                && (playInParentLoc[1] <= (viewLoc[1] + forumVideoVideoListViewHolder.getHeight() - view.getHeight()))) {
            return true;
        }
        return false;
    }
}
