/*
 * Shows a paged, pull-to-refresh list of selected forum posts with a header of bulletins, and
 * plays post videos inline. initViews builds the views, creates the presenter and then the
 * adapter, and wires the listeners; onFirstVisible, a pull or a retry calls reload, which resets
 * paging and asks the presenter for posts and bulletins. The presenter answers through the
 * ResourcesView callbacks, which fill the adapter, end the refresh animation and set the load-more
 * footer state. Inline players are registered under the tag "forum", so any release by that tag
 * stops them all. Watch time is reported through the presenter before a player is stopped.
 */
package app.forum.resources.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.pellanix.forum.widget.BmScrollingBehavior;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.appbar.AppBarLayout;
import com.torvenix.pellanix.forum.R;
import com.torvenix.forum.find.resources.bean.ResourcesBean;
import com.torvenix.forum.find.resources.bean.ResourcesBulletinBean;
import com.torvenix.forum.find.search.ui.activity.SearchActivity;
import com.torvenix.braroria.bean.VideoShareBean;
import com.torvenix.braroria.weiget.dialog.WifiCheckDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.base.listener.AppBarOffsetListener;
import app.forum.main.ui.base.BaseFragment;
import app.util.ActivityUtils;
import app.util.DeviceInfoUtil;
import app.ui.util.RequestParams;
import app.util.TalkingDataBuilder;
import app.util.ToastHelper;
import app.ui.widget2.CustomLoadMoreView;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.NetworkUtils;
import app.braroria.fragment.VideoHomeFragment;
import braroria.player.VideoLauncher;
import forum.resources.adapter.ResourcesAdapter;
import forum.resources.mvp.ResourcesApiImpl;
import forum.resources.mvp.ResourcesContract;
import forum.resources.mvp.ResourcesPresenterImpl;
import forum.home.util.SimpleRefreshListener;
import forum.home.util.ValidationUtils;
import forum.home.util.VideoStateListener;
import forum.ui.popup.ForumActionPopup;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Acts as the view half of the resources contract: the presenter calls back into it, and it owns
 * the paging offset and the currently playing post.
 */
public class ResourcesFragment extends BaseFragment implements ResourcesContract.ResourcesView {

    /**
     * Number of posts asked for per page; also the threshold below which a refreshed page is taken
     * as the whole list.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * Offset of the next page to request, reset to 0 by reload and raised in steps of PAGE_SIZE by
     * loadMore.
     */
    public int pageStart = 0;
    /**
     * Sent as page_max, so each request asks for PAGE_SIZE posts.
     */
    public final int pageMax = PAGE_SIZE;
    public ResourcesContract.ResourcesPresenter presenter;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout searchLayout;
    public ImageView floatingSearch;
    public ImageView floatingTop;
    public BaseQuickAdapter<ResourcesBean.SelectedPostListBean, BaseViewHolder> adapter;

    /**
     * Set to true only by a failed load-more and cleared by the other results, so after a failure
     * the next loadMore requests the same offset again instead of skipping a page.
     */
    public boolean isLoading;
    /**
     * Post whose video was last started here; its playing flag and start time drive
     * reportPlayTime.
     */
    public ResourcesBean.SelectedPostListBean playingBean;

    /**
     * One state listener per player view, so playing the same view again swaps its listener
     * instead of stacking a new one each time; weak keys do not keep released views alive.
     */
    private final Map<VideoView, VideoStateListener> stateListeners = new WeakHashMap<>();

    /**
     * Holds the dy of the previous scroll callback, not a total offset.
     */
    public int scrollOffset;

    public static ResourcesFragment newInstance() {
        return new ResourcesFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_resources;
    }



