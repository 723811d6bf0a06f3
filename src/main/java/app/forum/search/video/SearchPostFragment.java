/*
 * Shows paged post search results for a keyword delivered by a sticky EventBus event, optionally
 * narrowed to one forum, and plays a post's first video inline. A keyword event resets the offset
 * and asks the presenter for a page. The presenter answers through showResults, showEmpty,
 * showNoMoreData, showError or showLoadMoreError, which fill the adapter or swap in a status page.
 * playingPost is the post whose playback is being timed. Pausing, visibility changes,
 * pull-to-refresh, scrolling a row away and starting another video each report its watched seconds
 * before players tagged "forum" are released.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.forum.R;
import com.torvenix.forum.find.search.bean.KeyWordEvent;
import com.torvenix.forum.find.search.bean.SearchPostBean;
import com.torvenix.braroria.bean.VideoShareBean;
import com.torvenix.braroria.weiget.dialog.WifiCheckDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.util.ToastHelper;
import app.ui.util.RequestParams;
import app.forum.main.ui.base.BaseFragment;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.NetworkUtils;
import forum.home.util.ValidationUtils;
import forum.home.util.SimpleRefreshListener;
import forum.home.util.VideoStateListener;
import contract.PostSearchContract;
import presenter.PostSearchPresenter;
import repository.PostSearchRepository;
import forum.search.adapter.SearchPostAdapter;
import app.ui.widget2.CustomLoadMoreView;
import forum.ui.popup.ForumActionPopup;
import app.braroria.fragment.VideoHomeFragment;
import braroria.player.VideoLauncher;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class SearchPostFragment extends BaseFragment implements PostSearchContract.View2 {
    /**
     * Page length sent as page_max and also the step added to pageStart, so offsets run 0, 10, 20.
     * A refresh that returns fewer items than this ends paging.
     */
    public static final int PAGE_SIZE = 10;

    public PostSearchContract.Presenter presenter;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BaseQuickAdapter adapter;
    /**
     * Item offset of the next request, not a page number; refresh resets it to 0.
     */
    public int pageStart = 0;
    public String keyWord;
    /**
     * Set by showLoadMoreError and cleared by every result, so the next loadMore retries the same
     * offset instead of skipping a page.
     */
    public boolean isLoadingMore;
    /**
     * Post whose video playVideo last started; its playing flag and start time decide whether
     * reportPlayDuration sends anything.
     */
    public SearchPostBean playingPost;
    public long videoStartTime;
    public String forumId;

    /**
     * The id is stored under forum_id and read back in initViews; requestData adds it to the
     * request only when it is non-empty.
     */
    public static SearchPostFragment newInstance(String forumId) {
        SearchPostFragment fragment = new SearchPostFragment();
        Bundle bundle = new Bundle();
        bundle.putString("forum_id",forumId);
        fragment.setArguments(bundle);
        return fragment;

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_forum_search_post;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Presenter streams wrapped with this converter are disposed when the fragment reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }

    /**
     * 可见性变化时上报播放时长并释放播放器
     */
    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        // Runs both when the fragment becomes visible and when it is hidden, so in either case
        // timed playback is reported and every player under the forum tag is released.
        super.onVisibilityChanged(isVisibleToUser);
        if (playingPost != null && playingPost.isPlaying()) {
            reportPlayDuration(playingPost);
        }
        VideoViewManager.instance().releaseByTag("forum");

    }

    /**
     * Sticky, so a keyword posted before registration is delivered when initViews registers. Each
     * keyword restarts the search from offset 0.
     */
    @Subscribe(sticky = true)
    public void getKeyWord(KeyWordEvent keyWordEvent) {
        this.keyWord = keyWordEvent.keyWord;
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in initViews, so a recreated view registers again and
        // receives the latest sticky keyword.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 界面不可见的时候暂停播放
     */
    @Override
    public void onPause() {
        // Watched time is reported first, while playingPost still marks the video as playing and
        // before the players are released.
        if (playingPost != null && playingPost.isPlaying()) {
            reportPlayDuration(playingPost);
        }
        releaseVideos();
        super.onPause();
    }

    public void releaseVideos() {
        VideoViewManager.instance().releaseByTag("forum");
    }

    @Override
    public void initViews(View rootView) {
        if (getArguments() != null){
            forumId = getArguments().getString("forum_id");
        }
        // Registering delivers a pending sticky keyword at once, before the views and adapter
        // below are assigned. On first creation refresh then finds recyclerView and adapter null
        // and skips them, and requestData builds the presenter it needs itself.
        EventBus.getDefault().register(this);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.rlv_fragment_search_post);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        // Replaces any presenter built during that early request. It must exist before
        // setupAdapter, which passes it to the adapter.
        presenter = new PostSearchPresenter(this,new PostSearchRepository());
        setupAdapter();
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener((com.scwang.smartrefresh.layout.listener.OnRefreshListener) refreshLayout -> refresh());

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When a row scrolls off screen, its inline player is released unless it is in
                // full screen. Watched time is reported first if it was playing.
                VideoView videoView = view.findViewById(R.id.dk_player);
                if (videoView != null && !videoView.isFullScreen()) {
                    if (videoView.isPlaying()) {
                        if (playingPost != null && playingPost.isPlaying()) {
                            reportPlayDuration(playingPost);
                        }
                    }
                    videoView.release();
                }
            }
        });
        refreshLayout.setOnMultiPurposeListener(new SimpleRefreshListener() {
            @Override
            public void onStateChanged(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout, @NonNull com.scwang.smartrefresh.layout.constant.RefreshState oldState, @NonNull com.scwang.smartrefresh.layout.constant.RefreshState newState) {
                // When the refresh header starts opening, timed playback is reported and forum
                // players are released before the list is reloaded.
                if (newState.isOpening) {
                    if (playingPost != null && playingPost.isPlaying()) {
                        reportPlayDuration(playingPost);
                    }
                    VideoViewManager.instance().releaseByTag("forum");
                }
            }
        });
    }

    @Override
    public void setPresenter(PostSearchContract.Presenter presenter) {
        this.presenter = ValidationUtils.requireNonNull(presenter);
    }

    private void setupAdapter() {
        // The adapter starts with no data; showResults fills it.
        adapter = new SearchPostAdapter(getHostActivity(), R.layout.layout_item_forum_post, null, presenter);
        // Only taps on these view ids reach the child click listener below, and each id has a
        // branch there.
        adapter.addChildClickViewIds(
                R.id.iv_post_more_point, R.id.root_layout,
                R.id.iv_post_content_more_point, R.id.tv_post_comment_num, R.id.img_gv_common_item_cover,
                R.id.img_gv_common_item_play, R.id.tv_replay, R.id.dk_player);
        // refresh turns load more off, and loadMore and showStatusView turn it on again.
        adapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
        adapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        //具体点击事件
        adapter.setOnItemChildClickListener((com.chad.library.adapter.base.listener.OnItemChildClickListener) (adapter, view, position) -> {
            // position indexes the adapter data. The view holder lookup returns null when that row
            // is not currently laid out.
            SearchPostBean searchPostBean = (SearchPostBean) SearchPostFragment.this.adapter.getData().get(position);
            BaseViewHolder viewHolder = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
            int viewId = view.getId();
            if (viewId == R.id.root_layout || viewId == R.id.tv_post_comment_num) {
                //点击整体视图或评论，跳转至话题的详情页
                Bundle bundle = new Bundle();
                // The post id is sent as a string under topicId to the topic screen.
                bundle.putString("topicId", String.valueOf(searchPostBean.getId()));
                ARouter.getInstance().build("/forum/TopicActivity").with(bundle).navigation();
            } else if (viewId == R.id.iv_post_more_point) {
                //点击圆点--->跳出浮窗
                ImageView popupAnchor = view.findViewById(R.id.iv_post_more_point);
                // The popup receives the post id and the type code "2", the same code sent as
                // relationType in reportPlayDuration.
                ForumActionPopup forumActionPopup = new ForumActionPopup(SearchPostFragment.this.getContext(),String.valueOf(searchPostBean.getId()), "2");
                forumActionPopup.show(popupAnchor);
                forumActionPopup.setListener(() -> {
                    // The share callback copies the id, title, intro and share URL. It takes the
                    // first video's cover as the image only when the post has at least one video.
                    VideoShareBean shareBean = new VideoShareBean();
                    shareBean.setId(String.valueOf(searchPostBean.getId()));
                    shareBean.setTitle(searchPostBean.getPost_name());
                    shareBean.setContent(searchPostBean.getPost_content_introduction());
                    if (searchPostBean.getList_b_video() != null && searchPostBean.getList_b_video().size() > 0) {
                        shareBean.setImage_url(searchPostBean.getList_b_video().get(0).getB_img_url());
                    }
                    shareBean.setShare_url(searchPostBean.getShare_url());
                });
            } else if (viewId == R.id.img_gv_common_item_cover || viewId == R.id.img_gv_common_item_play) {
                //点击视频区域
                if (!NetworkUtils.isNetworkAvailable()) {
                    // With no network a toast is shown and the player is left untouched.
                    ToastHelper.showToast(getContext(), "网断了，请检查网络");
                    return;
                }
                VideoView videoView = viewHolder.getViewOrNull(R.id.dk_player);
                if (videoView != null) {
                    // Registering the player under the forum tag lets releaseByTag in the
                    // lifecycle, scroll and refresh handlers stop it later.
                    VideoViewManager.instance().add(videoView, "forum");
                    playWithWifiCheck(position, viewHolder);
                }
            } else if (viewId == R.id.dk_player) {
                //播放中点击播放器
                VideoView dk_player = viewHolder.getViewOrNull(R.id.dk_player);
                // Tapping a player that is already playing hands the first video to VideoLauncher
                // together with the share fields. A tap on a stopped player does nothing in this
                // branch.
                if (dk_player != null && dk_player.isPlaying() && searchPostBean != null
                        && searchPostBean.getList_b_video() != null && searchPostBean.getList_b_video().size() > 0) {
                    // Width and height come from the first video's image size, with 300 and 200
                    // passed to parseIntOr as fallbacks.
                    int videoW = CommonUtils.parseIntOr(searchPostBean.getList_b_video().get(0).getB_img_width(), 300);
                    int videoH = CommonUtils.parseIntOr(searchPostBean.getList_b_video().get(0).getB_img_height(), 200);
                    VideoLauncher.playWithShareInfo(
                            getHostActivity(),
                            String.valueOf(searchPostBean.getId()),
                            "2",
                            searchPostBean.getList_b_video().get(0).getB_video_url(),
                            searchPostBean.getList_b_video().get(0).getB_img_url(),
                            viewHolder.getViewOrNull(R.id.dk_player),
                            videoW,
                            videoH,
                            String.valueOf(searchPostBean.getId()),
                            searchPostBean.getPost_name(),
                            searchPostBean.getPost_content_introduction(),
                            searchPostBean.getList_b_video().get(0).getB_img_url(),
                            searchPostBean.getShare_url()
                    );
                }
            }
        });
    }

    /**
     * 执行网络请求
     */
    private void requestData() {
        // Common parameters are merged with paging. For example, the third page sends page_start
        // 20 and page_max 10, plus query_content and, when set, forum_id.
        Map<String, String> requestMap = RequestParams.Companion.getCommonParams(getContext());
        requestMap.put("page_start", String.valueOf(pageStart));
        requestMap.put("page_max", String.valueOf(PAGE_SIZE));
        requestMap.put("query_content", keyWord);
        if(!TextUtils.isEmpty(forumId)){
            requestMap.put("forum_id", forumId);
        }
        // Covers a sticky keyword that arrives during register in initViews, before the presenter
        // is assigned.
        if (presenter == null){
            presenter = new PostSearchPresenter(this,new PostSearchRepository());
        }
        presenter.searchPosts(requestMap);
    }

    /**
     * 刷新
     */
    private void refresh() {
        // showLoading clears the list and shows the loading page, so old results are gone before
        // the new keyword's first page arrives.
        showLoading();
        pageStart = 0;
        if (adapter != null) {
            // Load more is off while the first page is being fetched.
            adapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        requestData();
    }

    private void loadMore() {
        // The offset advances only after a successful load. From 10, a failed request leaves
        // isLoadingMore true and the retry asks for 10 again. After a success the next call moves
        // to 20.
        if (!isLoadingMore) {
            pageStart += PAGE_SIZE;
        }
        if (adapter != null) {
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
        requestData();
    }

    /**
     * 显示状态View
     */
    private void showStatusView(View v) {
        if (adapter != null) {
            //----> 清空数据
            adapter.getData().clear();
            adapter.notifyDataSetChanged();
            adapter.setEmptyView(v);
            adapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    @Override
    public void showResults(boolean isRefresh, List<SearchPostBean> data) {
        // Any delivered page clears the retry flag and ends the header refresh.
        isLoadingMore = false;
        refreshLayout.finishRefresh(true);
        if (adapter == null) {
            return;
        }
        // A refresh replaces the whole list. A later page is appended only when it is non-empty.
        if (isRefresh) {
            adapter.setList(data);
        } else {
            if (data.size() > 0) {
                adapter.addData((Collection<? extends SearchPostBean>) data);
            }
        }
        int size = data == null ? 0 : data.size();
        // A refresh with fewer than PAGE_SIZE items has no next page, so paging ends. For example,
        // 7 results end it, while exactly 10 completes and allows a load at offset 10. Later pages
        // always complete here, and showNoMoreData ends them.
        if (isRefresh && size < PAGE_SIZE) {
            adapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            adapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public void showNoMoreData() {
        isLoadingMore = false;
        refreshLayout.finishRefresh(true);
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void showLoadMoreError() {
        // Marks the failure so loadMore repeats the same offset on retry instead of advancing.
        isLoadingMore = true;
        refreshLayout.finishRefresh(false);
        if (adapter != null) {
            adapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void showError(String errorMsg) {
        refreshLayout.finishRefresh(false);
        if (recyclerView != null) {
            View defaultView;
            // The server's length-limit message (under 2 or over 15 characters) gets a toast and
            // the no-data page, which has no retry binding.
            if(!TextUtils.isEmpty(errorMsg) && errorMsg.contains("搜索内容不能小于2个字符或者大于15个字符")){
                ToastHelper.showSingleToast(getHostActivity(),errorMsg);
                defaultView = getLayoutInflater().inflate(R.layout.view_default_page_no_data, (ViewGroup) recyclerView.getParent(), false);
            }else {
                // Otherwise the page depends on connectivity. Both the network-error and
                // load-failure layouts carry the retry view, which is wired to refresh.
                if (!NetworkUtils.status.isConnected()) {
                    //没有网络提示网络并检测网络
                    defaultView = getLayoutInflater().inflate(R.layout.view_default_page_net_work_error, (ViewGroup) recyclerView.getParent(), false);
                } else {
                    //加载失败弹出错误信息并重试
                    ToastHelper.showToast(getHostActivity(), errorMsg);
                    defaultView = getLayoutInflater().inflate(R.layout.view_default_page_load_failure, (ViewGroup) recyclerView.getParent(), false);
                }
                TextView rePublishTv = defaultView.findViewById(R.id.id_tv_defaultPage_loadFailure_reTry);
                rePublishTv.setOnClickListener(v -> refresh());
            }
            showStatusView(defaultView);
        }
    }

    @Override
    public void showLoading() {
        if (recyclerView != null) {
            showStatusView(getLayoutInflater().inflate(R.layout.view_default_page_loading, (ViewGroup) recyclerView.getParent(), false));
        }
    }

    @Override
    public void showEmpty() {
        isLoadingMore = false;
        refreshLayout.finishRefresh(true);
        if (recyclerView != null) {
            showStatusView(getLayoutInflater().inflate(R.layout.view_default_page_no_data, (ViewGroup) recyclerView.getParent(), false));
        }
    }

    private boolean isRefreshIdle() {
        // Idle means none of the five state flags read here is set. playVideo uses this so video
        // does not start while the header or footer is moving.
        boolean isLoading = refreshLayout.getState().isReleaseToOpening;
        boolean isRefreshing = refreshLayout.getState().isHeader;
        boolean isHeaderLoading = refreshLayout.getState().isFooter;
        boolean isFooterLoading = refreshLayout.getState().isFinishing;
        boolean isFooterRefreshing = refreshLayout.getState().isOpening;
        return refreshLayout != null && !isHeaderLoading && !isRefreshing && !isFooterLoading && !isLoading && !isFooterRefreshing;
    }

    /**
     * 播放视频
     *
     * @param position               要播放的视频的位置
     * @param postSearchBeanViewHolder 要播放的视频的位置的ViewHolder
     */
    public void playVideo(int position, BaseViewHolder postSearchBeanViewHolder) {
        // 判断页面状态
        if (!isRefreshIdle()) {
            return;
        }
        if(postSearchBeanViewHolder == null) return;
        final VideoView videoView = postSearchBeanViewHolder.getViewOrNull(R.id.dk_player);
        if(videoView == null) return;

        // The current listener is kept in the player's tag under dk_player, so rebinding removes
        // the previous listener instead of stacking them.
        if (videoView.getTag(R.id.dk_player) instanceof VideoStateListener) {
            videoView.removeOnStateChangeListener((VideoStateListener) videoView.getTag(R.id.dk_player));
        }
        VideoStateListener stateListener = new VideoStateListener(postSearchBeanViewHolder);
        videoView.addOnStateChangeListener(stateListener);
        videoView.setTag(R.id.dk_player, stateListener);

        // Only a post with at least one video is played, and only its first video. Posts without
        // one leave playingPost unchanged.
        SearchPostBean postDetail = (SearchPostBean) adapter.getData().get(position);
        if (postDetail.getList_b_video()!=null && postDetail.getList_b_video().size()>0) {
            // The previous post's time is reported before playingPost is replaced.
            if (playingPost != null && playingPost.isPlaying()) {
                reportPlayDuration(playingPost);
            }
            videoView.setUrl(postDetail.getList_b_video().get(0).getB_video_url());
            videoView.start();
            playingPost = postDetail;
            playingPost.setPlaying(true);
            // The start time is kept in whole seconds, matching the subtraction in
            // reportPlayDuration.
            playingPost.setVideoStartTime(System.currentTimeMillis()/1000L);
        }
    }

    private void playWithWifiCheck(int position,BaseViewHolder postSearchBeanViewHolder){
        // On Wi-Fi the video plays at once. On other networks the static allowMobilePlay flag,
        // shared with VideoHomeFragment, decides whether to ask first. Accepting the dialog sets
        // the flag for later taps; declining keeps it false and nothing plays.
        if(NetworkUtils.status.isWifi()){
            playVideo(position, postSearchBeanViewHolder);
        }else{
            if(!VideoHomeFragment.allowMobilePlay){
                new WifiCheckDialog(getHostActivity(),new WifiCheckDialog.Callback() {
                    @Override
                    public void rightClick() {
                        VideoHomeFragment.allowMobilePlay = true;
                        playVideo(position, postSearchBeanViewHolder);

                    }

                    @Override
                    public void leftClick() {
                        VideoHomeFragment.allowMobilePlay = false;
                    }
                }).show();
            }else{
                playVideo(position, postSearchBeanViewHolder);
            }
        }
    }


    private void reportPlayDuration(SearchPostBean post) {
        if (post == null) {
            return;
        }
        // The flag is cleared first, so later calls from the other handlers find the post not
        // playing and skip it.
        post.setPlaying(false);
        // Whole seconds: a start at 1000 reported at 1045 gives 45. Less than a second gives 0,
        // and nothing is sent.
        long videoUsedTime = System.currentTimeMillis()/1000L - post.getVideoStartTime();//单位是秒
        if (videoUsedTime > 0) {
            Map<String, String> paramsMap = RequestParams.Companion.getCommonParams(getContext());
            paramsMap.put("relationId", String.valueOf(post.getId()));
            // Fixed codes sent with the post id and watched seconds to presenter.logBrowse.
            paramsMap.put("relationType", "2");
            paramsMap.put("playPositionType", "0");
            paramsMap.put("videoSecondWatched", String.valueOf(videoUsedTime));
            presenter.logBrowse(paramsMap);
        }
    }
}
