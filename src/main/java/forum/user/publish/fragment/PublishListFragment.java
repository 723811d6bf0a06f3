/*
 * Shows one user's published items of a single list type as a paged, pull-to-refresh list with
 * inline video playback, and reports how long each video was watched. refreshData and loadMore set
 * the item offset and call requestData, which sends the query to the presenter; the presenter,
 * built with this fragment as its view, answers through the PublishView methods, which fill the
 * adapter, end paging or show a placeholder. playingBean is the single shared playback record:
 * starting another video, a playing row scrolling away, a refresh opening and a visibility change
 * each report it through recordWatchAndStop while it is marked as playing. onViewCreated must
 * build the presenter before initAdapter, and the first request waits for onFirstVisible.
 */
package forum.user.publish.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;
import com.torvenix.forum.user.publish.bean.PublishBean;
import com.torvenix.forum.user.ui.activity.ForumUserActivity;
import com.torvenix.braroria.weiget.dialog.WifiCheckDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

import app.util.ActivityUtils;
import app.util.ArouterUtils;
import app.ui.util.RequestParams;
import app.util.ToastHelper;
import app.ui.widget2.CustomLoadMoreView;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.NetworkUtils;
import app.ui.base.BaseFragment;
import app.forum.user.adapter.PublishAdapter;
import forum.publish.contract.PublishContract;
import forum.publish.contract.PublishPresenterImpl;
import forum.publish.contract.PublishRemoteRepository;
import forum.home.util.SimpleRefreshListener;
import forum.home.util.ValidationUtils;
import forum.home.util.VideoStateListener;
import app.braroria.fragment.VideoHomeFragment;
import braroria.player.VideoLauncher;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class PublishListFragment extends BaseFragment implements PublishContract.PublishView {
    public String title;
    /**
     * Sent as list_state; the API documents 0 as all items, 1 as videos and 2 as posts, and
     * requestData falls back to "0" when it is null.
     */
    public String listType;
    public static final String ARG_TITLE = "title";
    public static final String ARG_TYPE = "type";

    /**
     * Sent as page_max and also used as the step by which pageStart grows.
     */
    public static final int PAGE_SIZE = 10;
    /**
     * An item offset, not a page number: successive pages request 0, 10, 20 and so on.
     */
    public int pageStart = 0;

    public PublishContract.PublishPresenter presenter;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter adapter;
    /**
     * The bean whose video was last started here; its playing flag and start time are what
     * recordWatchAndStop reads.
     */
    public PublishBean playingBean;

    /**
     * Set to true only by showLoadMoreError, so it marks a failed load-more rather than the end of
     * the list; loadMore then keeps the offset, and the success, empty and no-more replies reset
     * it to false.
     */
    public boolean noMoreData;

    /**
     * The arguments are read back in onCreate, so title and listType survive the fragment being
     * recreated.
     */
    public static PublishListFragment newInstance(String title, String type) {
        PublishListFragment fragment = new PublishListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_TITLE, title);
        bundle.putString(ARG_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_user_publish_post;
    }

    /**
     * Deferring the first request to the first visibility keeps a hidden tab from loading until it
     * is shown.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        refreshData();
    }

    @Override
    public void onViewCreated(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rlv_fragment_publish_post);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Must come before initAdapter, which hands this presenter to PublishAdapter; swapping the
        // two lines would give the adapter null.
        presenter = new PublishPresenterImpl(this, new PublishRemoteRepository());

        initAdapter();
        recyclerView.setAdapter(adapter);

        // Pulling down restarts from offset 0 through refreshData.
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
                // A fullscreen player is left alone; otherwise the current playingBean is reported
                // when both the leaving row's player and that bean are playing, and the leaving
                // row's player is then released.
                VideoView player = view.findViewById(R.id.dk_player);
                if (player != null && !player.isFullScreen()) {
                    if (player.isPlaying() && playingBean != null && playingBean.isPlaying()) {
                        stopPlaybackOf(playingBean);
                    }
                    player.release();
                }
            }
        });

        refreshLayout.setOnMultiPurposeListener(new SimpleRefreshListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                // When the header starts opening for a refresh, the current video is reported and
                // every player registered under "forum" is released, so nothing keeps playing
                // while the rows are replaced.
                if (newState.isOpening) {
                    if (playingBean != null && playingBean.isPlaying()) {
                        stopPlaybackOf(playingBean);
                    }
                    VideoViewManager.instance().releaseByTag("forum");
                }
            }
        });
    }

    private void stopPlaybackOf(PublishBean bean) {
        recordWatchAndStop(bean);
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Rx streams converted with this are disposed when the fragment reaches ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * True only when the refresh layout is not pulling the header or footer, finishing, about to
     * open or opening; playVideo uses it to refuse to start a video during a refresh.
     */
    private boolean isRefreshIdle() {
        RefreshState state = refreshLayout.getState();
        return refreshLayout != null
                && !state.isFooter
                && !state.isHeader
                && !state.isFinishing
                && !state.isReleaseToOpening
                && !state.isOpening;
    }

    private void initAdapter() {
        // Starts with null data; rows arrive later through setList or addData in showPublishList.
        adapter = new PublishAdapter(getActivity(), R.layout.layout_item_forum_user_publish, null, presenter);
        // Only child views whose ids are registered here reach the click listener below.
        adapter.addChildClickViewIds(new int[]{R.id.cl_user_comment, R.id.img_gv_common_item_cover, R.id.img_gv_common_item_play, R.id.tv_replay, R.id.dk_player});
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter data; holder is the bound row for that position.
                PublishBean postBean = (PublishBean) PublishListFragment.this.adapter.getData().get(position);
                BaseViewHolder holder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position);

                int viewId = view.getId();
                // State "1" opens the video comment screen with the target id, state "2" opens the
                // topic screen with it as topicId; any other state does nothing.
                if (viewId == R.id.cl_user_comment) {
                    if (TextUtils.equals("1",postBean.getState())){
                        Bundle bundle = new Bundle();
                        bundle.putString("id", String.valueOf(postBean.getTarget_id()));
                        bundle.putBoolean("at", true);
                        bundle.putBoolean("pullUpComment", false);
                        ArouterUtils.navigateWithBundle(bundle, "/braroRia/VideoFromCommentActivity");
                    }else if (TextUtils.equals("2",postBean.getState())){
                        Bundle bundle = new Bundle();
                        bundle.putString("topicId", postBean.getTarget_id());
                        ARouter.getInstance()
                                .build("/forum/TopicActivity")
                                .with(bundle)
                                .navigation();
                    }
                } else if (viewId == R.id.dk_player) {
                    // Only a player that is already playing reacts; a tap on a stopped player does
                    // nothing here.
                    VideoView player = holder.getViewOrNull(R.id.dk_player);
                    if (player!=null&&player.isPlaying()) {
                        if (TextUtils.equals("1",postBean.getState())){
                            Bundle bundle = new Bundle();
                            bundle.putString("id", String.valueOf(postBean.getTarget_id()));
                            bundle.putBoolean("at", true);
                            bundle.putBoolean("pullUpComment", false);
                            ArouterUtils.navigateWithBundle(bundle, "/braroRia/VideoFromCommentActivity");
                        }else if (postBean!=null&&postBean.getVideo_list()!=null&&postBean.getVideo_list().size()>0){
                            // Sizes come from the first video with 300 and 200 as fallbacks; the
                            // raw img_height string is passed once more as its own argument.
                            int playerWidth = CommonUtils.parseIntOr(postBean.getVideo_list().get(0).getImg_weight(), 300);
                            int playerHeight = CommonUtils.parseIntOr(postBean.getVideo_list().get(0).getImg_height(), 200);
                            VideoLauncher.playWithShareInfo(
                                    PublishListFragment.this.getActivity(),
                                    postBean.getTarget_id(),
                                    postBean.getState(),
                                    postBean.getVideo_list().get(0).getVideo_url(),
                                    postBean.getVideo_list().get(0).getImg_url(),
                                    holder.getViewOrNull(R.id.dk_player),
                                    playerWidth,
                                    playerHeight,
                                    postBean.getTarget_id(),
                                    postBean.getTitle(),
                                    postBean.getIntroduction(),
                                    postBean.getVideo_list().get(0).getImg_height(),
                                    postBean.getPost_share_url());

                        }


                    }
                } else if (viewId == R.id.img_gv_common_item_cover || viewId == R.id.img_gv_common_item_play) {
                    // The network check comes first, so nothing is registered or started while
                    // offline.
                    if (!NetworkUtils.isNetworkAvailable()) {
                        ToastHelper.showToast(getContext(), "网断了，请检查网络");
                        return;
                    }
                    VideoView playerVideo = holder.getViewOrNull(R.id.dk_player);

                    if (playerVideo != null) {
                        // Registering under "forum" lets releaseByTag in the refresh listener,
                        // onPause and onVisibilityChanged release this player later.
                        VideoViewManager.instance().add(playerVideo, "forum");
                        playWithWifiCheck(position, holder);
                    }
                } else if (viewId == R.id.tv_replay) {
                    VideoView dkplayer = holder.getViewOrNull(R.id.dk_player);
                    if (dkplayer != null) {
                        // Restarts only this row's own player; playingBean and its start time are
                        // left unchanged.
                        dkplayer.replay(true);
                    }
                }
            }

        });
    }

    /**
     * On Wi-Fi, or once mobile playback has been allowed, the video plays at once; otherwise a
     * dialog asks first and plays only on confirm.
     */
    private void playWithWifiCheck(int position, BaseViewHolder holder) {
        if (NetworkUtils.status.isWifi()) {
            playVideo(position, holder);
        } else {
            // allowMobilePlay is a static field of VideoHomeFragment, so a choice made in this
            // dialog also applies wherever that flag is read, until it is changed again.
            if (VideoHomeFragment.allowMobilePlay) {
                playVideo(position, holder);
            } else {
                new WifiCheckDialog(getActivity(), new WifiCheckDialog.Callback() {
                    @Override
                    public void leftClick() {
                        //取消 点击不可去观看
                        VideoHomeFragment.allowMobilePlay = false;
                    }

                    @Override
                    public void rightClick() {
                        //确认可继续观看视频
                        VideoHomeFragment.allowMobilePlay = true;
                        playVideo(position, holder);
                    }
                }).show();
            }
        }
    }

    public void playVideo(int position, BaseViewHolder holder) {
        // The checks run in order: no start during a refresh, then a missing holder, then a row
        // without a player view.
        if (!isRefreshIdle()) {
            return;
        }

        if (holder == null) {
            return;
        }

        VideoView player = holder.getViewOrNull(R.id.dk_player);
        if (player == null) {
            return;
        }
        // The listener is kept in the view's tag so a recycled player swaps its old listener for
        // one bound to the current holder instead of collecting one per play.
        if (player.getTag(R.id.dk_player) instanceof VideoStateListener) {
            player.removeOnStateChangeListener((VideoStateListener) player.getTag(R.id.dk_player));
        }
        VideoStateListener stateListener = new VideoStateListener(holder);
        player.addOnStateChangeListener(stateListener);
        player.setTag(R.id.dk_player, stateListener);

        PublishBean postBean = (PublishBean) adapter.getData().get(position);

        // A row without videos still gets the new listener but starts nothing and leaves
        // playingBean unchanged.
        if (postBean.getVideo_list() != null && postBean.getVideo_list().size() > 0) {

            // The previous video is reported before its bean is replaced, so its start time is not
            // lost.
            if (playingBean != null && playingBean.isPlaying()) {
                recordWatchAndStop(playingBean);
            }

            // Only the first entry of video_list is ever played.
            player.setUrl(postBean.getVideo_list().get(0).getVideo_url());
            player.start();

            playingBean = postBean;
            playingBean.setPlaying(true);
            // Whole seconds, matching the subtraction in recordWatchAndStop.
            playingBean.setVideoStartTime(System.currentTimeMillis() / 1000);
        }
    }

    /**
     * Clears the playing flag and reports the watched seconds to the presenter; it does not touch
     * any VideoView.
     */
    private void recordWatchAndStop(PublishBean postBean) {
        if (postBean == null) return;
        postBean.setPlaying(false);

        // Example: started at 1000, stopped at 1045 gives "45"; stopping within the same second
        // gives 0 and nothing is sent.
        long seconds = System.currentTimeMillis() / 1000 - postBean.getVideoStartTime();
        if (seconds > 0) {

            // State "1" is reported with relationType "1" through loadGvData, every other state
            // with relationType "2" through loadVideoBrowse; the other parameters are the same.
            if (TextUtils.equals("1",postBean.getState())){
                final Map<String, String> params = RequestParams.Companion.getCommonParams(getContext());
                params.put("relationId", postBean.getTarget_id());
                params.put("relationType", "1");
                params.put("playPositionType", "0");
                params.put("videoSecondWatched", String.valueOf(seconds));
                presenter.loadGvData(params);
            }else {
                final Map<String, String> params = RequestParams.Companion.getCommonParams(getContext());
                params.put("relationId", postBean.getTarget_id());
                params.put("relationType", "2");
                params.put("playPositionType", "0");
                params.put("videoSecondWatched", String.valueOf(seconds));
                presenter.loadVideoBrowse(params);
            }
        }
    }

    private void refreshData() {
        // showLoading clears the rows and shows the loading view; disabling load-more keeps the
        // footer from firing a second request while the first page loads.
        showLoading();
        pageStart = 0;
        if (adapter != null)
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        requestData();
    }

    private void reload() {
        refreshData();
    }

    /**
     * Example: offsets go 0, 10, 20; if the request for 20 fails, showLoadMoreError sets
     * noMoreData and the retry asks for 20 again.
     */
    private void loadMore() {
        // 上次加载更多失败时不翻页，重新请求同一页
        if (!noMoreData)
            pageStart += PAGE_SIZE;
        if (adapter != null)
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        requestData();
    }

    private void requestData() {
        final Map<String, String> params = RequestParams.Companion.getCommonParams(getContext());
        // A missing type falls back to "0", the all-items list.
        if (listType==null){
            listType="0";
        }
        params.put("list_state", listType);
        params.put("page_start", String.valueOf(pageStart));
        params.put("page_max", String.valueOf(PAGE_SIZE));
        // The host activity must be a ForumUserActivity or the cast throws, and requireNonNull
        // throws when the fragment is detached; user_id is left out when empty.
        String userId = ((ForumUserActivity) Objects.requireNonNull(getActivity())).getByUserId();
        if (!TextUtils.isEmpty(userId))
            params.put("user_id", userId);
        if (presenter != null)
            presenter.loadPublishList(params);
    }

    /**
     * Clearing the data is what lets the adapter show the given view as its empty view.
     */
    private void showPlaceholder(View view) {
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(view);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    @Override
    public void showLoading() {
        if (recyclerView != null) {
            // Inflated with the RecyclerView's parent for layout parameters but not attached; the
            // adapter places it.
            View placeholder = getLayoutInflater().inflate(R.layout.view_default_page_loading, (ViewGroup) recyclerView.getParent(), false);
            showPlaceholder(placeholder);
        }
    }

    @Override
    public void showEmptyList() {
        noMoreData = false;
        // Each reply ends the pull-to-refresh animation, marked successful here.
        refreshLayout.finishRefresh(true);
        if (recyclerView != null) {
            View placeholder = getLayoutInflater().inflate(R.layout.view_default_page_no_data, (ViewGroup) recyclerView.getParent(), false);
            showPlaceholder(placeholder);
        }
    }

    @Override
    public void showError() {
        refreshLayout.finishRefresh(false);
        if (ActivityUtils.isDestroyed(getActivity())) return;

        if (recyclerView != null) {
            View placeholder;
            // Offline shows the network-error layout, otherwise the generic failure layout; the
            // retry button is looked up on whichever was inflated, so both layouts must contain
            // that id.
            if (!NetworkUtils.isConnected()) {
                placeholder = getLayoutInflater().inflate(R.layout.view_default_page_net_work_error, (ViewGroup) recyclerView.getParent(), false);
            } else {
                placeholder = getLayoutInflater().inflate(R.layout.view_default_page_load_failure, (ViewGroup) recyclerView.getParent(), false);
            }
            showPlaceholder(placeholder);
            placeholder.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            refreshData();
                        }
                    });
        }
    }

    @Override
    public void showLoadMoreError() {
        // Makes the next loadMore repeat the same offset instead of skipping the failed page.
        noMoreData = true;
        refreshLayout.finishRefresh(false);
        if (adapter != null)
            adapter.getLoadMoreModule().loadMoreFail();
    }

    @Override
    public void showPublishList(boolean init, List<PublishBean> postList) {
        noMoreData = false;
        refreshLayout.finishRefresh(true);
        if (adapter == null) {
            return;
        }
        // A first page replaces all rows; a later page is appended, and an empty later page adds
        // nothing.
        if (init) {
            adapter.setList(postList);
        } else {
            if (postList.size() > 0)
                adapter.addData((Collection) postList);
        }
        final int size = postList != null ? postList.size() : 0;

        // Example: a first page of 7 items ends paging at once, a full 10 keeps it open; later
        // pages always complete, so they end only through showNoMore.
        if (init && size < PAGE_SIZE) {
            // init is always true in this branch, so loadMoreEnd always receives true here.
            adapter.getLoadMoreModule().loadMoreEnd(init);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void showNoMore() {
        noMoreData = false;
        refreshLayout.finishRefresh(true);
        if (adapter != null)
            adapter.getLoadMoreModule().loadMoreEnd();
    }

    @Override
    public void setPresenter(PublishContract.PublishPresenter presenter) {
        // Replaces the presenter for later requests; ValidationUtils.requireNonNull is given the
        // new value.
        this.presenter = ValidationUtils.requireNonNull(presenter);
    }

    public void releasePlayer() {
        // Releases every player registered under "forum", whichever row holds it.
        VideoViewManager.instance().releaseByTag("forum");
    }

    @Override
    public void onPause() {
        // Players are released on pause, but playingBean is not reported here.
        releasePlayer();
        super.onPause();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        if (playingBean != null && playingBean.isPlaying()) {
            recordWatchAndStop(playingBean);
        }
        VideoViewManager.instance().releaseByTag("forum");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
            listType = getArguments().getString(ARG_TYPE);
        }
    }
}
