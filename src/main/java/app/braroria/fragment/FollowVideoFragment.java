/*
 * Shows a paged list of followed users' short videos with pull-to-refresh and load-more, and plays
 * one video at a time inside the list rows. Requests go through a FollowApi presenter, and its
 * callbacks (onFollowsLoaded, onResult) fill the shared followList or patch a single row in place.
 * Child clicks on a row open the comment, reward, profile and full-screen screens, send like
 * toggles, or drive one shared VideoPlayer bound to that row's texture view. Playback state lives
 * in playingView, selectedBean, playingBean, lastPlayTime, visiblePositions and playIndex. Watch
 * time is reported when playback pauses, scrolls off screen, switches rows or a refresh opens, and
 * EventBus events reload the list or update counts.
 */
package app.braroria.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.braroria.R;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.braroria.bean.GVFollowBean;
import com.torvenix.braroria.bean.GVReleasedBean;
import com.torvenix.braroria.event.GVGzEvent;
import com.torvenix.braroria.event.RefreshShangFromFavoriteEvent;
import com.torvenix.braroria.event.ReleaseCommentEvent;
import com.torvenix.braroria.mvp.view.activity.GVCommentActivity;
import com.torvenix.braroria.mvp.view.activity.GVShangActivity;
import com.torvenix.braroria.mvp.view.activity.PlayerHomeActivityForum;
import com.torvenix.braroria.weiget.PlayTextureView;
import com.torvenix.braroria.weiget.dialog.WifiCheckDialog;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.download.okhttp.NetworkUtils;
import app.download.okhttp.CommonUtils;
import app.ui.callback.LoadingCallback;
import app.ui.util.LoadViewHelper;
import app.ui.util.ScreenUtils;
import com.torvenix.framework.utils.AppIdValidator;
import app.ui.base.EventFragment;
import braroria.api2.FollowApi;
import braroria.presenter.FollowPresenterImpl;
import app.braroria.adapter.FollowAdapter;
import braroria.player.RequestParams;
import braroria.player.VideoLauncher;
import braroria.player.VideoPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *类描述：关注页面
 */

public class FollowVideoFragment extends EventFragment implements OnRefreshLoadMoreListener, FollowApi.FollowCallback {
    public SmartRefreshLayout refreshLayout;
    public LoadService loadService;
    public RecyclerView recyclerView;
    public FollowAdapter adapter;
    public FollowApi.FollowActions presenter;
    public List<GVFollowBean> followList;
    /**
     * Sent as page_start. It is an item offset, not a page number: it is 0 for the first page, and
     * onLoadMore sets it to followList.size(), so after two full pages of 10 the next request
     * starts at 20.
     */
    public int pageIndex = 0;
    /**
     * Passed unchanged as the "position" extra when a user's profile is opened; it is unrelated to
     * adapter row positions.
     */
    public int position;

    public VideoPlayer videoPlayer;//短视频播放器
    /**
     * The rl_gv_common_item_play container of the row the player is bound to. It is compared by
     * reference in the click handler and reset to null by the listener's onStop.
     */
    public View playingView;//当前正在播放的视频
    /**
     * Each child click first moves the old selectedBean into playingBean, so when the user
     * switches rows the previous video's watch time can still be credited to its own bean.
     */
    public GVFollowBean selectedBean; //当前选择的bean
    public GVFollowBean playingBean; //上一个选择的bean
    public VideoPlayer.PlayerListener playerCallback;
    /**
     * Epoch seconds at which the current watch period started; 0 means no clock is running.
     * reportWatchTime sets it back to 0 after it reports.
     */
    public long lastPlayTime; //开始播放的时间,单位秒
    /**
     * Index into visiblePositions for the next queued play; playVideoAt wraps it to 0 once it
     * reaches the queue size.
     */
    public int playIndex;
    /**
     * Read only in onPrepared2. Any value other than 1, including the initial -1, pauses a video
     * as soon as it is prepared.
     */
    public int playState = -1;//播放状态，为1时允许继续播放

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    /**
     * Queue of adapter positions that playVideoAt(-1) plays in order; the click paths fill it with
     * just the tapped position.
     */
    public ArrayList<Integer> visiblePositions = new ArrayList<>();//可见的选项卡的position，用于自动连续播放

