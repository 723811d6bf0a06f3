/*
 * Shows a paged list of videos that match a search keyword and plays one of them inline at a time.
 * A sticky keyword event starts a reload from offset 0. The presenter calls back into the show
 * methods, and the footer's load-more requests the next 10 items. Each started video is kept in
 * playingBean with its start second. Pausing, visibility changes, pull-to-refresh, a row scrolling
 * away or starting another video report the seconds watched and release the players registered
 * under the "forum" tag.
 */
package app.forum.search.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.forum.main.ui.base.BaseFragment;
import app.download.okhttp.NetworkUtils;
import app.util.ArouterUtils;
import app.ui.util.RequestParams;
import app.util.ToastHelper;
import app.ui.widget2.CustomLoadMoreView;
import contract.VideoSearchContract;
import presenter.VideoSearchPresenter;
import repository.VideoSearchRepository;
import forum.search.adapter.SearchVideoAdapter;
import forum.ui.popup.ForumActionPopup;
import forum.home.util.SimpleRefreshListener;
import forum.home.util.ValidationUtils;
import forum.home.util.VideoStateListener;
import app.braroria.fragment.VideoHomeFragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;
import com.torvenix.forum.find.search.bean.KeyWordEvent;
import com.torvenix.forum.find.search.bean.SearchVideoBean;
import com.torvenix.braroria.bean.VideoShareBean;
import com.torvenix.braroria.weiget.dialog.WifiCheckDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class SearchVideoFragment extends BaseFragment implements VideoSearchContract.View2 {

    /**
     * Used both as page_max and as the step for page_start, so pages are requested at offsets 0,
     * 10, 20 and so on.
     */
    public static final int PAGE_SIZE = 10;
    public BaseQuickAdapter adapter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public int pageStart = 0;
    public VideoSearchContract.Presenter presenter;
    public String keyWord;
    /**
     * Set true only by showLoadMoreError and cleared by every other result callback; loadNextPage
     * reads it to decide whether to advance the offset.
     */
    public boolean loading;
    /**
     * The bean of the video started last; its playing flag and start second are what
     * reportWatchTime turns into a watch record.
     */
    public SearchVideoBean playingBean;

    public static SearchVideoFragment newInstance() {
        return new SearchVideoFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_search_video;
    }

    /**
     * Load-more is turned off so the footer cannot call loadNextPage while the first page is being
     * fetched; showPlaceholder and showResults turn paging back on.
     */
    private void refreshData() {
        showLoadingPlaceholder();
        pageStart = 0;
        if (adapter != null) {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        requestPageData();
    }

    private void requestPageData() {
        Map<String, String> map = RequestParams.Companion.getCommonParams(getContext());
        map.put("page_start", String.valueOf(pageStart));
        map.put("page_max", String.valueOf(PAGE_SIZE));
        map.put("content", keyWord);
        // Covers a request that arrives before initViews has created the presenter, such as a
        // sticky keyword delivered during registration.
        if (presenter == null) {
            presenter = new VideoSearchPresenter(this, new VideoSearchRepository());
        }
        presenter.searchVideos(map);
    }

    public void releaseAllVideos() {
        // Only players that the cover/play click added under the "forum" tag are affected.
        VideoViewManager.instance().releaseByTag("forum");
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Rx streams converted with this are disposed when the fragment reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // The time is reported before releasing because reportWatchTime needs the bean still
        // marked as playing; players are released on both hide and show.
        if (playingBean != null && playingBean.isPlaying()) {
            reportWatchTime(playingBean);
        }
        VideoViewManager.instance().releaseByTag("forum");
    }

    /**
     * Sticky delivery hands over the last keyword posted before registration in initViews; each
     * keyword restarts the list at offset 0.
     */
    @Subscribe(sticky = true)
    public void getKeyWord(KeyWordEvent bean) {
        keyWord = bean.keyWord;
        refreshData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration in initViews so keyword events stop reaching a fragment whose
        // views are gone.
        EventBus.getDefault().unregister(this);
    }

    // 页面不可见时释放所有播放器
    @Override
    public void onPause() {
        if (playingBean != null && playingBean.isPlaying()) {
            reportWatchTime(playingBean);
        }
        releaseAllVideos();
        super.onPause();
    }

    @Override
    public void setPresenter(VideoSearchContract.Presenter presenter) {
        this.presenter = ValidationUtils.requireNonNull(presenter);
    }

    @Override
    public void showLoadingPlaceholder() {
        if (recyclerView != null) {
            // The parent is passed only for layout params and nothing is attached here; the view
            // is handed to the adapter as its empty view.
            View defaultPage = getLayoutInflater().inflate(R.layout.view_default_page_loading, (ViewGroup) recyclerView.getParent(), false);
            showPlaceholder(defaultPage);
        }
    }

    @Override
    public void showError(String msg) {
        // Ends a pull-to-refresh as failed before the placeholder is chosen.
        refreshLayout.finishRefresh(false);
        if (recyclerView != null) {
            View defaultPage = null;
            // There are three outcomes. A message with the search-length text shows a toast and
            // the no-data page without retry. Otherwise a lost connection shows the network page,
            // and anything else shows a toast and the failure page. Both of those pages get a
            // retry button that calls refreshData.
            if (!TextUtils.isEmpty(msg) && msg.contains("搜索内容不能小于2个字符或者大于15个字符")) {
                ToastHelper.showToast(getHostActivity(), msg);
                defaultPage = getLayoutInflater().inflate(R.layout.view_default_page_no_data, (ViewGroup) recyclerView.getParent(), false);
            } else {
                if (!NetworkUtils.NetworkStatus.isConnected()) {
                    defaultPage = getLayoutInflater().inflate(R.layout.view_default_page_net_work_error, (ViewGroup) recyclerView.getParent(), false);
                } else {
                    ToastHelper.showToast(getHostActivity(), msg);
                    defaultPage = getLayoutInflater().inflate(R.layout.view_default_page_load_failure, (ViewGroup) recyclerView.getParent(), false);
                }
                ((TextView) defaultPage.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry)).setOnClickListener(v -> refreshData());
            }
            showPlaceholder(defaultPage);
        }
    }

    @Override
    public void showEmpty() {
        // The first page came back empty, so paging state is reset and the no-data page replaces
        // the list.
        loading = false;
        refreshLayout.finishRefresh(true);
        if (recyclerView != null) {
            View defaultPage = getLayoutInflater().inflate(R.layout.view_default_page_no_data, (ViewGroup) recyclerView.getParent(), false);
            showPlaceholder(defaultPage);
        }
    }

    private void showPlaceholder(View emptyView) {
        if (adapter != null) {
            // Data is cleared first so the adapter has no rows and displays the empty view in
            // their place.
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(emptyView);
            // Re-enables paging that refreshData turned off.
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    @Override
    public void showResults(boolean isFirstPage, List<SearchVideoBean> results) {
        loading = false;
        refreshLayout.finishRefresh(true);
        if (null == adapter) return;
        // A first page replaces the list even when null or empty; later pages are appended only
        // when they hold items.
        if (isFirstPage) {
            adapter.setList(results);
        } else if (results != null && results.size() > 0) {
            adapter.addData(results);
        }
        int size = results == null ? 0 : results.size();
        // For example, a first page of 7 items ends paging, while a first page of 10 completes
        // normally so the footer can ask for offset 10.
        if (isFirstPage && size < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd(isFirstPage);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    // 开始播放视频
    public void playVideoAt(final int position, final BaseViewHolder holder) {
        // No playback while the refresh header or footer is moving, since the refresh listener
        // releases all players when the header opens.
        if (!isRefreshIdle()) {
            return;
        }
        if (holder == null) {
            return;
        }
        VideoView mVideoView = holder.getViewOrNull(R.id.dk_player);
        if (mVideoView == null) {
            return;
        }
        // The previous listener is kept in the view's tag under the player id, so a recycled row
        // gets only one state listener instead of stacking them.
        if (mVideoView.getTag(R.id.dk_player) instanceof VideoStateListener) {
            mVideoView.removeOnStateChangeListener((VideoStateListener) mVideoView.getTag(R.id.dk_player));
        }
        VideoStateListener stateListener = new VideoStateListener(holder);
        mVideoView.addOnStateChangeListener(stateListener);
        mVideoView.setTag(R.id.dk_player, stateListener);
        final SearchVideoBean bean = (SearchVideoBean) adapter.getData().get(position);
        if (bean == null || bean.getVideo_url() == null) return;
        // Switching videos closes the record of the one that was playing before the new start time
        // is taken.
        if (playingBean != null && playingBean.isPlaying()) {
            reportWatchTime(playingBean);
        }

        // 设置视频地址并开始播放
        mVideoView.setUrl(bean.getVideo_url());
        mVideoView.start();
        playingBean = bean;
        playingBean.setPlaying(true);
        // Stored in whole seconds since the epoch, matching the end time computed in
        // reportWatchTime.
        playingBean.setVideoStartTime(System.currentTimeMillis() / 1000);
    }

    // 判断 view 是否完整处于 container 的纵向范围内
    private boolean isOverlapping(View view, View container) {
        // True when the view's top edge lies between the container's top and container bottom
        // minus view height. For example, container top 200 and height 1000 with a view height of
        // 300 accept tops from 200 to 900.
        if (view == null || container == null) return false;
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int[] containerLocation = new int[2];
        container.getLocationOnScreen(containerLocation);
        return location[1] >= containerLocation[1] && location[1] <= (containerLocation[1] + container.getHeight() - view.getHeight());
    }

    /**
     * 上报播放时长并标记为停止播放
     *
     * @param fragment 当前页面
     * @param bean 停止播放的视频
     */
    public static void stopPlaying(SearchVideoFragment fragment, SearchVideoBean bean) {
        // Static entry used by the anonymous listeners in initViews, which delegate to
        // reportWatchTime.
        fragment.reportWatchTime(bean);
    }

    public static SearchVideoBean getPlayingBean(SearchVideoFragment fragment) {
        return fragment.playingBean;
    }


    /**
     * Marks the bean stopped even when nothing is sent, so callers that check isPlaying do not
     * report it twice. For example, a start of 1000 and an end of 1045 send 45 seconds, and a stop
     * within the same second sends nothing.
     */
    private void reportWatchTime(SearchVideoBean bean) {
        if (bean == null) return;
        bean.setPlaying(false);
        long endTime = System.currentTimeMillis() / 1000;
        long startTime = bean.getVideoStartTime();
        if ((endTime - startTime) <= 0) return;
        Map<String, String> record = RequestParams.Companion.getCommonParams(getContext());
        record.put("relationId", String.valueOf(bean.getId()));
        record.put("relationType", "1");
        record.put("playPositionType", "0");
        record.put("videoSecondWatched", String.valueOf(endTime - startTime));
        presenter.recordVisit(record);
    }

    @Override
    public void initViews(View view) {
        // Registering first means a pending sticky keyword can be handled before the fields below
        // are set, which the null checks in the request and placeholder paths allow for.
        EventBus.getDefault().register(this);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rlv_fragment_search_video);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // Must come before setupAdapter, because the adapter is built with this presenter.
        presenter = new VideoSearchPresenter(this, new VideoSearchRepository());
        setupAdapter();
        recyclerView.setAdapter(adapter);

        // 下拉刷新
        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> refreshData());

        // A row leaving the window releases its player, unless that player is in full screen, and
        // closes the watch record if it was the one playing.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                VideoView videoView = view.findViewById(R.id.dk_player);
                if (null == videoView || videoView.isFullScreen()) return;
                if (videoView.isPlaying() && null != SearchVideoFragment.getPlayingBean(SearchVideoFragment.this) && SearchVideoFragment.getPlayingBean(SearchVideoFragment.this).isPlaying()) {
                    SearchVideoFragment.stopPlaying(SearchVideoFragment.this, SearchVideoFragment.getPlayingBean(SearchVideoFragment.this));
                }
                videoView.release();
            }

            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }
        });

        refreshLayout.setOnMultiPurposeListener(new SimpleRefreshListener() {

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // When the header starts opening, the playing video is reported and all tagged
                // players are released before the list reloads.
                if (newState.isOpening) {
                    if (SearchVideoFragment.getPlayingBean(SearchVideoFragment.this) != null && SearchVideoFragment.getPlayingBean(SearchVideoFragment.this).isPlaying()) {
                        SearchVideoFragment.stopPlaying(SearchVideoFragment.this, SearchVideoFragment.getPlayingBean(SearchVideoFragment.this));
                    }
                    VideoViewManager.instance().releaseByTag("forum");
                }
            }
        });
    }

    private boolean isRefreshIdle() {
        RefreshState state = refreshLayout.getState();
        // True only when none of the pull, release, opening or finishing states of header or
        // footer is active.
        return refreshLayout != null && !state.isReleaseToOpening && !state.isFooter && !state.isHeader && !state.isFinishing && !state.isOpening;
    }

    private void checkWifiAndPlay(final int position, final BaseViewHolder holder) {
        // Wi-Fi plays at once. On mobile data a dialog appears unless the static allowMobilePlay
        // flag, shared with VideoHomeFragment, is already true. Accepting sets that flag and
        // plays, so later plays skip the dialog.
        if (NetworkUtils.NetworkStatus.isWifi()) {
            playVideoAt(position, holder);
        } else {
            if (!VideoHomeFragment.allowMobilePlay) {
                new WifiCheckDialog(getHostActivity(), new WifiCheckDialog.Callback() {
                    @Override
                    public void leftClick() {
                        VideoHomeFragment.allowMobilePlay = false;
                    }

                    @Override
                    public void rightClick() {
                        VideoHomeFragment.allowMobilePlay = true;
                        playVideoAt(position, holder);
                    }
                }).show();
            } else {
                playVideoAt(position, holder);
            }
        }
    }


    private void setupAdapter() {
        // Starts with no data; rows arrive through setList and addData in showResults.
        adapter = new SearchVideoAdapter(getHostActivity(), R.layout.layout_item_forum_post, null, presenter);
        adapter.addChildClickViewIds(R.id.img_gv_common_item_cover, R.id.img_gv_common_item_play, R.id.tv_replay, R.id.dk_player, R.id.iv_post_more_point, R.id.root_layout);
        // The footer reaching the bottom is the only caller of loadNextPage.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadNextPage());
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemChildClickListener((OnItemChildClickListener) (quickAdapter, view, position) -> {
            SearchVideoBean bean = (SearchVideoBean) adapter.getData().get(position);
            // The holder comes from the visible rows, matched by adapter position, and its player
            // view is looked up per click.
            BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            int id = view.getId();
            // Cover and play icons need a network connection. They register the row's player under
            // the "forum" tag, which releaseByTag later depends on, before the Wi-Fi check.
            if (id == R.id.img_gv_common_item_cover || id == R.id.img_gv_common_item_play) {
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastHelper.showToast(getContext(), "网断了，请检查网络");
                    return;
                }
                VideoView videoView = holder.getViewOrNull(R.id.dk_player);
                if (videoView != null) {
                    VideoViewManager.instance().add(videoView, "forum");
                    checkWifiAndPlay(position, holder);
                }
            } else if (id == R.id.dk_player) {
                VideoView playerView = holder.getViewOrNull(R.id.dk_player);
                if (playerView != null && playerView.isPlaying()) {
                    Bundle bundlex = new Bundle();
                    bundlex.putString("id", String.valueOf(bean.getId()));
                    bundlex.putBoolean("at", true);
                    bundlex.putBoolean("pullUpComment", false);
                    ArouterUtils.navigateWithBundle(bundlex, "/braroRia/VideoFromCommentActivity");
                }
            } else if (id == R.id.root_layout) {
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(bean.getId()));
                bundle.putBoolean("at", true);
                bundle.putBoolean("pullUpComment", false);
                ArouterUtils.navigateWithBundle(bundle, "/braroRia/VideoFromCommentActivity");
            } else if (id == R.id.iv_post_more_point) {
                // Opens the action popup anchored to the three-dot icon, passing the video id and
                // a fixed type of "1".
                ImageView imageView = (ImageView) view.findViewById(R.id.iv_post_more_point);
                ForumActionPopup popup = new ForumActionPopup(getContext(), String.valueOf(bean.getId()), "1");
                popup.show(imageView);
                popup.setListener(() -> {
                    VideoShareBean shareArticleBean = new VideoShareBean();
                    shareArticleBean.setId(String.valueOf(bean.getId()));
                    shareArticleBean.setContent(bean.getTitle());
                    shareArticleBean.setImage_url(bean.getVideo_cover_img());
                    shareArticleBean.setShare_url(bean.getJump_rule());
                });
            }
        });
    }

    // 上次加载失败时不推进页码，重新请求同一页
    private void loadNextPage() {
        // For example, after offsets 0 and 10 load and offset 20 fails, loading is true, so the
        // retry requests 20 again rather than 30.
        if (!loading) {
            pageStart += PAGE_SIZE;
        }
        if (adapter != null) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
        requestPageData();
    }

    @Override
    public void showLoadMoreError() {
        // Marks the failure so the next loadNextPage repeats the same offset.
        loading = true;
        refreshLayout.finishRefresh(false);
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void showNoMoreData() {
        loading = false;
        refreshLayout.finishRefresh(true);
        if (adapter != null) {
            // Tells the footer there are no more pages, so loadNextPage is no longer triggered.
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }
}
