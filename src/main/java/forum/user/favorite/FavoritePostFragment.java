/*
 * Shows a paged list of one user's favorites in a pull-to-refresh RecyclerView. Pages are fetched
 * through the interaction presenter, which calls back into the show* methods to replace the list,
 * extend it, end it, or swap it for a loading, empty or error page. refresh() resets the offset to
 * zero and loadMore() advances it; both go through requestData(), which builds the query from the
 * type argument, the offset and a user id. Inline players in rows are registered under the "forum"
 * tag. playingBean tracks the row that is playing, so its watch time is reported whenever playback
 * stops through scrolling, refreshing, a visibility change or another video starting.
 */
package forum.user.favorite;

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
import com.torvenix.forum.user.favorite.bean.FavoriteBean;
import com.torvenix.forum.user.ui.activity.ForumUserActivity;
import com.torvenix.braroria.bean.VideoShareBean;
import com.torvenix.braroria.weiget.dialog.WifiCheckDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;
import app.ui.base.BaseFragment;

import app.util.ArouterUtils;
import app.ui.util.RequestParams;
import app.util.ToastHelper;
import app.ui.widget2.CustomLoadMoreView;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.NetworkUtils;
import app.download.okhttp.UserInfoCache;
import app.forum.user.adapter.FavoriteAdapter;
import app.forum.interaction.contract.InteractionContract;
import app.forum.interaction.contract.InteractionPresenter;
import app.forum.interaction.contract.InteractionRepository;
import app.braroria.fragment.VideoHomeFragment;
import forum.home.util.ValidationUtils;
import forum.home.util.VideoStateListener;
import forum.home.util.SimpleRefreshListener;
import forum.ui.popup.ForumActionPopup;
import braroria.player.VideoLauncher;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class FavoritePostFragment extends BaseFragment implements InteractionContract.InteractionViewContract {

    /**
     * Argument keys written by newInstance and read back in onCreate; the type value is sent as
     * list_state.
     */
    public static final String ARG_TITLE = "title";
    public static final String ARG_TYPE = "type";
    public static final int PAGE_SIZE = 10;

    public String title;
    public String type;

    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseQuickAdapter adapter;
    public InteractionContract.InteractionPresenterContract presenter;
    public TextView tipView;
    /**
     * Offset of the first item in the next request: 0 after a refresh, then 10, 20 and so on as
     * each load-more succeeds.
     */
    public int pageStart = 0;
    /**
     * Set after a failed load-more so that the retry requests the same offset instead of skipping
     * a page; cleared when data, no-more or empty results arrive.
     */
    public boolean loading;
    /**
     * Favorite whose inline video was started last; its playing flag and its start time in seconds
     * feed reportPlayDuration.
     */
    public FavoriteBean playingBean;


    public FavoritePostFragment() {
    }


    /**
     * Stores title and type in the arguments Bundle so they survive fragment recreation; onCreate
     * reads them back.
     */
    public static FavoritePostFragment newInstance(String title, String type) {
        FavoritePostFragment fragment = new FavoritePostFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_TYPE, type);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_user_favorite_post;
    }

    /**
     * Returns true only when the refresh layout is in none of the header, footer, opening,
     * release-to-open or finishing states, so playVideo does not start a video while a refresh or
     * load-more is under way.
     */
    private boolean isRefreshIdle() {
        boolean isLoading = refreshLayout.getState().isReleaseToOpening;
        boolean isRefreshing = refreshLayout.getState().isHeader;
        boolean isLoadMore = refreshLayout.getState().isFooter;
        boolean isLoadMoreFinish = refreshLayout.getState().isFinishing;
        boolean isLoadFinish = refreshLayout.getState().isOpening;
        if (refreshLayout != null && !isLoadMore && !isRefreshing && !isLoadMoreFinish && !isLoading
                && !isLoadFinish) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onViewCreated(View view) {
        refreshLayout = view.findViewById(R.id.refreshLayout);
        recyclerView = view.findViewById(R.id.rlv_fragment_favorite_post);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The presenter must exist before initAdapter, because the adapter is constructed with it.
        presenter = new InteractionPresenter(this, new InteractionRepository());

        initAdapter();
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener((OnRefreshListener) layout -> {
            refresh();
        });

        // When a row scrolls off screen, its player is released, after reporting watch time if it
        // was playing. A player in full screen is skipped, so scrolling the list does not stop a
        // full-screen video.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }


            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                VideoView videoView = view.findViewById(R.id.dk_player);
                if (videoView == null) {
                    return;
                }
                if (videoView.isFullScreen()) {
                    return;
                }
                // Time is reported only when both the view and the tracked bean say they are
                // playing. reportPlayDuration clears the bean's flag, so the same session is not
                // reported twice.
                if (videoView.isPlaying() && playingBean != null && playingBean.isPlaying()) {
                    reportPlayDuration(playingBean);
                }
                videoView.release();
            }
        });

        // As soon as the header starts opening for a pull-to-refresh, the current watch time is
        // reported and every forum-tagged player is released before the list is reloaded.
        refreshLayout.setOnMultiPurposeListener(new SimpleRefreshListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                if (newState.isOpening) {
                    if (playingBean != null && playingBean.isPlaying()) {
                        reportPlayDuration(playingBean);
                    }
                    VideoViewManager.instance().releaseByTag("forum");
                }
            }
        });

    }


    /**
     * The first page loads lazily, the first time the fragment becomes visible, rather than when
     * it is created.
     */
    @Override
    public void onFirstVisible() {
        super.onFirstVisible();
        refresh();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            title = getArguments().getString(ARG_TITLE);
            type = getArguments().getString(ARG_TYPE);
        }
    }


    @Override
    public void onPause() {
        // Stops every player registered under the forum tag when the fragment pauses.
        releaseVideo();
        super.onPause();
    }

    public void releaseVideo() {
        VideoViewManager.instance().releaseByTag("forum");
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Streams bound with this converter are disposed at ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * Reports watch time and releases all players on every visibility change, whether the fragment
     * is being shown or hidden.
     */
    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
        if (playingBean != null && playingBean.isPlaying()) {
            reportPlayDuration(playingBean);
        }
        VideoViewManager.instance().releaseByTag("forum");
    }

    @Override
    public void setPresenter(InteractionContract.InteractionPresenterContract presenter) {
        this.presenter = ValidationUtils.requireNonNull(presenter);
    }

    /**
     * Called by the presenter with one page. A refresh replaces the list, and a load-more appends
     * a non-empty page. A refresh that returns fewer than PAGE_SIZE items ends load-more: for
     * example, 7 items at offset 0 show the end footer. Every other case marks load-more complete
     * so that another page can be requested.
     */
    @Override
    public void showData(boolean refresh, List<FavoriteBean> favoriteBeans) {
        loading = false;
        refreshLayout.finishRefresh(true);
        if (adapter == null) return;
        if (refresh) {
            adapter.setList(favoriteBeans);
        } else {
            if (favoriteBeans.size() > 0) {
                adapter.addData((Collection) favoriteBeans);
            }
        }
        // A null result counts as size 0, so a null refresh result also ends load-more.
        int size = favoriteBeans != null ? favoriteBeans.size() : 0;
        if (refresh && size < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd(refresh);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }

    }

    @Override
    public void showNoMoreData() {
        loading = false;
        refreshLayout.finishRefresh(true);
        if(adapter!=null){
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }


    @Override
    public void showEmpty() {
        // Replaces the list with the no-data page; setEmptyView clears the existing items first.
        loading = false;
        refreshLayout.finishRefresh(true);
        if (recyclerView != null) {
            setEmptyView(getLayoutInflater().inflate(R.layout.view_default_page_no_data, (ViewGroup) recyclerView.getParent(), false));
        }
    }


    @Override
    public void showError() {
        // Chooses the network-error page when offline and the load-failure page otherwise. The
        // retry view is looked up in whichever layout was chosen, so both layouts must contain it;
        // a tap on it restarts from offset 0.
        refreshLayout.finishRefresh(false);
        if (recyclerView != null) {
            View emptyView;
            if (!NetworkUtils.Companion.isNetworkAvailable()) {
                emptyView = getLayoutInflater().inflate(R.layout.view_default_page_net_work_error, (ViewGroup) recyclerView.getParent(), false);
            } else {
                emptyView = getLayoutInflater().inflate(R.layout.view_default_page_load_failure, (ViewGroup) recyclerView.getParent(), false);
            }

            setEmptyView(emptyView);
            TextView reTry = emptyView.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry);
            reTry.setOnClickListener(v -> {
                refresh();
            });
        }

    }

    @Override
    public void showLoadMoreError() {
        // Leaves loading set so that the next loadMore retries the same offset, and makes the
        // adapter show its load-more failure footer.
        loading = true;
        refreshLayout.finishRefresh(false);
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void showLoading() {
        // Shows the loading page in place of the list; refresh() calls this first.
        if (recyclerView != null) {
            setEmptyView(getLayoutInflater().inflate(R.layout.view_default_page_loading, (ViewGroup) recyclerView.getParent(), false));
        }
    }


    //------------------------------private method------------------------//

    private void setEmptyView(View emptyView) {
        // Empties the list so that the placeholder view takes its place, then re-enables
        // load-more.
        if (adapter != null) {
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(emptyView);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    /**
     * Advances the offset by PAGE_SIZE unless the previous load-more failed. For example, if the
     * request at offset 10 fails, loading stays true and the retry asks for 10 again; after it
     * succeeds, the next call moves to 20.
     */
    private void loadMore() {
        if (!loading) {
            pageStart += PAGE_SIZE;
        }
        if (adapter != null) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
        requestData();
    }

    /**
     * Shows the loading page, resets the offset to 0 and disables load-more while the first page
     * is fetched, so the footer cannot start a second request at the same time.
     */
    private void refresh() {
        showLoading();
        pageStart = 0;
        if (adapter != null) {
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        requestData();
    }

    private void requestData() {
        // Builds the request on top of the common parameters. The user id comes from the host
        // activity when it supplies one, otherwise from the cached signed-in user; the cast means
        // this fragment must be hosted by ForumUserActivity.
        Map<String, String> params = RequestParams.Companion.getCommonParams(getContext());

        // A missing type is stored back as "0", so later requests reuse it.
        if (type == null) {
            type = "0";
        }
        params.put("list_state", type);
        params.put("page_start", String.valueOf(pageStart));
        params.put("page_max", String.valueOf(PAGE_SIZE));
        // 用户ID
        String userId = ((ForumUserActivity) getActivity()).getByUserId();
        if (!TextUtils.isEmpty(userId)) {
            params.put("user_id", userId);
        } else {
            params.put("user_id", String.valueOf(UserInfoCache.loadUserCache().id));
        }
        if (presenter != null) {
            presenter.loadFavorites(params);
        }
    }

    private void initAdapter() {
        // The adapter starts with no data; showData fills it.
        adapter = new FavoriteAdapter(getActivity(), R.layout.layout_item_forum_post, null, presenter);

        // Each id registered here is delivered as a child click and handled by one branch of the
        // listener below.
        adapter.addChildClickViewIds(
                R.id.include_user_with_label,
                R.id.root_layout,
                R.id.iv_post_more_point,
                R.id.iv_post_belongs,
                R.id.tv_post_belongs,
                R.id.img_gv_common_item_cover,
                R.id.img_gv_common_item_play,
                R.id.tv_replay,
                R.id.dk_player
        );
        //加载更多
        adapter.getLoadMoreModule().setOnLoadMoreListener(this::loadMore);
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Routes row child clicks by view id. The bean is taken from the adapter data at the
        // clicked position. The view holder is looked up by adapter position and is null when that
        // row is not laid out.
        adapter.setOnItemChildClickListener((OnItemChildClickListener) (adapter, view, position) -> {
            FavoriteBean favoriteBean = (FavoriteBean) this.adapter.getData().get(position);
            BaseViewHolder baseViewHolder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            int viewId = view.getId();
            // Avatar: opens the author's profile, except when the author is the signed-in user.
            if (viewId == R.id.include_user_with_label) {
                // 头像
                if (!String.valueOf(UserInfoCache.loadUserCache().id).equals(favoriteBean.getUser_id())) {
                    Intent intent = new Intent(getActivity(), ForumUserActivity.class);
                    intent.putExtra("byUserId", favoriteBean.getUser_id());
                    startActivity(intent);
                }
            } else if (viewId == R.id.img_gv_common_item_play || viewId == R.id.img_gv_common_item_cover) {
                // Cover or play button: requires a connection, then registers the row's player
                // under the forum tag and plays it, subject to the Wi-Fi check.
                if (!NetworkUtils.isConnected()) {
                    ToastHelper.showToast(getContext(), "网断了，请检查网络");
                    return;
                }
                VideoView videoView = baseViewHolder.getViewOrNull(R.id.dk_player);
                if (videoView != null) {
                    // This registration lets releaseVideo, onVisibilityChanged and the refresh
                    // listener stop this player.
                    VideoViewManager.instance().add(videoView, "forum");
                    playVideoWithWifiCheck(position, baseViewHolder);
                }
            } else if (viewId == R.id.dk_player) {
                VideoView videoView = baseViewHolder.getViewOrNull(R.id.dk_player);
                if (videoView != null) {
                    // A tap on a player that is already playing opens a detail screen. State "1"
                    // opens the video comment page by target id; any other state opens the first
                    // video through VideoLauncher with its share data.
                    if (videoView.isPlaying()) {
                        if (TextUtils.equals("1", favoriteBean.getState())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("id", String.valueOf(favoriteBean.getTarget_id()));
                            bundle.putBoolean("at", true);
                            bundle.putBoolean("pullUpComment", false);
                            ArouterUtils.navigateWithBundle(bundle, "/braroRia/VideoFromCommentActivity");
                        } else {
                            if (favoriteBean == null || favoriteBean.getVideo_list() == null || favoriteBean.getVideo_list().size() <= 0)
                                return;
                            // Width and height fall back to 300 and 200 when the image size fields
                            // do not parse as integers.
                            int width = CommonUtils.parseIntOr(favoriteBean.getVideo_list().get(0).getImg_weight(), 300);
                            int height = CommonUtils.parseIntOr(favoriteBean.getVideo_list().get(0).getImg_height(), 200);

                            VideoLauncher.playWithShareInfo(
                                    getActivity(),
                                    favoriteBean.getTarget_id(),
                                    favoriteBean.getState(),
                                    favoriteBean.getVideo_list().get(0).getVideo_url(),
                                    favoriteBean.getVideo_list().get(0).getImg_url(),
                                    baseViewHolder.getViewOrNull(R.id.dk_player),
                                    width,
                                    height,
                                    favoriteBean.getTarget_id(),
                                    favoriteBean.getTarget_id(),
                                    favoriteBean.getIntroduction(),
                                    favoriteBean.getVideo_list().get(0).getImg_url(),
                                    favoriteBean.getPost_share_url()
                            );
                        }
                    }
                }
            } else if (viewId == R.id.tv_replay) {// 重播
                VideoView videoView = baseViewHolder.getViewOrNull(R.id.dk_player);
                if (videoView != null) {
                    // Replay button: restarts the row's player.
                    videoView.replay(true);
                }
            } else if (viewId == R.id.root_layout) {
                //帖子或视频
                if (TextUtils.equals("1", favoriteBean.getState())) { // 1 视频  2 帖子
                    // Whole-row click: state "1" opens the video comment page for the target id,
                    // state "2" opens the topic page, and any other state does nothing.
                    Bundle bundle = new Bundle();
                    bundle.putString("id", String.valueOf(favoriteBean.getTarget_id()));
                    bundle.putBoolean("at", true);
                    bundle.putBoolean("pullUpComment", false);
                    ArouterUtils.navigateWithBundle(bundle, "/braroRia/VideoFromCommentActivity");

                } else if (TextUtils.equals("2", favoriteBean.getState())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("topicId", favoriteBean.getTarget_id());
                    ARouter.getInstance().build("/forum/TopicActivity").with(bundle).navigation();
                }
            } else if (viewId == R.id.iv_post_more_point) {
                // 更多
                ImageView iv_post_more_point = (ImageView) view.findViewById(R.id.iv_post_more_point);
                // The popup gets the target id and state. Its listener assembles share data from
                // the bean, taking the image from the first video when there is one and the share
                // URL according to the state.
                ForumActionPopup forumActionPopup = new ForumActionPopup(getContext(), favoriteBean.getTarget_id(), favoriteBean.getState());

                forumActionPopup.show(iv_post_more_point);
                forumActionPopup.setListener(() -> {
                    VideoShareBean videoShareBean = new VideoShareBean();
                    videoShareBean.setId(favoriteBean.getTarget_id());
                    videoShareBean.setTitle(favoriteBean.getTitle());
                    videoShareBean.setContent(favoriteBean.getIntroduction());

                    if (favoriteBean.getVideo_list() != null && favoriteBean.getVideo_list().size() > 0) {
                        videoShareBean.setImage_url(favoriteBean.getVideo_list().get(0).getImg_url());
                    }
                    if (TextUtils.equals("1", favoriteBean.getState())) { // 1 视频 2 帖子
                        videoShareBean.setShare_url(favoriteBean.getVideo_share_url());

                        // 视频分享
                    } else if (TextUtils.equals("2", favoriteBean.getState())) {
                        // 帖子分享
                        videoShareBean.setShare_url(favoriteBean.getPost_share_url());
                    }
                });
            } else if (viewId == R.id.iv_post_belongs || viewId == R.id.tv_post_belongs) {
                // "Belongs to" label: state "1" opens an app detail page with forum_id as appId,
                // state "2" opens the board page with the forum id and name.
                if (TextUtils.equals("1", favoriteBean.getState())) { // 1 视频 2 帖子
                    Bundle bundle = new Bundle();
                    bundle.putString("appId", favoriteBean.getForum_id());
                    ARouter.getInstance().build("/app/BmAppDetailActivity").with(bundle).navigation();
                } else if (TextUtils.equals("2", favoriteBean.getState())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("forumId", favoriteBean.getForum_id());
                    bundle.putString("forumName", favoriteBean.getForum_name());
                    ARouter.getInstance().build("/forum/BoradDetailActivity").with(bundle).navigation();
                }
            }
        });
    }


    /**
     * Plays at once on Wi-Fi, or on mobile data when playback there was already allowed; otherwise
     * a dialog asks first. The answer is stored in the static VideoHomeFragment.allowMobilePlay,
     * so one approval applies to later videos here and in that fragment, while declining keeps it
     * false and the dialog appears again next time.
     */
    private void playVideoWithWifiCheck(int position, BaseViewHolder baseViewHolder) {
        if (NetworkUtils.Companion.isWifiConnected()) {
            playVideo(position, baseViewHolder);
        } else {
            if (!VideoHomeFragment.allowMobilePlay) {
                WifiCheckDialog wifiCheckDialog = new WifiCheckDialog(getActivity(), new WifiCheckDialog.Callback() {
                    @Override
                    public void leftClick() {
                        VideoHomeFragment.allowMobilePlay = false;
                    }

                    @Override
                    public void rightClick() {
                        VideoHomeFragment.allowMobilePlay = true;
                        playVideo(position, baseViewHolder);
                    }
                });

                wifiCheckDialog.show();
            } else {
                playVideo(position, baseViewHolder);
            }
        }
    }


    /**
     * 统计播放用时
     */
    private void reportPlayDuration(FavoriteBean favoriteBean) {
        // The playing flag is cleared before anything else, so each session is reported at most
        // once. Elapsed seconds are the current time minus the start time saved in playVideo: a
        // video started at 1000 s and stopped at 1045 s sends 45. An elapsed time of 0 sends
        // nothing.
        if (favoriteBean == null) return;
        favoriteBean.setPlaying(false);
        // 用时
        long videoUseTime = System.currentTimeMillis() / 1000 - favoriteBean.getVideoStartTime();
        if (videoUseTime > 0) {
            // State "1" reports through loadGvData with relationType 1; every other state reports
            // through recordVideoBrowse with relationType 2.
            if (TextUtils.equals("1", favoriteBean.getState())) { // 1 视频 2 帖子
                // 视频统计时长
                Map<String, String> params = RequestParams.Companion.getCommonParams(getContext());
                params.put("relationId", favoriteBean.getTarget_id());
                params.put("relationType", "1");
                params.put("playPositionType", "0");
                params.put("videoSecondWatched", String.valueOf(videoUseTime));
                presenter.loadGvData(params);
            } else {
                // 帖子统计时长
                Map<String, String> params = RequestParams.Companion.getCommonParams(getContext());
                params.put("relationId", favoriteBean.getTarget_id());
                params.put("relationType", "2");
                params.put("playPositionType", "0");
                params.put("videoSecondWatched", String.valueOf(videoUseTime));
                presenter.recordVideoBrowse(params);
            }


        }
    }

    private boolean isViewInside(View view, View parent) {
        // Checks vertical containment on screen: the view's top must lie between the parent's top
        // and the parent's bottom minus the view's height. For a parent at top 100 with height 800
        // and a view 200 high, tops from 100 to 700 pass. A null view or parent gives false.
        boolean isInside = false;
        if (view == null || parent == null) {
            return false;
        }
        int[] viewLocation = new int[2];
        view.getLocationOnScreen(viewLocation);
        int[] parentLocation = new int[2];
        parent.getLocationOnScreen(parentLocation);
        if (viewLocation[1] >= parentLocation[1]
                && viewLocation[1] <= parentLocation[1] + parent.getHeight() - view.getHeight()) {
            isInside = true;
        }
        return isInside;
    }

    public void playVideo(int position, BaseViewHolder baseViewHolder) {
        // Does nothing while the refresh layout is busy, or when the row's view holder or player
        // is missing.
        if (!isRefreshIdle()) {
            return;
        }
        if (baseViewHolder == null) {
            return;
        }
        VideoView gsyVideoPlayer = baseViewHolder.getViewOrNull(R.id.dk_player);
        if (gsyVideoPlayer == null) {
            return;
        }
        // The listener of an earlier call is removed, so only one is attached.
        if (gsyVideoPlayer.getTag(R.id.dk_player) instanceof VideoStateListener) {
            gsyVideoPlayer.removeOnStateChangeListener((VideoStateListener) gsyVideoPlayer.getTag(R.id.dk_player));
        }
        // The new listener is kept in the player's tag under the player's own id, so the next call
        // can find it and remove it.
        VideoStateListener stateListener = new VideoStateListener(baseViewHolder);
        gsyVideoPlayer.addOnStateChangeListener(stateListener);
        gsyVideoPlayer.setTag(R.id.dk_player, stateListener);
        //开始播放
        FavoriteBean favoriteBean = (FavoriteBean) adapter.getData().get(position);
        // Only rows with at least one video play. The previous video's time is reported before
        // playingBean switches, and the new start time is stored in seconds to match
        // reportPlayDuration.
        if (favoriteBean.getVideo_list() != null && favoriteBean.getVideo_list().size() > 0) {
            // 统计前一个的播放时长
            if (playingBean != null && playingBean.isPlaying()) {
                reportPlayDuration(playingBean);
            }
            gsyVideoPlayer.setUrl(favoriteBean.getVideo_list().get(0).getVideo_url());
            gsyVideoPlayer.start();
            playingBean = favoriteBean;

            playingBean.setPlaying(true);
            playingBean.setVideoStartTime(System.currentTimeMillis() / 1000);
        }


    }
}
