/*
 * Shows a paged list of game and forum posts under an optional advert banner, with
 * pull-to-refresh, load-more and inline video playback. onCreate reads the list type and creates
 * the banner view model, and initViews wires the views, presenter and adapter. Each time the
 * fragment becomes visible, refreshData shows a loading placeholder, re-subscribes to banner data,
 * resets paging and requests the first page. The presenter answers through showGames, showEmpty,
 * showError and showNoMoreData. Playback is tracked through playingBean: startPlay sets it,
 * stopPlaying reports the seconds watched, and players registered under the "forum" tag are
 * released on pause, on visibility change, on refresh and when scrolled off.
 */
package app.forum.game.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeAppInfoEntity;
import com.torvenix.forum.find.game.bean.GameBean;
import com.torvenix.braroria.mvp.view.activity.VideoFromCommentActivity;
import com.torvenix.braroria.bean.VideoShareBean;
import com.torvenix.braroria.weiget.dialog.WifiCheckDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.alibaba.android.arouter.launcher.ARouter;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import app.forum.main.ui.base.BaseFragment;

import app.util.ActivityUtils;
import app.util.DeviceInfoUtil;
import app.ui.util.RequestParams;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.ui.widget2.CustomLoadMoreView;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.NetworkUtils;
import app.forum.user.adapter.GameAdapter;
import app.forum.game.mvp.GameListApiImpl;
import app.forum.game.mvp.GameListContract;
import app.forum.game.mvp.GameListPresenterImpl;
import app.braroria.fragment.VideoHomeFragment;
import forum.home.util.BannerUtils;
import forum.home.util.SimpleRefreshListener;
import forum.home.util.ValidationUtils;
import forum.home.util.VideoStateListener;
import forum.gamebanner.GameBannerVM;
import forum.ui.popup.ForumActionPopup;
import braroria.player.VideoLauncher;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 游戏/帖子列表
 */
public class GamePostFragment extends BaseFragment implements GameListContract.GameListView {

    /**
     * Bundle key that newInstance writes and onCreate reads into listState.
     */
    public static final String ARG_TYPE = "type";
    /**
     * Sent as page_max, used as the step by which pageStart advances, and used in showGames as the
     * size below which a first page ends paging.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Set true only by showLoadMoreError and false by the other list callbacks. While true,
     * loadMoreData leaves pageStart unchanged, so a retry asks for the same page again: after a
     * failure at offset 20, the next load-more requests 20 rather than 30.
     */
    public boolean loadingMore;
    /**
     * Offset sent as page_start; refreshData resets it to 0 and each successful load-more adds
     * PAGE_SIZE.
     */
    public int pageStart = 0;

    /**
     * Sent as list_state; requestList fills in "0" when no type argument was given.
     */
    public String listState;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter adapter;
    public GameListContract.GameListPresenter presenter;
    public ImageView scrollTopButton;
    /**
     * Bean whose video was started last; stopPlaying uses its start time to report watch time, and
     * several listeners check it before releasing players.
     */
    public GameBean playingBean;
    public GameBannerVM appInfoModel;
    /**
     * Inflated once in initViews; showGames adds it as the adapter header on a first page only
     * when hasAdvert is set.
     */
    public View headerView;
    public Banner banner;
    /**
     * Cleared at the start of every loadBanner call and set when the first banner group has
     * adverts, so a refresh that returns no adverts drops the header.
     */
    public boolean hasAdvert;