    @Override
    public int getLayoutId() {
        return R.layout.gv_fragment_common_list;
    }

    public void setPosition(int _position) {
        this.position = _position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, so the @Subscribe methods can run
        // whenever the fragment instance exists, not only while it is visible.
        EventBus.getDefault().register(FollowVideoFragment.this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(FollowVideoFragment.this);
        if (videoPlayer != null) {
            // Frees the shared player once the fragment is destroyed; the player is created
            // lazily, so it may still be null here.
            videoPlayer.releasePlayer();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            // Hiding the fragment, for example on a tab switch, pauses playback and reports the
            // time watched so far.
            pausePlayback();
        }
    }

    @Override
    public void onPause() {
        // Playback is paused and the watch time reported before the superclass handles the pause.
        pausePlayback();
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass call must fill rootView first, because both view lookups below read from
        // it.
        super.onCreateView(inflater, container, savedInstanceState);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.gv_common_refreshlayout);
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_common);
        initRefreshLayout();
        setupViews();
        return rootView;
    }

    private void initRefreshLayout() {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A top margin equal to the status bar height places the refresh layout below the status
        // bar.
        lp.setMargins(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
        refreshLayout.setLayoutParams(lp);
    }

    public void setupViews() {
        // LoadSir wraps the refresh layout with loading, empty and error states; a reload shows
        // the loading state and asks again for the first page.
        loadService = LoadSir.getDefault().register(refreshLayout, new Callback.OnReloadListener() {
            @Override
            public void onReload(View v) {
                loadService.showCallback(LoadingCallback.class);
                pageIndex = 0;
                loadFollowList();
            }
        });
        // The presenter must exist before loadFollowList, which calls presenter.fetchFollowList.
        // followList and the adapter are only created in initAdapter on the next lines.
        presenter = new FollowPresenterImpl(getContext(), this);
        loadFollowList();
        initAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        initListeners();
    }

    /**
     * 加载我的关注列表
     */
    public void loadFollowList() {
        // page_max of 10 matches the "fewer than 10" test in onFollowsLoaded that decides the list
        // has ended.
        Map<String, String> params = RequestParams.authParams(getActivity());
        params.put("page_start", String.valueOf(pageIndex));
        params.put("page_max", "10");
        if (NetworkUtils.isNetworkConnected()) {
            presenter.fetchFollowList(params);
        } else {
            // Offline: both indicators stop as failed. The full-screen timeout view is shown only
            // for the first page, so a failed load-more keeps the rows already shown.
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            if (pageIndex == 0) {
                LoadViewHelper.showTimeout(loadService, "", R.drawable.gv_timeout_img, 0.8f, Color.parseColor("#000000"));
            }
            ToastHelper.showToast(getActivity(), "请检查网络");
        }
    }

    /**
     * 初始化列表item的点击事件和点击状态
     */
    private void initAdapter() {
        followList = new ArrayList<>();
        // The adapter is built on the same followList instance, so clearing or adding to
        // followList and then calling notifyDataSetChanged updates the list.
        adapter = new FollowAdapter(followList);
        // Only these child view ids raise onItemChildClick; any new clickable id must be added
        // here as well.
        adapter.addChildClickViewIds(R.id.rl_gv_common_item_rewardnum, R.id.rl_gv_common_item_share, R.id.rl_gv_common_item_praisenum,
                R.id.rl_gv_common_item_commentnum, R.id.img_gv_common_item_quanping, R.id.img_gv_common_item_video, R.id.ll_gv_common_item_app, R.id.rl_gv_common_item_head);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Selection is updated before the refresh check, so a click ignored during a
                // refresh still shifts selectedBean and playingBean.
                playingBean = selectedBean;
                selectedBean = FollowVideoFragment.this.adapter.getData().get(position);
                // Can be null when the row is not laid out; it is used only in the video and
                // full-screen branches.
                final BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
                if (!isRefreshIdle()) {
                    return;
                }
                if (view.getId() == R.id.rl_gv_common_item_commentnum) {
                    Intent intent = new Intent(FollowVideoFragment.this.activity, GVCommentActivity.class);
                    intent.putExtra("video_id", String.valueOf(selectedBean.getId()));
                    intent.putExtra("position", String.valueOf(position));
                    // The comment screen gets the row position and the "myplayFollow" tag;
                    // rceEvent later uses the event's position to update this row's comment count.
                    intent.putExtra("commentType", "myplayFollow");
                    startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
                } else if (view.getId() == R.id.rl_gv_common_item_praisenum) {
                    Map<String, String> params = RequestParams.authParams(getActivity());
                    params.put("video_id", String.valueOf(selectedBean.getId()));
                    // flag is "2" when the video is already liked (is_like "1"), otherwise "1".
                    // The server result is applied to selectedBean in onResult.
                    params.put("flag", ("1".equals(selectedBean.getIs_like())) ? "2" : "1");
                    presenter.fetchFollows(params);
                } else if (view.getId() == R.id.rl_gv_common_item_rewardnum) {
                    Intent intent = new Intent(getActivity(), GVShangActivity.class);
                    intent.putExtra("video_id", String.valueOf(selectedBean.getId()));
                    // The head frame can be absent, in which case an empty URL is sent.
                    intent.putExtra("head_fragme_url", selectedBean.getHead_frame() != null ? selectedBean.getHead_frame().getUrl() : "");
                    intent.putExtra("video_user_id", selectedBean.getUser_id());
                    intent.putExtra("head_url", selectedBean.getHead_url());
                    intent.putExtra("user_nick", selectedBean.getUser_nick());
                    intent.putExtra("position", String.valueOf(position));
                    // "myplayFollow" is the same tag that updateRewardNum checks, so only reward
                    // events coming back through this path change this list.
                    intent.putExtra("shangType", "myplayFollow");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.slide_bottom_in, R.anim.slide_bottom_out);
                } else if (view.getId() == R.id.img_gv_common_item_video) {
                    if (!NetworkUtils.isNetworkConnected()) {
                        ToastHelper.showToast(getContext(), "网断了，请检查网络");
                        return;
                    }
                    //开始播放或暂停
                    if (playingView != null) {
                        final ImageView ivPause = (ImageView) holder.getViewOrNull(R.id.img_gv_common_item_pause);
                        RelativeLayout playing = (RelativeLayout) holder.getViewOrNull(R.id.rl_gv_common_item_play);
                        // Same card as the active player: the click toggles pause and resume.
                        // Pausing reports the watch time; resuming restarts the clock.
                        if (playingView == playing) {
                            // Same card as the player: pausing reports the watch time and shows
                            // the pause icon, and resuming restarts the clock and hides it.
                            if (videoPlayer.isPlaying2()) {
                                reportWatchTime(selectedBean);
                                videoPlayer.pause();
                                ivPause.setVisibility(View.VISIBLE);
                            } else {
                                lastPlayTime = System.currentTimeMillis() / 1000;
                                videoPlayer.start();
                                ivPause.setVisibility(View.GONE);
                            }
                        } else {
                            // Different card: the time watched on the previous row is reported
                            // against playingBean, and the clock restarts for the tapped row.
                            if (playingBean != null) {
                                reportWatchTime(playingBean);
                            }
                            lastPlayTime = System.currentTimeMillis() / 1000;
                            // The tapped row only starts when its pause icon is showing; the queue
                            // is rebuilt with that single position and played through
                            // playVideoAt(-1).
                            if (ivPause.getVisibility() == View.VISIBLE) {
                                visiblePositions.clear();
                                playIndex = 0;
                                visiblePositions.add(position);
                                playVideoAt(-1);
                            }
                        }
                    } else {
                        // No card is bound yet: the queue becomes just this position. Because
                        // onCompletion2 advances playIndex and playVideoAt wraps it, the queue [3]
                        // goes to playIndex 1, wraps to 0 and plays row 3 again, so the video
                        // loops.
                        lastPlayTime = System.currentTimeMillis() / 1000;
                        visiblePositions.clear();
                        playIndex = 0;
                        visiblePositions.add(position);
                        playVideoAt(-1);
                    }
                } else if (view.getId() == R.id.img_gv_common_item_quanping) {
                    if (!NetworkUtils.isNetworkAvailable()) {
                        ToastHelper.showToast(getContext(), "网断了，请检查网络");
                        return;
                    }
                    // Unparsable sizes fall back to width 1 and height 0 before the full-screen
                    // player is launched with the row's video view.
                    int width = CommonUtils.parseIntOr(selectedBean.getWidth(), 1);
                    int height = CommonUtils.parseIntOr(selectedBean.getHeight(), 0);
                    VideoLauncher.playWithDefaults(getActivity(), String.valueOf(selectedBean.getId()), "1", selectedBean.getVideo_url(), selectedBean.getVideo_cover_img(),
                            holder.getViewOrNull(R.id.img_gv_common_item_video), width, height);
                } else if (view.getId() == R.id.ll_gv_common_item_app) {
                    // Logs an analytics event, then follows the bean's jump rule with its app id.
                    TalkingDataBuilder.onEventWithParam(getActivity(), "我的短视频主页", "进游戏详情");
                    VideoLauncher.routeAppLink(getActivity(), selectedBean.getJump_rule(), String.valueOf(selectedBean.getApp_id()));
                } else if (view.getId() == R.id.rl_gv_common_item_head) {
                    Intent intent = new Intent(activity, PlayerHomeActivityForum.class);
                    intent.putExtra("userId", selectedBean.getUser_id());
                    // Opens the author's home page, with jump_source fixed to 2.
                    intent.putExtra("jump_source", 2);
                    intent.putExtra("position", FollowVideoFragment.this.position);
                    getActivity().startActivity(intent);
                }
            }
        });
    }

    /**
     * 初始化滚动和刷新状态监听，视频滑出可见范围或刷新时停止播放
     */
    private void initListeners() {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Acts only while a row is bound. When its container leaves the fully visible
                // band, the time is reported, the player is released and onStop restores the cover
                // and clears playingView, so this runs once per exit.
                if (playingView != null) {
                    if (!isViewVisible(playingView, recyclerView)) {
                        if (lastPlayTime > 0)
                            reportWatchTime(selectedBean);
                        videoPlayer.releasePlayer();
                        if (playerCallback != null)
                            playerCallback.onStop();
                    }
                }
            }
        });
        //刷新的状态改变
        if (refreshLayout != null) {
            refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
                @Override
                public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
                    // Any opening refresh state, whether header or footer, stops playback, and the
                    // watch time is reported first.
                    if (newState.isOpening) {
                        if (lastPlayTime > 0)
                            reportWatchTime(selectedBean);
                        if (videoPlayer != null) {
                            videoPlayer.releasePlayer();
                            if (playerCallback != null)
                                playerCallback.onStop();
                        }
                    }
                }

                @Override
                public void onHeaderReleased(RefreshHeader headerView, int height, int offset2footer) {

                }

                @Override
                public void onHeaderFinish(RefreshHeader headerView, boolean isDragging) {

                }

                @Override
                public void onHeaderMoving(RefreshHeader headerView, boolean isDragging, float percent, int offset, int headHeight2max, int maxDragHeight) {

                }

                @Override
                public void onHeaderStartAnimator(RefreshHeader headerView, int height, int maxDragHeight) {

                }

                @Override
                public void onFooterReleased(RefreshFooter footerView, int height, int offset2header) {

                }

                @Override
                public void onFooterFinish(RefreshFooter footerView, boolean isDragging) {

                }

                @Override
                public void onFooterMoving(RefreshFooter footerView, boolean isDragging, float percent, int offset, int footerHeight2max, int maxDragHeight) {

                }

                @Override
                public void onFooterStartAnimator(RefreshFooter footerView, int height, int maxDragHeight) {

                }

                @Override
                public void onLoadMore(RefreshLayout refreshLayout) {

                }

                @Override
                public void onRefresh(RefreshLayout refreshLayout) {

                }
            });
        }

    }

    /**
     * 暂停播放
     */
    public void pausePlayback() {
        // Reports time even when the player is already paused. reportWatchTime zeroes
        // lastPlayTime, so repeated calls add nothing, unless less than a second has passed.
        if (lastPlayTime > 0) {
            reportWatchTime(selectedBean);
        }
        // onStop is called by hand here so the row shows its cover and pause icon again and
        // playingView is cleared.
        if (videoPlayer != null && videoPlayer.isPlaying2()) {
            videoPlayer.pause();
            if (playerCallback != null)
                playerCallback.onStop();
        }
    }

    //重新加载列表
    public void reloadList() {
        // Ignored before the views are set up or when the fragment is not attached to an activity.
        if (adapter == null || getActivity() == null) {
            return;
        }
        pageIndex = 0;
        loadFollowList();
    }

    /**
     * 关注状态EventBus回调，关注变化，则刷新列表
     */
    @Subscribe
    public void gzEvent(GVGzEvent event) {
        // Any follow change reloads the list from the first item.
        pageIndex = 0;
        loadFollowList();
    }

    /**
     * 通过评论,更新评论数
     */
    @Subscribe
    public void rceEvent(ReleaseCommentEvent event) {
        // Only the visible row's text changes; the bean's stored comment count is left as it was.
        BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(event.getPosition());
        TextView commentNum = (TextView) holder.getViewOrNull(R.id.tv_gv_common_item_commentnum);
        commentNum.setText(String.valueOf(event.getCommentNum()));
    }

    @Subscribe
    public void recEvent(RefreshShangFromFavoriteEvent event) {
        updateRewardNum(event);
    }

    @Override
    public void onFollowsLoaded(List<GVFollowBean> follows) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // A null list means the request failed. On the first page this shows a timeout view when
        // offline and a network error view otherwise; on later pages only the indicators stop.
        if (follows == null) {
            if (pageIndex == 0) {
                if (!NetworkUtils.isNetworkConnected())
                    LoadViewHelper.showTimeout(loadService, "", R.drawable.gv_timeout_img, 0.8f, Color.parseColor("#000000"));
                else
                    LoadViewHelper.showNetError(loadService, "", R.drawable.gv_load_failure, 0.8f, Color.parseColor("#000000"));
            }
        } else if (follows.size() == 0 && pageIndex == 0) {
            // An empty first page shows the empty state. An empty later page goes to the else
            // branch, where a size of 0 is below 10, so it ends paging with the load-over footer.
            LoadViewHelper.showEmptyWithStyle(loadService, "您还未添加关注哦~", R.drawable.gv_follow_empty, 0.8f, Color.parseColor("#000000"));
        } else {
            if (pageIndex == 0) {
                followList.clear();
            }
            // Existing footers are removed first, so at most one load-over footer is shown.
            adapter.removeAllFooterView();
            //本次加载的数据少于10不让再刷新
            if (follows.size() < 10) {
                // Example: a page of 7 items is fewer than page_max 10, so load-more is turned off
                // and the "load over" footer is added.
                refreshLayout.setEnableLoadMore(false);
                View view = View.inflate(activity, R.layout.gv_load_over, null);
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                adapter.addFooterView(view);
            } else {
                refreshLayout.setEnableLoadMore(true);
            }
            // The success state is shown before the rows are added.
            loadService.showSuccess();
            followList.addAll(follows);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onReleasedLoaded(List<GVReleasedBean> releaseds) {

    }

    @Override
    public void onResult(GVDataObject result) {
        // The like result is applied to selectedBean, the bean from the most recent child click.
        if (selectedBean == null || result == null) {
            ToastHelper.showToast(getActivity(), "修改失败");
            return;
        }
        int position = adapter.getData().indexOf(selectedBean);
        ToastHelper.showToast(getActivity(), result.getMsg());
        // State "0" means the change was rejected; only the server message is shown.
        if (result.getState().equals("0")) {
            return;
        }
        // The toggle is applied locally. is_like "0" adds one and becomes "1", any other value
        // subtracts one and becomes "0"; for example, 5 likes while unliked becomes 6 liked.
        int like = selectedBean.getLike_num();
        if (selectedBean.getIs_like().equals("0")) {
            like++;
            selectedBean.setIs_like("1");
        } else {
            like--;
            selectedBean.setIs_like("0");
        }
        selectedBean.setLike_num(like);
        BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        // Row is off screen: the bean is still updated, but there are no views to change.
        if (holder == null) {
            return;
        }
        TextView likeNum = (TextView) holder.getViewOrNull(R.id.tv_gv_common_item_praisenum);
        ImageView img = (ImageView) holder.getViewOrNull(R.id.img_gv_common_item_praisenum);
        if ("1".equals(selectedBean.getIs_like())) {
            img.setImageResource(R.drawable.ic_gv_like_yes);
        } else {
            img.setImageResource(R.drawable.gv_follow_like);
        }
        likeNum.setText(String.valueOf(selectedBean.getLike_num()));
    }

    @Override
    public int onMessageEvent(Object appInfo) {
        // The cast assumes every event here is an AppInfo. Progress is passed to the adapter when
        // the app id passes the validator or the state is -1.
        AppInfo info = (AppInfo) appInfo;
        if (AppIdValidator.isValid(info.getAppid())) {
            adapter.updateDownloadProgress(info);
        } else if (info.getState() == -1) {
            adapter.updateDownloadProgress(info);
        }
        return super.onMessageEvent(appInfo);
    }

    public void updateRewardNum(RefreshShangFromFavoriteEvent event) {
        if ("myplayFollow".equals(event.getStatusFlag())) {
            // The new count is the count stored on the bean at the event's position plus the
            // event's amount, for example 12 + 3 = 15. It is written to selectedBean, then shown
            // in that position's row.
            int number = adapter.getData().get(event.getPosition()).getBm_dou_num() + event.getBmdNum();
            selectedBean.setBm_dou_num(number);
            BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(event.getPosition());
            TextView tv = (TextView) holder.getViewOrNull(R.id.tv_gv_common_item_rewardnum);
            tv.setText(String.valueOf(selectedBean.getBm_dou_num()));
        }
    }

    /**
     * 上报上次开始播放以来的观看时长（秒）
     */
    private void reportWatchTime(GVFollowBean bean) {
        // Whole seconds since lastPlayTime; for example, a start at 1000 and now 1042 sends 42
        // with the bean id. A duration of 0 sends nothing and leaves the clock running.
        if (lastPlayTime > 0) {
            long duration = System.currentTimeMillis() / 1000 - lastPlayTime;
            if (duration > 0) {
                presenter.toggleFollow(bean.getId(), duration);
                lastPlayTime = 0;
            }
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh restarts from offset 0 and turns off the adapter's own load-more module.
        pageIndex = 0;
        adapter.getLoadMoreModule().setEnableLoadMore(false);
        //下拉刷新，重新请求数据
        loadFollowList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        //分页加载，加载下条
        pageIndex = followList.size();
        loadFollowList();
    }

    /**
     * 播放指定位置的视频，position小于0时播放队列中的下一条
     */
    private void playVideoAt(int position) {
        // Nothing plays while a refresh or load-more is in progress. The player is created once
        // and then reused.
        if (!isRefreshIdle()) {
            return;
        }
        if (videoPlayer == null) {
            videoPlayer = VideoPlayer.create();
        }
        //是否指定了位置
        boolean isAssign = position >= 0;

        if (!isAssign && visiblePositions.size() == 0) {
            return;
        }
        if (!isAssign && videoPlayer == null) {
            return;
        }
        if (!isAssign) {
            videoPlayer.releasePlayer();
        }

        if (!isAssign) {
            // Wraps the queue, so after the last entry finishes playback starts again from the
            // first.
            if (playIndex >= visiblePositions.size()) {
                playIndex = 0;
            }
            position = visiblePositions.get(playIndex);
        }

        final BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position);

        // Stops when the row is not laid out; in the queued case the player has already been
        // released, so nothing plays.
        if (holder == null) {
            return;
        }

        playingView = holder.getViewOrNull(R.id.rl_gv_common_item_play);
        //播放或者重置暂停状态和其他
        if (isAssign) {
            holder.getViewOrNull(R.id.img_gv_common_item_pause).setVisibility(View.GONE);
            holder.getViewOrNull(R.id.img_gv_common_item_cover).setVisibility(View.GONE);
        } else {
            holder.getViewOrNull(R.id.img_gv_common_item_pause).setVisibility(View.GONE);
            holder.getViewOrNull(R.id.img_gv_common_item_cover).setVisibility(View.VISIBLE);
            videoPlayer.reset();
            GVFollowBean bean = adapter.getData().get(position);
            String uri = bean.getVideo_url();
            videoPlayer.setDataSource(uri);
        }
        videoPlayer.setVolume(1.0f);

        // A new listener is built for each call and replaces the previous one, so callbacks always
        // refer to the current row's holder.
        playerCallback = new VideoPlayer.PlayerListener() {
            public void onDownloadProgress(long downloadedByte) {

            }

            @Override
            public void onCompletion2() {
                // When a video finishes, the next queued position plays.
                playIndex++;
                playVideoAt(-1);
            }

            @Override
            public void onPrepared2() {
                holder.getViewOrNull(R.id.img_gv_common_item_pause).setVisibility(View.GONE);
                // The cover is hidden 300 ms after the video is prepared.
                holder.getViewOrNull(R.id.img_gv_common_item_cover).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.getViewOrNull(R.id.img_gv_common_item_cover).setVisibility(View.GONE);
                    }
                }, 300);
                // Pauses at once if a refresh is active, the fragment is hidden or not resumed, or
                // playState is not 1.
                if (!isRefreshIdle() || isHidden() || !isResumed() || playState != 1) {
                    pausePlayback();
                }
            }

            @Override
            public void onStop() {
                holder.getViewOrNull(R.id.img_gv_common_item_cover).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        holder.getViewOrNull(R.id.img_gv_common_item_cover).setVisibility(View.VISIBLE);
                    }
                }, 300);
                holder.getViewOrNull(R.id.img_gv_common_item_pause).setVisibility(View.VISIBLE);
                // Clearing playingView makes the next video tap take the fresh-start branch.
                playingView = null;
            }

            @Override
            public void onInfo2(int degrees) {
                // The rotation the player reports in degrees is applied to the video view.
                holder.getViewOrNull(R.id.img_gv_common_item_video).setRotation(degrees);
            }

        };
        videoPlayer.setListener(playerCallback);

        //播放
        PlayTextureView playerView = (PlayTextureView) holder.getViewOrNull(R.id.img_gv_common_item_video);
        // Reattach keeps the player's existing surface texture; the queued path gives the view's
        // own texture to the player and starts preparing asynchronously.
        if (isAssign) {
            playerView.resetTextureView(videoPlayer.getSurfaceTexture());
            videoPlayer.setTextureView(playerView);
            playerView.postInvalidate();
        } else {
            playerView.resetTextureView();
            videoPlayer.setTextureView(playerView);
            videoPlayer.setSurfaceTexture(playerView.getSurfaceTexture());
            videoPlayer.prepareAsync();
        }
    }

    private boolean isRefreshIdle() {
        // The layout is idle only when it is not releasing to open, not in a header or footer
        // state, not finishing and not opening.
        boolean fa = refreshLayout.getState().isReleaseToOpening;
        boolean rf = refreshLayout.getState().isHeader;
        boolean sf = refreshLayout.getState().isFooter;
        boolean lf = refreshLayout.getState().isFinishing;
        boolean ll = refreshLayout.getState().isOpening;
        return !(refreshLayout == null
                || sf || rf || lf || fa || ll);
    }

    /**
     * 播放判断是否能播放
     */
    private void startPlayWithWifiCheck(final int position) {
        //判断网络情况，非wifi则弹窗
        if (!NetworkUtils.isNetworkConnected()) {
            ToastHelper.showToast(getActivity(), "您暂无相关网络数据，请检测网络设置");
            return;
        }
        // On Wi-Fi the position plays at once. On mobile data the static
        // VideoHomeFragment.allowMobilePlay decides whether to play or ask, and that flag is
        // shared with that class.
        if (NetworkUtils.NetworkStatus.isWifiConnected()) {
            visiblePositions.clear();
            playIndex = 0;
            visiblePositions.add(position);
            playVideoAt(-1);
        } else {//非wifi，可询问
            if (VideoHomeFragment.allowMobilePlay) {//默认不询问并播放
                visiblePositions.clear();
                playIndex = 0;
                visiblePositions.add(position);
                playVideoAt(-1);
            } else {//询问是否播放
                // The left button keeps mobile play disabled; the right button enables it for
                // later plays and starts this position.
                final WifiCheckDialog dialog = new WifiCheckDialog(getActivity(), new WifiCheckDialog.Callback() {
                    @Override
                    public void leftClick() {
                        VideoHomeFragment.allowMobilePlay = false;
                    }

                    @Override
                    public void rightClick() {
                        VideoHomeFragment.allowMobilePlay = true;
                        visiblePositions.clear();
                        playIndex = 0;
                        visiblePositions.add(position);
                        playVideoAt(-1);
                    }
                });
                dialog.show();
            }
        }
    }

    /**
     * 判断view用户端是否可见，recyclerView为当前的列表对象
     */
    private boolean isViewVisible(View view, View recyclerView) {
        // True only when the view's top lies where the whole view fits inside the list's vertical
        // span. Example: list top 200, height 1000, view height 300 means the top must be in [200,
        // 900].
        if (view != null && recyclerView != null) {
            int rvLocation[] = new int[2];
            view.getLocationOnScreen(rvLocation);//获取在屏幕上的绝对坐标
            int rvTop = rvLocation[1];

            int rvPicLocation[] = new int[2];
            recyclerView.getLocationOnScreen(rvPicLocation);
            int pictureDes = rvPicLocation[1];

            if (rvTop >= pictureDes && rvTop <= (pictureDes + recyclerView.getHeight() - view.getHeight()))
                return true;
            else
                return false;
        } else {
            return false;
        }
    }

    /**
     * 清空并重新收集列表中完整可见的视频条目位置
     */
    private void collectVisiblePositions() {
        // Rebuilds the queue from the rows on screen, restarting at index 0. It is skipped during
        // a refresh.
        if (!isRefreshIdle()) {
            return;
        }
        playIndex = 0;
        visiblePositions.clear();
        int count = recyclerView.getChildCount();
        for (int x = 0; x < count; x++) {
            View view = recyclerView.getChildAt(x);
            View card = view.findViewById(R.id.rl_gv_released_item_play);
            if (isViewVisible(card, recyclerView)) {
                int position = recyclerView.getChildAdapterPosition(view);
                // Skips rows with no adapter position (-1) and any duplicates.
                if (position >= 0 && !visiblePositions.contains(position)) {
                    visiblePositions.add(position);
                }
            }
        }
    }
}