    /**
     * Loads the first page lazily, the first time the fragment is shown rather than when its views
     * are built.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        reload();
    }

    /**
     * Stops every player registered under the "forum" tag, which the cover click uses when it adds
     * a player.
     */
    public void releasePlayer() {
        VideoViewManager.instance().releaseByTag("forum");
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Subscriptions bound with this converter are disposed when the fragment reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    @Override
    public void onRefreshFailed() {
        // Ends the refresh animation before the destroyed check, so the header is closed even when
        // no error page can be shown.
        refreshLayout.finishRefresh(false);
        if (ActivityUtils.isActivityDestroyed(getActivity())) return;
        if (recyclerView != null) {

            View defaultPageView;
            // With no connection the network-error page is shown, otherwise the generic failure
            // page; both layouts must hold the retry view, since it is looked up without a null
            // check.
            if (!NetworkUtils.Companion.isNetworkConnected()) {
                defaultPageView = getLayoutInflater()
                        .inflate(R.layout.view_default_page_net_work_error, (ViewGroup) recyclerView.getParent(), false);
            } else {
                defaultPageView = getLayoutInflater()
                        .inflate(R.layout.view_default_page_load_failure, (ViewGroup) recyclerView.getParent(), false);
            }
            showEmptyView(defaultPageView);
            defaultPageView.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry).setOnClickListener(view -> reload());
        }
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {
        super.onVisibilityChanged(isVisible);
        // Changing visibility either way stops playback, reporting the watch time first when a
        // video was running.
        if (this.playingBean != null && this.playingBean.isPlaying()) {
            reportPlayTime(this.playingBean);
        }
        VideoViewManager.instance().releaseByTag("forum");
        if (isVisible) {
            TalkingDataBuilder.onEventWithParam(getContext(), "社区页面点击", "资源");
        }
    }


    @Override
    public void onPause() {
        // The watch time is reported before the release; after releasePlayer the video can no
        // longer be playing.
        if (this.playingBean != null && this.playingBean.isPlaying()) {
            reportPlayTime(this.playingBean);
        }
        releasePlayer();
        super.onPause();
    }

    @Override
    public void onPostsLoaded(boolean isRefresh, List<ResourcesBean.SelectedPostListBean> resources) {
        // Any successful result clears the failure flag, so the next loadMore advances the offset
        // again.
        isLoading = false;
        refreshLayout.finishRefresh(true);
        if (adapter == null) return;

        // A refresh replaces the whole list, even with null; a later page is appended only when it
        // holds at least one post.
        if (isRefresh) {
            adapter.setList((resources));
        }else if(resources != null && resources.size() > 0) {
            adapter.addData((Collection<? extends ResourcesBean.SelectedPostListBean>) resources);
        }

        int count = resources != null ? resources.size() : 0;
        // Only a short refreshed page ends paging here, e.g. a refresh returning 7 posts calls
        // loadMoreEnd(true), while a full 10-post refresh or any appended page calls
        // loadMoreComplete; a short appended page relies on onLoadMoreEmpty or onNoMoreData.
        if (isRefresh && count < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd(isRefresh);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void onRefreshEmpty() {
        isLoading = false;
        refreshLayout.finishRefresh(true);
        if (recyclerView != null) {
            View defaultPageView = getLayoutInflater().inflate(R.layout.view_default_page_no_data, (ViewGroup) recyclerView.getParent(), false);
            showEmptyView(defaultPageView);
        }
    }

    /**
     * Shows the loading page in the empty slot; showEmptyView clears the current rows first.
     */
    public void showLoading() {
        if (recyclerView != null) {
            View defaultPageView = getLayoutInflater()
                    .inflate(R.layout.view_default_page_loading, (ViewGroup) recyclerView.getParent(), false);
            showEmptyView(defaultPageView);
        }
    }

    @Override
    public void onLoadMoreEmpty() {
        isLoading = false;
        refreshLayout.finishRefresh(true);
        if (adapter != null) adapter.getLoadMoreModule().loadMoreEnd();
    }

    /**
     * Treated the same as an empty load-more page: the footer switches to its end state.
     */
    @Override
    public void onNoMoreData() {
        onLoadMoreEmpty();
    }

    @Override
    public void onLoadMoreFailed() {
        // Flags the failure so that a retried loadMore keeps pageStart on the failed page.
        isLoading = true;
        refreshLayout.finishRefresh(false);
        if (adapter != null) adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void initViews(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rlv_resources);
        searchLayout = view.findViewById(R.id.ll_resources_search);
        floatingSearch = view.findViewById(R.id.iv_floating_search);
        floatingTop = view.findViewById(R.id.iv_floating_top);
        // The search bar and the floating search button share one listener that opens the search
        // screen.
        View.OnClickListener onClickListener = view1 -> startActivity(new Intent(getContext(), SearchActivity.class));
        BmScrollingBehavior.compactRecyclerView(recyclerView, null, null, floatingTop);
        // The floating top button scrolls the list back to its first row.
        floatingTop.setOnClickListener(view1 -> recyclerView.smoothScrollToPosition(0));
        searchLayout.setOnClickListener(onClickListener);
        floatingSearch.setOnClickListener(onClickListener);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The presenter must exist before initAdapter runs, because the adapter is handed the
        // presenter.
        presenter = new ResourcesPresenterImpl(this, new ResourcesApiImpl());

        initAdapter();

        this.recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reload();
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // A row leaving the screen takes its player down with it, unless that player is
                // full screen and still in use outside the list.
                VideoView videoView = view.findViewById(R.id.dk_player);
                if (videoView != null && !videoView.isFullScreen()) {
                    if (videoView.isPlaying() && playingBean != null && playingBean.isPlaying()) {
                        reportPlayTime(playingBean);
                    }
                    videoView.release();
                }
            }
        });

        refreshLayout.setOnMultiPurposeListener(new SimpleRefreshListener() {

            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // As soon as a pull-to-refresh starts opening, running video is reported and
                // stopped, so no player keeps running on a row the refresh will replace.
                if (newState.isOpening) {
                    if (playingBean != null && playingBean.isPlaying()) {
                        reportPlayTime(playingBean);
                    }
                    VideoViewManager.instance().releaseByTag("forum");
                }
            }
        });