    /**
     * The type string becomes listState in onCreate and is sent as list_state on every list
     * request.
     */
    public static GamePostFragment newInstance(String type) {
        GamePostFragment fragment = new GamePostFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Receives the presenter, so it must run after the presenter is created in initViews.
     * Registers every child view whose tap is handled below, plus the load-more callback and its
     * custom footer.
     */
    private void setupAdapter() {
        adapter = new GameAdapter(getActivity(), R.layout.layout_item_forum_post, null, presenter);
        adapter.addChildClickViewIds(R.id.root_layout, R.id.iv_post_content_more_point, R.id.iv_post_belongs, R.id.tv_post_belongs,
                R.id.img_gv_common_item_cover, R.id.img_gv_common_item_play, R.id.tv_replay, R.id.dk_player);
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMoreData);
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemChildClickListener((OnItemChildClickListener) (quickAdapter, view, position) -> {
            GameBean gameBean = (GameBean) adapter.getData().get(position);
            // The recycler counts header views but the data list does not, so the header count is
            // added to the data index: with the banner shown, data item 0 sits at adapter position
            // 1.
            BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position + adapter.getHeaderLayoutCount());
            int id = view.getId();
            // Cover and play button behave alike: with a network, the player is registered under
            // the "forum" tag so releaseByTag can stop it later, then playback goes through the
            // Wi-Fi check.
            if (id == R.id.img_gv_common_item_cover) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastHelper.showToast(getContext(), "网断了，请检查网络");
                    return;
                }
                VideoView dkPlayer = holder.getViewOrNull(R.id.dk_player);
                VideoViewManager.instance().add(dkPlayer, "forum");
                if (dkPlayer != null) {
                    checkWifiAndPlay(position, holder);
                }
            } else if (id == R.id.img_gv_common_item_play) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastHelper.showToast(getContext(), "网断了，请检查网络");
                    return;
                }
                VideoView dkPlayer = holder.getViewOrNull(R.id.dk_player);
                VideoViewManager.instance().add(dkPlayer, "forum");
                if (dkPlayer != null) {
                    checkWifiAndPlay(position, holder);
                }
            } else if (id == R.id.dk_player) {
                VideoView dkPlayer = holder.getViewOrNull(R.id.dk_player);
                if (dkPlayer != null) {
                    if (dkPlayer.isPlaying()) {
                        if (TextUtils.equals("1", gameBean.getState())) {
                            Intent intent = new Intent(getContext(), VideoFromCommentActivity.class);
                            intent.putExtra("video_id", gameBean.getTarget_id());
                            startActivity(intent);
                        } else if (gameBean != null && gameBean.getVideo_list() != null && gameBean.getVideo_list().size() > 0) {
                            int width = CommonUtils.parseIntOr(gameBean.getVideo_list().get(0).getImg_weight(), 300);
                            int height = CommonUtils.parseIntOr(gameBean.getVideo_list().get(0).getImg_height(), 200);
                            VideoLauncher.playWithShareInfo(getActivity(), gameBean.getTarget_id(), gameBean.getState(), gameBean.getVideo_list().get(0).getVideo_url(),
                                    gameBean.getVideo_list().get(0).getImg_url(), holder.getViewOrNull(R.id.dk_player), width, height,
                                    gameBean.getTarget_id(), gameBean.getTitle(), gameBean.getIntroduction(), gameBean.getVideo_list().get(0).getImg_url(), gameBean.getPost_share_url());
                        }
                    }
                }
            } else if (id == R.id.tv_replay) {
                // Restarts the player in place from the replay button.
                VideoView dkPlayer = holder.getViewOrNull(R.id.dk_player);
                if (dkPlayer != null) {
                    dkPlayer.replay(true);
                }
            } else if (id == R.id.root_layout) {
                // State "1" opens the video screen and state "2" opens the topic route, both after
                // logging the same event; any other state does nothing.
                if (TextUtils.equals("1", gameBean.getState())) {
                    TalkingDataBuilder.Companion companion = TalkingDataBuilder.companion;
                    companion.onEvent(getContext(), "社区_游戏_进入详情");
                    Intent intent = new Intent(getContext(), VideoFromCommentActivity.class);
                    intent.putExtra("video_id", gameBean.getTarget_id());
                    startActivity(intent);
                } else if (TextUtils.equals("2", gameBean.getState())) {
                    TalkingDataBuilder.Companion companion = TalkingDataBuilder.companion;
                    companion.onEvent(getContext(), "社区_游戏_进入详情");
                    Bundle params = new Bundle();
                    params.putString("topicId", gameBean.getTarget_id());
                    ARouter.getInstance()
                            .build("/forum/TopicActivity")
                            .with(params)
                            .navigation();
                }
            } else if (id == R.id.iv_post_content_more_point) {
                ImageView anchor = view.findViewById(R.id.iv_post_content_more_point);
                // The popup's listener builds a share bean from the post, using the first video's
                // image and the video or post share URL chosen by state.
                ForumActionPopup popup = new ForumActionPopup(getContext(), gameBean.getTarget_id(), gameBean.getState());
                popup.show(anchor);
                popup.setListener(() -> {
                    VideoShareBean videoShareBean = new VideoShareBean();
                    videoShareBean.setId(gameBean.getTarget_id());
                    videoShareBean.setTitle(gameBean.getTitle());
                    videoShareBean.setContent(gameBean.getIntroduction());
                    if (gameBean.getVideo_list() != null && gameBean.getVideo_list().size() > 0) {
                        videoShareBean.setImage_url(gameBean.getVideo_list().get(0).getImg_url());
                    }
                    if (TextUtils.equals("1", gameBean.getState())) {
                        videoShareBean.setShare_url(gameBean.getVideo_share_url());
                    } else if (TextUtils.equals("2", gameBean.getState())) {
                        videoShareBean.setShare_url(gameBean.getPost_share_url());
                    }
                });
            } else if (id == R.id.iv_post_belongs || id == R.id.tv_post_belongs) {
                // State "1" opens the app detail route with the forum id passed as appId; state
                // "2" opens the board detail route with the forum id and name.
                if (TextUtils.equals("1", gameBean.getState())) {
                    Bundle params = new Bundle();
                    params.putString("appId", gameBean.getForum_id());
                    ARouter.getInstance()
                            .build("/app/BmAppDetailActivity")
                            .with(params)
                            .navigation();

                } else if (TextUtils.equals("2", gameBean.getState())) {
                    Bundle params = new Bundle();
                    params.putString("forumId", gameBean.getForum_id());
                    params.putString("forumName", gameBean.getForum_name());
                    ARouter.getInstance()
                            .build("/forum/BoradDetailActivity")
                            .with(params)
                            .navigation();
                }

            }
        });
    }

    /**
     * Removing earlier observers first stops repeated refreshes from stacking callbacks. Each
     * emission requests the list before checking the data, so the list is loaded even when the
     * banner result is null. Only the first group's entries feed the banner.
     */
    private void loadBanner() {
        hasAdvert = false;
        appInfoModel.getData().removeObservers(this);
        appInfoModel.getData().observe(this, newData -> {
            requestList();
            if (newData == null) return;
            List<BmHomeAppInfoEntity> advert = newData.get(0).getData();
            if (advert != null && advert.size() > 0) {
                hasAdvert = true;
                BannerUtils.bindData(getActivity(), banner, advert, newData.get(0).getStatisticsType());
            }
        });
    }

    /**
     * Advances the offset only when the previous page loaded; after a failure, it repeats the same
     * offset.
     */
    private void loadMoreData() {
        if (!loadingMore) {
            pageStart += PAGE_SIZE;
        }
        if (adapter != null) adapter.getLoadMoreModule().setEnableLoadMore(true);
        requestList();
    }

    /**
     * The loading placeholder clears the list first. The banner observer is attached before the
     * banner fetch so its result is seen. Load-more is disabled while page 0 is fetched; showGames
     * turns it back on.
     */
    private void refreshData() {
        hideLoading();
        loadBanner();

        Map<String, String> param = RequestParams.Companion.getCommonParams(getContext());
        param.put("appVersion", DeviceInfoUtil.getVersionCode(getContext()) + "");
        appInfoModel.getHotClassifyList("forum", param);
        pageStart = 0;
        if (adapter != null) adapter.getLoadMoreModule().setEnableLoadMore(false);
        requestList();
    }

    /**
     * Builds fresh common parameters on every call. A missing list type is stored back as "0", so
     * later calls send the same value.
     */
    private void requestList() {
        Map<String, String> query = RequestParams.Companion.getCommonParams(getContext());
        listState = listState == null ? "0" : listState;
        query.put("list_state", listState);
        query.put("page_start", String.valueOf(pageStart));
        query.put("page_max", String.valueOf(PAGE_SIZE));
        query.put("channelNumber", DeviceInfoUtil.getChannel(getContext()));
        query.put("versionNumber", String.valueOf(DeviceInfoUtil.getVersionCode(getContext())));

        if (presenter != null) {
            presenter.loadGameList(query);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_post;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the banner data survives configuration changes along with
        // it.
        appInfoModel = new ViewModelProvider(this).get(GameBannerVM.class);
        if (getArguments() != null) {
            listState = getArguments().getString(ARG_TYPE);
        }
    }

    @Override
    public void onVisible() {
        super.onVisible();
        refreshData();
    }

    @Override
    public void onUserVisibleChanged(boolean isVisibleToUser) {
        super.onUserVisibleChanged(isVisibleToUser);
        if (playingBean != null && playingBean.isPlaying()) {
            stopPlaying(playingBean);
        }
        VideoViewManager.instance().releaseByTag("forum");
    }

    public void releaseVideos() {
        VideoViewManager.instance().releaseByTag("forum");
    }

    @Override
    public void onPause() {
        // Videos stop before the fragment pauses, so nothing keeps playing in the background.
        releaseVideos();
        super.onPause();
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(
                AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY)
        );
    }

    /**
     * Clears the list and shows the given layout as the adapter's empty view; the loading, empty
     * and error states all go through here.
     */
    private void showPlaceholder(final View layout) {
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(layout);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    /**
     * Set by the host; the scroll listener in initViews hides it when scrolling down and shows it
     * when scrolling up.
     */
    public void setScrollTopButton(ImageView button) {
        this.scrollTopButton = button;
    }

    @Override
    public void showGames(boolean isFirstPage, List<GameBean> games) {
        loadingMore = false;
        refreshLayout.finishRefresh(true);
        if (adapter == null) return;
        if (isFirstPage) {
            // On a first page the header is removed, and added again only when the latest banner
            // fetch found adverts.
            adapter.removeAllHeaderView();
            if (hasAdvert) {
                adapter.addHeaderView(headerView);
            }
            adapter.setList(games);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        } else if (games.size() > 0) {
            adapter.addData((Collection) games);
        }
        // Null games count as zero items here.
        int size = games != null ? games.size() : 0;
        if (isFirstPage && size < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void showLoadMoreError() {
        // Flags the failure so the next load-more retries the same offset instead of skipping a
        // page.
        loadingMore = true;
        refreshLayout.finishRefresh(false);
        if (adapter != null) adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void showEmpty() {
        // Shows the no-data page in place of the list and ends the refresh animation as a success.
        loadingMore = false;
        refreshLayout.finishRefresh(true);
        if (recyclerView != null) {
            View layout = getLayoutInflater().inflate(R.layout.view_default_page_no_data,
                    (ViewGroup) recyclerView.getParent(), false);
            showPlaceholder(layout);
        }
    }

    @Override
    public void showError() {
        // The refresh animation ends as failed before the placeholder is built. Inflating is
        // skipped once the host activity is destroyed.
        refreshLayout.finishRefresh(false);
        if (ActivityUtils.isActivityDestroyed(getActivity())) return;
        if (recyclerView != null) {
            View layout;
            // Chooses the network-error page when offline and the generic failure page otherwise;
            // both must contain the retry view, which reruns the full refresh.
            if (!NetworkUtils.isNetworkConnected()) {
                layout = getLayoutInflater().inflate(R.layout.view_default_page_net_work_error,
                        (ViewGroup) recyclerView.getParent(), false);
            } else {
                layout = getLayoutInflater().inflate(R.layout.view_default_page_load_failure,
                        (ViewGroup) recyclerView.getParent(), false);
            }
            showPlaceholder(layout);
            TextView pageLoadRetry = layout.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry);
            pageLoadRetry.setOnClickListener(v -> refreshData());
        }
    }

    @Override
    public void showNoMoreData() {
        loadingMore = false;
        refreshLayout.finishRefresh(true);
        if (adapter != null) adapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void hideLoading() {
        if (recyclerView != null) {
            View layout = getLayoutInflater().inflate(R.layout.view_default_page_loading,
                    (ViewGroup) recyclerView.getParent(), false);
            showPlaceholder(layout);
        }
    }

    @Override
    public void initViews(View rootView) {

        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.rlv_fragment_game_post);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        presenter = new GameListPresenterImpl(this, new GameListApiImpl());
        headerView = getLayoutInflater().inflate(R.layout.bm_head_banner_adv, null);
        banner = headerView.findViewById(R.id.banner_adv);
        setupAdapter();
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            refreshData();
        });
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                VideoView videoView = view.findViewById(R.id.dk_player);
                if (videoView != null && !videoView.isFullScreen()) {
                    if (videoView.isPlaying() && playingBean != null && playingBean.isPlaying()) {
                        stopPlaying(playingBean);
                    }
                    videoView.release();
                }
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleRefreshListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // Any opening refresh state stops the active video and releases every "forum"
                // player before the list is reloaded.
                if (newState.isOpening) {
                    if (playingBean != null && playingBean.isPlaying()) {
                        stopPlaying(playingBean);
                    }
                    VideoViewManager.instance().releaseByTag("forum");
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (dy > 0 && scrollTopButton != null) {
                    scrollTopButton.setVisibility(View.GONE);
                }
                if (dy < 0 && scrollTopButton != null) {
                    scrollTopButton.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Returns true only when the refresh layout is in none of the header, footer, finishing,
     * release-to-open or opening states; startPlay uses it to refuse playback during a refresh.
     */
    private boolean isRefreshIdle() {
        boolean loading = refreshLayout.getState().isReleaseToOpening;
        boolean refreshing = refreshLayout.getState().isHeader;
        boolean loadMore = refreshLayout.getState().isFooter;
        boolean finished = refreshLayout.getState().isFinishing;
        boolean loadFinish = refreshLayout.getState().isOpening;
        return refreshLayout != null && !loadMore && !refreshing && !finished && !loading && !loadFinish;
    }

    // Marks the bean as stopped and reports the seconds watched since playback started
    private void stopPlaying(GameBean bean) {
        if (bean == null) return;
        bean.setPlaying(false);
        // Times are whole epoch seconds: a start at 1000 and a stop at 1042 gives 42. A stop
        // within the same second gives 0 and is not reported.
        long play = System.currentTimeMillis() / 1000 - bean.getVideoStartTime();
        if (play > 0) {
            // State "1" is reported with relationType "1" through recordView; every other state
            // uses relationType "2" through loadPostVideos.
            if (TextUtils.equals("1", bean.getState())) {
                Map<String, String> query = RequestParams.Companion.getCommonParams(getContext());
                query.put("relationId", bean.getTarget_id());
                query.put("relationType", "1");
                query.put("playPositionType", "0");
                query.put("videoSecondWatched", String.valueOf(play));
                presenter.recordView(query);
            } else {
                Map<String, String> query = RequestParams.Companion.getCommonParams(getContext());
                query.put("relationId", bean.getTarget_id());
                query.put("relationType", "2");
                query.put("playPositionType", "0");
                query.put("videoSecondWatched", String.valueOf(play));
                presenter.loadPostVideos(query);
            }
        }
    }

    private void checkWifiAndPlay(int position, BaseViewHolder holder) {
        // Mobile data permission is a static flag on VideoHomeFragment, so a choice made here or
        // there applies to both for the rest of the process.
        if (NetworkUtils.status.isWifi()) {
            startPlay(position, holder);
        } else {
            if (VideoHomeFragment.allowMobilePlay) {
                startPlay(position, holder);
            } else {
                // Declining keeps the flag false, so the dialog appears again on the next tap;
                // accepting sets it and starts playback.
                new WifiCheckDialog(getActivity(), new WifiCheckDialog.Callback() {
                    @Override
                    public void leftClick() {
                        VideoHomeFragment.allowMobilePlay = false;
                    }

                    @Override
                    public void rightClick() {
                        VideoHomeFragment.allowMobilePlay = true;
                        startPlay(position, holder);
                    }
                }).show();
            }
        }
    }

    public void startPlay(int position, BaseViewHolder holder) {
        // Playback is refused while a refresh is in progress or when the row is not laid out.
        if (!isRefreshIdle()) return;
        if (holder == null) return;
        VideoView videoView = holder.getViewOrNull(R.id.dk_player);
        if (videoView == null) return;
        // The listener attached last is kept in the view's tag under the player id, so the old one
        // can be removed and each player holds one listener.
        Object oldListener = videoView.getTag(R.id.dk_player);
        if (oldListener instanceof VideoStateListener) {
            videoView.removeOnStateChangeListener((VideoStateListener) oldListener);
        }
        VideoStateListener stateListener = new VideoStateListener(holder);
        videoView.addOnStateChangeListener(stateListener);
        videoView.setTag(R.id.dk_player, stateListener);
        GameBean gameBean = (GameBean) adapter.getData().get(position);
        if (gameBean != null && gameBean.getVideo_list() != null && gameBean.getVideo_list().size() > 0) {
            // Stopping the previous video first reports its watch time before playingBean is
            // replaced.
            if (playingBean != null && playingBean.isPlaying()) {
                stopPlaying(playingBean);
            }
            videoView.setUrl(gameBean.getVideo_list().get(0).getVideo_url());
            videoView.start();
            playingBean = gameBean;
            playingBean.setPlaying(true);
            // Start time in epoch seconds, matching the units stopPlaying subtracts from.
            playingBean.setVideoStartTime(System.currentTimeMillis() / 1000);
        }
    }

    @Override
    public void setPresenter(GameListContract.GameListPresenter presenter) {
        this.presenter = ValidationUtils.requireNonNull(presenter);
    }
}
