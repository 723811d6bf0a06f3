/*
 * Shows a paged list of favorite videos in a RecyclerView wrapped by a SmartRefreshLayout, with
 * LoadSir state pages for loading, empty, error and no-network cases. Requests go out through the
 * presenter, and results come back through onFavoritesLoaded and onResult. Row clicks are
 * dispatched by click type to a comment screen, a like toggle, a shang screen, an app link, inline
 * playback or a full-screen player. One shared VideoPlayer plays inline, and playingView,
 * visiblePositions and position track what it is showing. Watch time is measured in seconds from
 * watchStartTime and reported when playback pauses, scrolls away or a refresh opens. bindViews
 * must run before initData because initData uses the views it finds.
 */
package app.braroria.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.braroria.bean.GVFavoriteBean;
import com.torvenix.braroria.event.GVRefreshCommentFromFavoriteEvent;
import com.torvenix.braroria.event.RefreshShangFromFavoriteEvent;
import com.torvenix.braroria.event.RefreshVidStarEvent;
import com.torvenix.braroria.mvp.view.activity.GVCommentActivity;
import com.torvenix.braroria.mvp.view.activity.GVShangActivity;
import com.torvenix.braroria.mvp.view.adapter.FavoriteRvAdapter;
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
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.ui.callback.EmptyCallback;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import app.braroria.presenter.FavoritePresenter;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.NetworkUtils;
import app.braroria.base.BaseBraroRiaAdapter;
import app.braroria.ui.base.BaseFragment;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import braroria.api2.FavoriteApi;
import braroria.player.CacheKeyBuilder;
import braroria.player.RequestParams;
import braroria.player.VideoLauncher;
import braroria.player.VideoPlayer;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FavoriteFragment extends BaseFragment implements OnRefreshLoadMoreListener, FavoriteApi.FavoriteCallback {
    public RecyclerView recyclerView;
    /**
     * Offset of the first item to request: 0 for the first page or a refresh, otherwise the count
     * already loaded (for example 20 after two full pages).
     */
    public int page = 0;
    public int pageSize = 10;
    public SmartRefreshLayout refreshLayout;

    public LoadService loadService;//缺省页
    /**
     * Backing list handed to the adapter; it is cleared and appended in place so the adapter sees
     * every change after notifyDataSetChanged.
     */
    public List<GVFavoriteBean> favorites;
    public FavoriteRvAdapter adapter;

    public VideoPlayer player;
    public ArrayList<Integer> visiblePositions = new ArrayList<>();  //可见的item
    /**
     * Index into visiblePositions, not an adapter position; it is incremented when a video
     * completes and wrapped back to 0 in playVideo.
     */
    public int position;//数组角标
    /**
     * Play area of the row the player is attached to, or null when nothing plays; the listener's
     * onRelease sets it back to null.
     */
    public View playingView;
    /**
     * Holder of the most recently clicked row; onResult and onCommentCountUpdated write into this
     * row.
     */
    public FavoriteRvAdapter.MyHolder holder;
    public WifiCheckDialog wifiDialog;
    /**
     * Bean of the latest click; pendingBean keeps the previous one so its watch time can still be
     * recorded after the user moves to another row.
     */
    public GVFavoriteBean currentBean;
    public GVFavoriteBean pendingBean;

    public VideoPlayer.PlayerListener playerCallback;// 播放回调
    /**
     * Read from the "userId" argument; when set it is sent as user_id and passed to the adapter.
     */
    public String userId;

    /**
     * Start of the current viewing span in epoch seconds; 0 means no span is being timed.
     */
    public long watchStartTime;

    public LinearLayout playerContainer;
    public View timeoutView;//超时图层
    /**
     * Created in initData after the adapter, since loadFavorites calls it right away.
     */
    public FavoriteApi.FavoriteActions presenter;

    /**
     * 收集可见的位置
     */
    private void collectVisiblePositions() {
        // Nothing is collected while the refresh layout is busy, so playback is not planned for
        // rows that are about to change.
        if (!canRefresh()) {
            return;
        }
        // Restarting at 0 makes playback begin from the first visible row found below.
        position = 0;
        visiblePositions.clear();
        int childCount = recyclerView.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View itemView = recyclerView.getChildAt(i);
            final View msgCover = itemView.findViewById(R.id.rl_gv_favorite_item_play);
            // Visibility is tested on the row's play cover, so a row only partly on screen counts
            // only if its whole cover fits.
            if (isViewVisible(msgCover, recyclerView)) {
                int curPos = recyclerView.getChildAdapterPosition(itemView);
                // 处理分页重复数据，add前要判断非重复
                if (curPos >= 0 && !visiblePositions.contains(curPos)) {
                    visiblePositions.add(curPos);
                }
            }
        }
    }

    /**
     * 请求收藏列表
     */
    private void loadFavorites() {
        // page_start carries the current offset, while page_max is always "10"; onFavoritesLoaded
        // uses the same size of 10 to detect the last page.
        Map<String, String> params = RequestParams.authParams(getHostActivity());
        params.put("page_start", String.valueOf(page));
        params.put("page_max", "10");
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        }
        // Without a network no request is made; on the first page the no-network page and the
        // timeout view replace the list.
        if (NetworkUtils.isNetworkAvailable()) {
            presenter.fetchFavorites(params);
        } else {
            // Both finish calls use false, so whichever spinner is running stops as failed.
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            if (page == 0) {
                loadService.showCallback(NoNetworkCallback.class);
                refreshLayout.setVisibility(View.GONE);
                timeoutView.setVisibility(View.VISIBLE);
            }
            ToastHelper.showToast(getHostActivity(), "请检查网络");
        }
    }

    private void initAdapter() {
        // A fresh list is bound to a fresh adapter, so initAdapter must run before any data
        // arrives.
        favorites = new ArrayList<>();
        if (userId != null) {
            adapter = new FavoriteRvAdapter(getHostActivity(), favorites, userId);
        } else {
            adapter = new FavoriteRvAdapter(getHostActivity(), favorites);
        }

        // Only the share view is registered, so the child listener fires only for it; that
        // listener just records which bean was clicked.
        adapter.addChildClickViewIds(new int[]{R.id.rl_gv_common_item_share});
        //子视图 的点击事件集合
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter quickAdapter, View view, int position) {
                currentBean = adapter.getData().get(position);
            }
        });
        //主视图 每项条目的点击事件集合
        adapter.setItemListener(new BaseBraroRiaAdapter.OnItemBindListener<GVFavoriteBean, FavoriteRvAdapter.MyHolder>() {
            @Override
            public void onBind(GVFavoriteBean bean, FavoriteRvAdapter.MyHolder holder, int clickType) {
                // Null beans or holders are ignored so that no click state is half-updated.
                if (bean == null || holder == null) {
                    return;
                }

                // Clicks are dropped while a refresh or load more is in progress.
                if (!canRefresh()) {
                    return;
                }
                // The previous bean is kept before currentBean is replaced; case 10008 needs it to
                // close that bean's viewing span.
                pendingBean = currentBean;
                currentBean = bean;
                FavoriteFragment.this.holder = holder;
                switch (clickType) {
                    // Case 10002 opens GVCommentActivity with the video id and the bean's list
                    // index (indexOf gives -1 if the bean is no longer in the list).
                    case 10002:
                        Activity mContext = getHostActivity();
                        Intent intent = new Intent(mContext, GVCommentActivity.class);
                        intent.putExtra("video_id", String.valueOf(currentBean.getId()));
                        intent.putExtra("position", String.valueOf(adapter.getData().indexOf(currentBean)));
                        intent.putExtra("commentType", "favorite");
                        startActivity(intent);
                        mContext.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
                        break;
                    // Case 10001 shows a loading dialog and sends flag "2" when is_like is "1",
                    // otherwise "1"; onResult dismisses the dialog and flips the bean.
                    case 10001:
                        showLoading("正在加载");
                        Map<String, String> params = RequestParams.authParams(getHostActivity());
                        params.put("video_id", String.valueOf(currentBean.getId()));
                        params.put("flag", currentBean.getIs_like().equals("1") ? "2" : "1");

                        presenter.removeFavorite(params);
                        break;
                    // Case 10003 opens GVShangActivity with the author's details; head_fragme_url
                    // is the frame url, or an empty string when the bean has no head frame.
                    case 10003:
                        Intent shangIntent = new Intent(getHostActivity(), GVShangActivity.class);
                        shangIntent.putExtra("video_id", String.valueOf(currentBean.getId()));
                        shangIntent.putExtra("head_fragme_url", String.valueOf(currentBean.getHead_frame() != null ? currentBean.getHead_frame().getUrl() : ""));
                        shangIntent.putExtra("video_user_id", currentBean.getUser_id());
                        shangIntent.putExtra("head_url", currentBean.getHead_url());
                        shangIntent.putExtra("user_nick", currentBean.getUser_nick());
                        shangIntent.putExtra("position", String.valueOf(adapter.getData().indexOf(currentBean)));
                        shangIntent.putExtra("shangType", "favorite");
                        startActivity(shangIntent);
                        getHostActivity().overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
                        break;
                    // Case 10009 logs an analytics event and then routes through the bean's jump
                    // rule with its app id.
                    case 10009:
                        TalkingDataBuilder.onEventWithParam(getHostActivity(), "我的短视频主页", "进游戏详情");
                        VideoLauncher.routeAppLink(getHostActivity(), currentBean.getJump_rule(), String.valueOf(currentBean.getApp_id()));
                        break;

                    // Case 10008 toggles inline play. On the row already playing it pauses
                    // (recording time) or resumes (restarting the timer). On another row it closes
                    // the previous bean's span and starts this row if its play icon is showing.
                    // With nothing playing it starts this row.
                    case 10008:
                        if (playingView != null) {
                            if (playingView == holder.playArea) {
                                if (player.isPlaying2()) {
                                    recordWatchDuration(currentBean);
                                    player.pause();
                                    holder.playIcon.setVisibility(View.VISIBLE);
                                } else {
                                    // Resuming opens a new span, because the pause above already
                                    // reported the earlier one and reset the timer to 0.
                                    watchStartTime = System.currentTimeMillis() / 1000;
                                    player.start();
                                    holder.playIcon.setVisibility(View.GONE);
                                }
                            } else {
                                if (pendingBean != null) {
                                    recordWatchDuration(pendingBean);
                                }
                                watchStartTime = System.currentTimeMillis() / 1000;
                                // A visible play icon means this row is not playing yet, so
                                // tryPlay attaches the player to it.
                                if (holder.playIcon.getVisibility() == View.VISIBLE) {
                                    tryPlay(adapter.getData().indexOf(currentBean));
                                }
                            }
                        } else {
                            watchStartTime = System.currentTimeMillis() / 1000;
                            tryPlay(adapter.getData().indexOf(currentBean));
                        }
                        break;
                    // Case 10005 hands the video to VideoLauncher's full player, with width and
                    // height parsed from strings and 0 passed as the fallback.
                    case 10005:
                        VideoLauncher.playWithDefaults(getHostActivity(),
                                String.valueOf(currentBean.getId()),
                                "1",
                                currentBean.getVideo_url(),
                                currentBean.getVideo_cover_img(),
                                holder.videoView,
                                CommonUtils.parseIntOr(currentBean.getWidth(), 0),
                                CommonUtils.parseIntOr(currentBean.getHeight(), 0));
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void initData() {
        // Registration here is paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        // LoadSir wraps the refresh layout; a tap on a state page shows loading and re-requests
        // the same page, since page is left unchanged.
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                refreshLayout.setVisibility(View.GONE);
                timeoutView.setVisibility(View.VISIBLE);
                //重新加载数据
                loadFavorites();
            }
        });
        // The player exists before any row can be clicked; playVideo recreates it only if it is
        // null.
        player = VideoPlayer.create();
        //适配器
        initAdapter();
        //布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getHostActivity());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // The presenter must exist before the loadFavorites call below, which uses it.
        presenter = new FavoritePresenter(getContext(), this);
        //加载缺省状态 数据
        loadFavorites();
        ClassicsFooter classicsFooter = new ClassicsFooter(getHostActivity());
        classicsFooter.setSpinnerStyle(SpinnerStyle.Scale);
        refreshLayout.setRefreshFooter(classicsFooter);
        refreshLayout.setEnableLoadMore(true);
        // Pull-to-refresh and load more are routed to this fragment's onRefresh and onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        //滚动监听
        initScrollListeners();
    }

    private void initScrollListeners() {
        //recyclerview的滚动监听
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //正在播放的视频区域不可见时释放播放器
                if (playingView != null && !isViewVisible(playingView, recyclerView)) {
                    // Only a running span is reported; recordWatchDuration resets the timer so the
                    // same span is not sent twice.
                    if (watchStartTime > 0) {
                        // 用户观看时长统计
                        recordWatchDuration(currentBean);
                    }
                    // onRelease shows the cover and play icon again and clears playingView, so
                    // later scroll events do not release the player again.
                    player.releasePlayer();
                    if (playerCallback != null) {
                        playerCallback.onRelease();
                    }
                }
            }
        });
        //刷新（上拉刷新和加载更多）监听
        if (refreshLayout != null) {
            // Of this listener's methods, only onStateChanged has a body.
            refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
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
                public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

                }

                @Override
                public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

                }

                @Override
                public void onFooterFinish(RefreshFooter footer, boolean success) {

                }

                @Override
                public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {

                }

                @Override
                public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {

                }

                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {

                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {

                }

                @Override
                public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                    // Once a refresh or load more starts opening, timing stops and the player is
                    // released, so no video keeps playing while the list reloads.
                    if (newState.isOpening) {
                        if (watchStartTime > 0) {
                            // 用户观看时长统计
                            recordWatchDuration(currentBean);
                        }
                        if (player != null) {
                            player.releasePlayer();
                            if (playerCallback != null) {
                                playerCallback.onRelease();
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * 被观察的视图是否可见
     *
     * @param playingView    被观察的视图
     * @param parentRecycler 父recyclerview
     * @return bool
     */
    private boolean isViewVisible(View playingView, View parentRecycler) {
        // Returns true only when the observed view lies entirely inside the parent's vertical
        // bounds; horizontal position is not checked.
        boolean result = false;
        if (playingView == null || parentRecycler == null) {
            return false;
        }
        int[] loc1 = new int[2];
        playingView.getLocationOnScreen(loc1);
        int[] loc2 = new int[2];
        parentRecycler.getLocationOnScreen(loc2);
        // 在可见区域的范围
        if ((loc1[1] >= loc2[1])
                && (loc1[1] <= (loc2[1] + parentRecycler.getHeight() - playingView.getHeight()))) {
            result = true;
        }
        return result;
    }

    @Override
    public void bindViews() {
        // Without arguments userId stays null and the list is loaded with auth params only.
        if (getArguments() != null) {
            userId = getArguments().getString("userId");
        }
        recyclerView = (RecyclerView) findView(R.id.rv_favorites);
        refreshLayout = (SmartRefreshLayout) findView(R.id.refresh_gv_favorite);
        // 判断网络超时的视图
        timeoutView = findView(R.id.gv_shang_more_timeout);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_favorite;
    }

    // 暂停
    public void pauseVideo() {
        // 用户观看时长统计
        if (watchStartTime > 0) {
            // The span is closed even when the player is already paused; recordWatchDuration does
            // nothing if no timer is running.
            recordWatchDuration(currentBean);
        }

        // Pausing a playing video also calls onRelease, which restores the cover and play icon and
        // clears playingView even though the player is only paused.
        if (player != null && player.isPlaying2()) {
            player.pause();
            if (playerCallback != null) {
                playerCallback.onRelease();
            }
        }
    }

    @Override
    public boolean shouldAttachToRoot() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is released only here and in the scroll and refresh handlers, never in
        // onPause.
        if (player != null) {
            // The player is released when the fragment is destroyed.
            player.releasePlayer();
        }
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        // The video is paused and timed before the base class handles the pause.
        pauseVideo();
        super.onPause();

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 0 makes onFavoritesLoaded clear the list before adding the fresh rows.
        page = 0;
        loadFavorites();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // 请求视频列表加载更多数据
        page = favorites.size();
        // With 10 items loaded, the next request asks from offset 10.
        loadFavorites();
    }

    /**
     * Both spinners are closed first, so each return path below leaves the layout idle.
     */
    @Override
    public void onFavoritesLoaded(List<GVFavoriteBean> list) {
        // 无论成功还是失败，都关闭刷新的状态
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null list means the request failed: the first page switches to a no-network or error
        // page, while a later page simply stops loading.
        if (list == null) {
            if (page == 0) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    loadService.showCallback(NoNetworkCallback.class);
                } else {
                    loadService.showCallback(ErrorCallback.class);
                }
                refreshLayout.setVisibility(View.GONE);
                timeoutView.setVisibility(View.VISIBLE);

            }
            return;
        } else if (list.size() == 0 && page == 0) {
            // An empty first page shows the empty page; an empty later page falls through and only
            // disables load more.
            loadService.showCallback(EmptyCallback.class);
            refreshLayout.setVisibility(View.GONE);
            timeoutView.setVisibility(View.VISIBLE);
            return;
        }
        // Page 0 replaces the content; any other page appends to it.
        if (page == 0) {
            favorites.clear();
        }

        // Fewer than 10 rows marks the last page, for example 7. Exactly 10 keeps load more on,
        // and a later empty reply turns it off.
        if (list.size() < 10) {
            refreshLayout.setEnableLoadMore(false);//是否启用上拉加载功能
        } else {
            refreshLayout.setEnableLoadMore(true);
        }
        //数据加载成功在切换为加载状态成功状态
        loadService.showSuccess();
        // Rows are added only after the success state is shown.
        favorites.addAll(list);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onResult(GVDataObject data) {
        // The loading dialog from case 10001 is dismissed before any branch is taken.
        dismissLoading();
        if (currentBean == null || data == null) {
            ToastHelper.showToast(getHostActivity(), "修改失败");
            return;
        }
        ToastHelper.showToast(getHostActivity(), data.getMsg());
        // State "0" leaves the bean unchanged, although the server message is still shown.
        if (data.getState().equals("0")) {
            return;
        }
        // Starting from like_num 5: is_like "0" stores 6 and posts 6; is_like "1" stores 4 and
        // posts -1 as the star number.
        int center = currentBean.getLike_num();
        RefreshVidStarEvent refreshHomeVidStarEvent = new RefreshVidStarEvent();
        refreshHomeVidStarEvent.setVideoId(String.valueOf(currentBean.getId()));
        if (currentBean.getIs_like().equals("0")) {
            center++;
            refreshHomeVidStarEvent.setStarNum(center);
            currentBean.setIs_like("1");
            holder.likeIcon.setBackground(getResources().getDrawable(R.drawable.ic_gv_like_yes));
        } else {
            center--;
            refreshHomeVidStarEvent.setStarNum(-1);
            currentBean.setIs_like("0");
            holder.likeIcon.setBackground(getResources().getDrawable(R.drawable.ic_gv_like_no));
        }
        // The event is posted on the default EventBus for any subscribers that show the same
        // video.
        EventBus.getDefault().post(refreshHomeVidStarEvent);
        currentBean.setLike_num(center);
        // Only the row in the last clicked holder is updated, so the list is not rebound.
        holder.likeCountView.setText(String.valueOf(center));


    }

    /**
     * A non-negative argument re-attaches the player to that row without preparing again. A
     * negative one takes visiblePositions at index position, releases the player, loads that row's
     * video url and prepares it.
     */
    private void playVideo(int nextPlayPosition) {

        // Nothing starts while the refresh layout is busy.
        if (!canRefresh()) {
            return;
        }
        if (player == null) {
            player = VideoPlayer.create();
        }
        boolean neqNegtive = nextPlayPosition >= 0;
        if (!neqNegtive) {
            // When no row is queued there is nothing to play.
            if (visiblePositions.size() == 0 || player == null) { //如果没有可显示当前可见位置信息或播放器为空，直接返回
                return;
            }
        }
        if (!neqNegtive) {
            // 重置角标
            if (position >= visiblePositions.size()) {
                position = 0;
            }
            nextPlayPosition = visiblePositions.get(position);
        }
        // 释放播放器
        if (!neqNegtive) {
            // The player is released even if the holder lookup below fails and the method returns.
            player.releasePlayer();
        }
        // 获取当前视频的ViewHolder
        FavoriteRvAdapter.MyHolder holder = (FavoriteRvAdapter.MyHolder) recyclerView.findViewHolderForAdapterPosition(nextPlayPosition);
        if (holder == null) {
            return;
        }
        // 记录当前正在播放的view
        playingView = holder.playArea;
        if (neqNegtive) {
            holder.playIcon.setVisibility(View.GONE);
            holder.coverView.setVisibility(View.GONE);
        } else {

            holder.playIcon.setVisibility(View.GONE);
            // The cover stays up while preparing and is hidden by onPrepared2.
            holder.coverView.setVisibility(View.VISIBLE);
            player.initPlayer();
            String path = adapter.getData().get(nextPlayPosition).getVideo_url();
            player.setDataSource(path);
        }

        player.setVolume(1f);
        final FavoriteRvAdapter.MyHolder finalHolder = holder;
        // A new listener is built on each call, capturing this row's holder, and replaces the
        // previous one.
        playerCallback = new VideoPlayer.PlayerListener() {
            @Override
            public void onPrepared2() {
                finalHolder.playIcon.setVisibility(View.GONE);
                // The cover is hidden 300 ms after preparation, giving the first frame time to
                // draw.
                finalHolder.coverView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finalHolder.coverView.setVisibility(View.GONE);
                    }
                }, 300);

                // If a refresh began during preparation, the video is paused instead of playing.
                if (!canRefresh())
                    player.pause();// 滑动列表时，停止播放
            }

            @Override
            public void onCompletion2() {
                // 播放完成后，进入下一曲
                position++;
                playVideo(-1);
            }

            @Override
            public void onRelease() {
                // Restores this row's idle look and marks that nothing is playing.
                finalHolder.coverView.setVisibility(View.VISIBLE);
                finalHolder.playIcon.setVisibility(View.VISIBLE);
                playingView = null;
            }

            @Override
            public void onInfo2(int rotatedegree) {
                // Applies the rotation the player reports to the video view.
                finalHolder.videoView.setRotation(rotatedegree);
            }

            @Override
            public void onProgress(long progress) {

            }
        };
        player.setListener(playerCallback);
        // The first branch reuses the player's existing surface texture; the second gives the view
        // a new texture and prepares asynchronously, after which onPrepared2 runs.
        if (neqNegtive) {
            finalHolder.videoView.resetTextureView(player.getSurfaceTexture());
            player.setTextureView(finalHolder.videoView);
            finalHolder.videoView.postInvalidate();
        } else {
            finalHolder.videoView.resetTextureView();
            player.setTextureView(finalHolder.videoView);
            player.setSurfaceTexture(finalHolder.videoView.getSurfaceTexture());
            player.prepareAsync();
        }
    }

    /**
     * 尝试播放
     *
     * @param playPosition 要播放的条目位置
     */
    private void tryPlay(final int playPosition) {

        // Without a network only a toast is shown and nothing is queued.
        if (!NetworkUtils.isNetworkAvailable()) {
            ToastHelper.showToast(getHostActivity(), "您暂无相关网络数据，请检测网络设置");
            return;
        }
        // On Wi-Fi the row is queued alone and played at once. On mobile data a WifiCheckDialog
        // asks first, unless the static VideoHomeFragment.allowMobilePlay flag is already true.
        if (NetworkUtils.NetworkStatus.isWifi()) {// wifi环境自动播放
            visiblePositions.clear();
            position = 0;
            visiblePositions.add(playPosition);
            playVideo(-1);
        } else {
            if (!VideoHomeFragment.allowMobilePlay) {
                new WifiCheckDialog(getHostActivity(), new WifiCheckDialog.Callback() {

                    @Override
                    public void leftClick() {
                        // Declining leaves the flag false, so the dialog appears on the next
                        // attempt.
                        VideoHomeFragment.allowMobilePlay = false;
                    }

                    @Override
                    public void rightClick() {
                        // Accepting sets the static flag for later attempts and then plays the
                        // row.
                        VideoHomeFragment.allowMobilePlay = true;
                        visiblePositions.clear();
                        position = 0;
                        visiblePositions.add(playPosition);
                        playVideo(-1);
                    }
                }).show();
            } else {
                visiblePositions.clear();
                position = 0;
                visiblePositions.add(playPosition);
                playVideo(-1);
            }
        }
    }

    /**
     * 判断当前刷新列表是否可施行播放
     *
     * @return bool
     */
    private boolean canRefresh() {
        // Returns true only when the refresh layout's state has none of the flags
        // isReleaseToOpening, isHeader, isFooter, isFinishing or isOpening; callers use it to
        // block clicks and playback.
        boolean loading = refreshLayout.getState().isReleaseToOpening;
        boolean refreshing = refreshLayout.getState().isHeader;
        boolean draging = refreshLayout.getState().isFooter;
        boolean releasing = refreshLayout.getState().isFinishing;
        boolean touchSpinnerStyle = refreshLayout.getState().isOpening;
        return refreshLayout != null && !draging && !refreshing && !releasing && !loading && !touchSpinnerStyle;
    }

    /**
     * 使用EventBus监听评论数的变化实现数据同步
     */
    @Subscribe
    public void recCommentEvent(GVRefreshCommentFromFavoriteEvent event) {
        // Delegates to the public handler, which can also be called directly.
        onCommentCountUpdated(event);
    }

    public void onCommentCountUpdated(GVRefreshCommentFromFavoriteEvent event) {
        // Writes into the last clicked row only; if nothing has been clicked yet the event is
        // ignored.
        if (holder != null) {
            // 刷新评论数
            holder.commentCountView.setText(CacheKeyBuilder.formatCount((float) event.getCommentNum()));
        }
    }

    /**
     * 使用EventBus监听打赏数量的变化实现数据同步
     */
    @Subscribe
    public void recEvent(RefreshShangFromFavoriteEvent event) {
        onShangUpdated(event);
    }


    public void onShangUpdated(RefreshShangFromFavoriteEvent event) {
        // The event's amount is added to the count of the item at the event's position, for
        // example 30 + 5 = 35.
        int bmdCount = (adapter.getData().get(event.getPosition()).getBm_dou_num()) + event.getBmdNum();
        // 刷新打赏豆数
        currentBean.setBm_dou_num(bmdCount);
        // The new count is written to currentBean, and the text view the adapter keeps under the
        // position string is updated.
        adapter.getBmDouTextViews().get(String.valueOf(event.getPosition())).setText(String.valueOf(currentBean.getBm_dou_num()));

    }


    /**
     * 记录观看时长，单位秒
     *
     * @param bean 收藏信息
     */
    private void recordWatchDuration(GVFavoriteBean bean) {
        // Whole seconds are used: a start of 1000 and a current time of 1012 report 12 through the
        // presenter and reset the timer to 0. A span under one second gives 0, sends nothing and
        // leaves the timer running.
        if (watchStartTime > 0) {
            long currentTime = System.currentTimeMillis() / 1000;
            long watchDuration = currentTime - watchStartTime;
            if (watchDuration > 0) {
                presenter.addFavoriteById(bean.getId(), watchDuration);
                watchStartTime = 0;
            }
        }
    }


}