        AppBarLayout appBarLayout = view.findViewById(R.id.al_fragment_resources);
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, AppBarState state) {
                // Only the expanded state is handled; the scroll listener below shows the button
                // again.
                if (state == AppBarState.EXPANDED) {
                    floatingSearch.setVisibility(View.GONE);
                }
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Visibility changes only when dy differs from the previous dy by more than 10;
                // e.g. a previous dy of 3 and a new dy of 15 give 12, so the button is hidden,
                // while steady scrolling at a similar speed leaves it as it is.
                if (dy > 0) {// 上滑隐藏
                    if (Math.abs(dy - scrollOffset) > 10) {
                        floatingSearch.setVisibility(View.GONE);
                    }
                }
                if (dy < 0) {
                    if (Math.abs(dy - scrollOffset) > 10) {// 下滑出现
                        floatingSearch.setVisibility(View.VISIBLE);
                    }
                }

                scrollOffset = dy;
            }
        });
    }

    /**
     * Watch time is whole seconds between now and the stored start; e.g. a start of 1000 and a
     * current time of 1042 send videoSecondWatched 42. The playing flag is cleared first, so a
     * later call for the same bean cannot report it again.
     */
    private void reportPlayTime(ResourcesBean.SelectedPostListBean bean) {
        if (bean == null) return;
        bean.setPlaying(false);
        long videoPlayTime = (System.currentTimeMillis() / 1000) - bean.getVideoStartTime();
        // A result of zero seconds, as from a video stopped within the same second, sends nothing.
        if (videoPlayTime > 0) {
            Map<String, String> params = RequestParams.Companion.getCommonParams(getContext());
            params.put("relationId", String.valueOf(bean.getId()));
            params.put("relationType", "2");
            params.put("playPositionType", "0");
            params.put("videoSecondWatched", String.valueOf(videoPlayTime));// 视频播放时长
            presenter.reportVideoPlay(params);// 视频播放时长上报
        }
    }

    /**
     * The rows are cleared before the empty view is set, because the adapter shows the empty view
     * only when it has no data.
     */
    private void showEmptyView(View defaultPageView) {
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(defaultPageView);
            // Load-more is turned back on here; reload turns it off again after its call to
            // showLoading, so the order of those two steps matters.
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    @Override
    public void setPresenter(ResourcesContract.ResourcesPresenter presenter) {
        // Replaces the presenter built in initViews; the adapter keeps the instance it was given
        // in initAdapter.
        this.presenter = ValidationUtils.requireNonNull(presenter);
    }

    private void initAdapter() {
        // The adapter starts with no data; rows arrive through onPostsLoaded.
        adapter = new ResourcesAdapter(getActivity(), R.layout.layout_item_forum_post, null, presenter);

        adapter.addChildClickViewIds(R.id.root_layout,
                R.id.iv_post_content_more_point,
                R.id.iv_post_belongs,
                R.id.tv_post_belongs,
                R.id.img_gv_common_item_cover,
                R.id.img_gv_common_item_play,
                R.id.tv_replay,R.id.dk_player);
        // The footer calls loadMore when the user reaches the end of the list.
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());

        adapter.setOnItemChildClickListener((OnItemChildClickListener) (clickedAdapter, view, position) -> {
            final ResourcesBean.SelectedPostListBean bean = adapter.getData().get(position);
            final BaseViewHolder holder;
            // position indexes getData(). With a header, the matching view holder is looked up
            // one adapter position later. The holder is null when the row is not laid out on
            // screen.
            if (adapter.getHeaderLayoutCount() > 0)
                holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position + 1);
            else
                holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position);

            int viewId = view.getId();
            // A tap on the row opens the post detail screen, with the post id passed as a string
            // under topicId.
            if (viewId == R.id.root_layout) {
                TalkingDataBuilder.companion.onEvent(getContext(),"社区_资源_进入详情");
                final Bundle bundle = new Bundle();
                bundle.putString("topicId", String.valueOf(bean.getId()));
                ARouter.getInstance()
                        .build("/forum/TopicActivity")
                        .with(bundle)
                        .navigation();
            } else if (viewId == R.id.iv_post_content_more_point) {
                ImageView imageView = view.findViewById(R.id.iv_post_content_more_point);
                // The popup is anchored to the three-dot icon and receives the post id and the
                // type "2".
                if (imageView != null) {
                    ForumActionPopup popup = new ForumActionPopup(getContext(), String.valueOf(bean.getId()), "2");
                    popup.show(imageView);
                    popup.setListener(() -> {
                        VideoShareBean videoShareBean = new VideoShareBean();
                        videoShareBean.setId(String.valueOf(bean.getId()));
                        videoShareBean.setTitle(bean.getPost_name());
                        videoShareBean.setContent(bean.getPost_content_introduction());
                        // Only the first image of the post is taken, and only when the image list
                        // is not empty.
                        if (bean.getList_b_img() != null && bean.getList_b_img().size() > 0) {
                            videoShareBean.setImage_url(bean.getList_b_img().get(0).getB_img_url());
                        }
                    });
                }
            } else if (viewId == R.id.iv_post_belongs || viewId == R.id.tv_post_belongs) {
                // Either the board icon or the board name opens that board's detail screen, with
                // its id and name.
                final Bundle bundle = new Bundle();
                bundle.putString("forumId", bean.getB_forum_id());
                bundle.putString("forumName", bean.getB_forum_name());
                ARouter.getInstance()
                        .build("/forum/BoradDetailActivity")
                        .with(bundle)
                        .navigation();
            } else if (viewId == R.id.img_gv_common_item_cover || viewId == R.id.img_gv_common_item_play) {

                // Without a network a toast is shown and nothing else happens.
                if (!NetworkUtils.isNetworkAvailable()) {
                    ToastHelper.showToast(getContext(), "网断了，请检查网络");
                    return;
                }

                VideoView videoView = holder.getViewOrNull(R.id.dk_player);
                if (videoView != null) {
                    // The player is registered under "forum" before the network check, so the
                    // later releases by that tag cover it.
                    VideoViewManager.instance().add(videoView, "forum");
                    checkNetworkAndPlay(position, holder);
                }
            } else if (viewId == R.id.tv_replay) {
                // Restarts the video in this row from the beginning.
                VideoView ijkView = holder.getViewOrNull(R.id.dk_player);
                if (ijkView != null) {
                    ijkView.replay(true);
                }
            } else if (viewId == R.id.dk_player) {
                VideoView playingView = holder.getViewOrNull(R.id.dk_player);
                // A tap on the player opens the full player only while the inline video is playing
                // and the post has at least one video.
                if (playingView != null && playingView.isPlaying()) {
                    if (bean != null && bean.getList_b_video() != null && bean.getList_b_video().size() > 0) {
                        // The first video's size strings are parsed with 300 and 200 given as the
                        // fallback width and height.
                        int width = CommonUtils.parseIntOr(bean.getList_b_video().get(0).getB_img_width(), 300);
                        int height = CommonUtils.parseIntOr(bean.getList_b_video().get(0).getB_img_height(), 200);

                        VideoLauncher.playWithShareInfo(
                                getActivity(),
                                String.valueOf(bean.getId()),
                                "2",
                                bean.getList_b_video().get(0).getB_video_url(),
                                bean.getList_b_video().get(0).getB_img_url(),
                                holder.getViewOrNull(R.id.dk_player),
                                width,
                                height,
                                String.valueOf(bean.getId()),
                                bean.getPost_name(),
                                bean.getPost_content_introduction(),
                                bean.getList_b_video().get(0).getB_img_url(),
                                bean.getShare_url());
                    }
                }
            }
        });
    }


    /**
     * Offsets go 0, 10, 20 as pages succeed; after a failed page the same offset is sent again.
     * The footer is re-enabled because reload disables it.
     */
    private void loadMore() {
        if (!isLoading) {
            pageStart += PAGE_SIZE;
        }
        if (adapter != null) adapter.getLoadMoreModule().setEnableLoadMore(true);

        loadPosts();
    }

    /**
     * Paging restarts at offset 0, and load-more stays off until the first page of the new list
     * arrives.
     */
    private void reload() {
        showLoading();
        pageStart = 0;
        if (adapter != null) adapter.getLoadMoreModule().setEnableLoadMore(false);
        loadPosts();
        loadBulletins();
    }

    private void loadPosts() {
        Map<String, String> params = RequestParams.Companion.getCommonParams(getContext());
        params.put("page_start", String.valueOf(pageStart));
        params.put("page_max", String.valueOf(pageMax));
        // Requests only posts with show state 1, together with the app's channel and version code.
        params.put("post_show_state", "1");
        params.put("channelNumber", DeviceInfoUtil.getChannel(getContext()));
        params.put("versionNumber", String.valueOf(DeviceInfoUtil.getVersionCode(getContext())));
        if (null != presenter) presenter.loadSelectedPosts(params);
    }

    private void loadBulletins() {
        // Bulletins are requested with no extra parameters.
        Map<String, String> bulletinParams = new HashMap<>();
        if (null != presenter) presenter.loadBulletins(bulletinParams);
        // Old bulletin headers are removed right after the request, so the bulletins delivered for
        // this request replace them instead of piling up.
        if (adapter != null) adapter.removeAllHeaderView();
    }

    @Override
    public void onBulletinsLoaded(final List<ResourcesBulletinBean> bulletins) {
        if (adapter == null) return;

        // 头部布局添加分隔条
        View divider = createBulletinDivider();
        // The divider is added first and every bulletin is then inserted at index 0, so the
        // bulletins end up above the divider in reverse order; e.g. A, B, C become C, B, A, then
        // the divider.
        adapter.addHeaderView(divider);
        // 头部布局动态添加公告栏
        for (int i = 0; i < bulletins.size(); i++) {
            final int index = i;
            final View item = createBulletinItem(bulletins.get(i).getB_notice_name(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final Bundle bundle = new Bundle();
                    bundle.putString("topicId", bulletins.get(index).getB_post_id());
                    ARouter.getInstance().build("/forum/TopicActivity").with(bundle).navigation();
                }
            });
            adapter.addHeaderView(item, 0);
            if (i == 0) {
                // The first bulletin, which ends up lowest and just above the grey bar, has its
                // own inner divider hidden.
                item.findViewById(R.id.view_bulletin_divider).setVisibility(View.GONE);
            }
        }
    }

    private View createBulletinDivider() {
        View divider = new View(getActivity());
        // The height 16 is raw pixels, not dp, so the bar's thickness varies
        // with screen density.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 16);
        divider.setLayoutParams(layoutParams);
        divider.setBackgroundColor(Color.parseColor("#F3F3F3"));
        return divider;
    }

    private boolean isRefreshIdle() {
        // Idle means no header or footer is pulled, opening or finishing, which is the state
        // playVideo requires.
        RefreshState state = refreshLayout.getState();
        return refreshLayout != null
                && !state.isFooter
                && !state.isHeader
                && !state.isFinishing
                && !state.isReleaseToOpening
                && !state.isOpening;
    }

    /**
     * Inflates one bulletin row with the given text and click action; its parent is used only for
     * layout params and it is not attached.
     */
    private View createBulletinItem(String text, View.OnClickListener onClickListener) {
        View view = getLayoutInflater().inflate(R.layout.layout_item_bulletin_board, (ViewGroup) recyclerView.getParent(), false);
        TextView tvBulletinContent = view.findViewById(R.id.tv_bulletin_content);
        tvBulletinContent.setText(text);
        view.setOnClickListener(onClickListener);
        return view;
    }

    private void checkNetworkAndPlay(int position, BaseViewHolder holder) {
        // On Wi-Fi the video plays at once.
        if (NetworkUtils.Companion.isWifiConnected()) {// 当前为wifi，直接播放
            playVideo(position, holder);
            return;
        }
        // 当前非wifi环境，判断是否允许移动网络播放视频
        if (!VideoHomeFragment.allowMobilePlay) {// 尚未允许移动网络播放，弹框提示
            WifiCheckDialog wifiCheckDialog = new WifiCheckDialog(getActivity(), new WifiCheckDialog.Callback() {
                @Override
                public void leftClick() {
                    VideoHomeFragment.allowMobilePlay = false;
                }

                @Override
                public void rightClick() {
                    // Accepting mobile data remembers the choice and starts the video that was
                    // tapped.
                    VideoHomeFragment.allowMobilePlay = true;
                    playVideo(position, holder); // 自动播放视频
                }
            });
            wifiCheckDialog.show();
            return;
        }
        // Mobile data was already allowed, so the video plays without asking.
        playVideo(position, holder);
    }

    public void playVideo(int position, BaseViewHolder baseViewHolder) {
        // Playback is refused unless the refresh layout is idle. A refresh that starts also
        // releases every "forum" player through the state listener in initViews.
        if (!isRefreshIdle()) return;
        if (baseViewHolder == null) return;
        final BaseViewHolder holder = baseViewHolder;
        final VideoView videoView = holder.getViewOrNull(R.id.dk_player);

        if (videoView == null) return;
        // An older listener on this view, left from playing another post in the same recycled row,
        // is removed before the new one is added.
        VideoStateListener previousListener = stateListeners.get(videoView);
        if (previousListener != null) videoView.removeOnStateChangeListener(previousListener);
        VideoStateListener stateListener = new VideoStateListener(holder);
        stateListeners.put(videoView, stateListener);
        videoView.addOnStateChangeListener(stateListener);

        // Only a post with at least one video plays; it uses the first URL in its list.
        final ResourcesBean.SelectedPostListBean bean = adapter.getData().get(position);
        if (bean.getList_b_video() != null && bean.getList_b_video().size() > 0) {
            // 上报上一条播放的视频的时长
            if (playingBean != null && playingBean.isPlaying()) {
                reportPlayTime(playingBean);
            }
            videoView.setUrl(bean.getList_b_video().get(0).getB_video_url()); //设置视频地址
            videoView.start(); //开始播放
            playingBean = bean;// 记录当前播放的条目
            playingBean.setPlaying(true);
            // The start time is stored in seconds, the unit reportPlayTime subtracts it from.
            playingBean.setVideoStartTime(System.currentTimeMillis() / 1000);
        }

    }
}
