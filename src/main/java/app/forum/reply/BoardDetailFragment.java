/*
 * Shows the paged topic list of one board and reloads it when the sort order or display mode
 * changes. Paging runs in a loop: the PageLoader calls onPageChanged, which calls loadTopics, and
 * that request's callback passes the results or an empty or error state back to the loader. Every
 * sort or display-mode change clears the adapter, sets page back to 1 and loads from offset 0. For
 * video, onTopicSelected remembers the playing topic. On pause, on a visibility change, or when a
 * playing item leaves the screen, the seconds watched are reported through the VideoWatchListener
 * and the players are released. setListener must run before onViewCreated, because initViews
 * passes the listener to the adapter.
 */
package app.forum.reply;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellanix.forum.ui.BoradDetailActivity;
import com.pellanix.forum.ui.adapter.BoradDetailAdapter;
import com.pellanix.forum.widget.recyclerview.ContentStatusView;
import com.pellanix.forum.widget.recyclerview.FooterStatusView;
import com.jakewharton.rxbinding2.view.RxView;
import com.torvenix.pellanix.forum.R;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;

import app.forum.api.ForumApiCalls;
import app.forum.listener.SortModeListener;
import app.forum.listener.TopicSelectListener;
import app.forum.post.publish.VideoWatchListener;
import app.ui.base.BaseFragment;
import app.ui.callback.ApiCallback;
import app.ui.headeradapter.ItemViewHolder;
import app.util.DeviceInfoUtil;
import app.ui.util.RequestParams;
import app.util.SharedPrefController;
import app.widget.paging.PageLoader;
import app.widget.paging.PageRequestListener;
import forum.model.PagedResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * 游博版块 子版块页面
 */
public class BoardDetailFragment extends BaseFragment implements SortModeListener, TopicSelectListener {

    /**
     * Created in onViewCreated, so resetList, loadTopics and the click handlers only work after
     * that point. The callbacks of loadTopics are its only source of data.
     */
    public PageLoader<PagedResult, ItemViewHolder> pageLoader;
    public LinearLayoutManager layoutManager;
    public BoradDetailAdapter adapter;
    public String forumId;
    public String forumName;
    public boolean isGame = false;
    public ContentStatusView statusView;

    public RecyclerView recyclerView;

    /**
     * A 1-based page number that the callbacks pass back to pageLoader. The request offset is
     * derived from it in steps of 10, so page 3 gives offset 20.
     */
    public int page = 1;
    /**
     * "1" sorts by reply time and "0" by post time, as the popup sets them. Only onSortChanged
     * changes sortOrder, and it is passed through to the request unchanged.
     */
    public String sortType = "1";
    public String sortOrder = "0";
    public int offset = 0;
    public String classId = "1";
    public TextView sortView;
    public LinearLayout splitLayout;
    public TextView displayModeView;

    /**
     * Set to true when scrollToItem had to jump to a target beyond the last visible item.
     */
    public boolean scrollPending = false;
    public int scrollTarget = 0;

    public VideoWatchListener listener;

    /**
     * The topic whose video the user started. It is cleared after each report so one viewing
     * session is not reported twice.
     */
    public TopicInfo topicInfo;

    public BoradDetailAdapter getAdapter() {
        return adapter;
    }

    public PageLoader<PagedResult, ItemViewHolder> getPageLoader() {
        return pageLoader;
    }

    public int getPage() {
        return page;
    }

    /**
     * Does nothing until initViews has created the adapter. After that it always restarts from
     * page 1.
     */
    public void resetList() {
        if (adapter != null && adapter.getData() != null) {
            adapter.getData().clear();
            page = 1;
            loadTopics(0);
        }
    }

    /**
     * The page size is fixed at 10. isGame is sent as "1" or as an empty string, and the version
     * name has its dots removed, so "2.3.1" is sent as "231".
     */
    public void loadTopics(final int offset) {
        String isGame2 = isGame ? "1" : "";
        String appVersion = DeviceInfoUtil.getVersionName(getContext());
        String version = appVersion.replace(".", "");

        ForumApiCalls.fetchTopicList(sortType, sortOrder, forumId, isGame2, offset, 10, classId, version, getContext(), new ApiCallback<TopicListInfo>() {
            @Override
            public void onSuccess(TopicListInfo data) {

                // The host activity's loading state is finished on both success and failure, so
                // its indicator never stays on.
                if (getActivity() != null && getActivity() instanceof BoradDetailActivity) {
                    ((BoradDetailActivity) getActivity()).finishLoading();
                }

                // A response counts as data only when state is "1" and the list is present. Each
                // topic is wrapped in a PagedResult tagged "listitem" before the batch is handed
                // to the loader for the current page.
                if (data != null && data.state.equals("1") && data.data != null) {
                    List<PagedResult> nextPage = new ArrayList<>();
                    for (int i = 0; i < data.size; i++) {
                        PagedResult<TopicInfo> topic = new PagedResult<>();
                        topic.setNextPage("listitem");
                        topic.setData(data.data.get(i));
                        nextPage.add(topic);
                    }
                    pageLoader.onDataLoaded(page, nextPage);
                } else {
                    // A bad response on the first page shows the empty state. On later pages it
                    // shows the end-of-list hint instead.
                    if (page == 1) {
                        pageLoader.showEmpty(page);

                    } else {
                        pageLoader.showError(page, "", "我也是有底线的");
                    }
                }
            }

            @Override
            public void onFailure(String message) {
                if (getActivity() != null && getActivity() instanceof BoradDetailActivity) {
                    ((BoradDetailActivity) getActivity()).finishLoading();
                }
                // A request failure always shows the empty state for the page that was being
                // loaded.
                pageLoader.showEmpty(page);

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports watch progress before clearing topicInfo and releasing every player tagged
        // "forum", so the session is counted once and no video keeps playing in the background.
        if (topicInfo != null)
            reportWatchProgress(topicInfo);
        topicInfo = null;
        VideoViewManager.instance().releaseByTag("forum");

        // The display mode is saved only after the user has toggled it, so the per-forum defaults
        // chosen in initViews are never saved.
        if (BoradDetailAdapter.modeSelected) {
            SharedPrefController.Companion.put("BoardDisplayType", BoradDetailAdapter.displayMode);
        }
    }

    @Override
    public void onViewCreated(View view) {
        Bundle bundle = getArguments();

        // Without arguments the fields keep their defaults. A missing key sets the String fields
        // to null.
        if (bundle != null) {
            forumId = bundle.getString("forumId");
            forumName = bundle.getString("forumName");
            isGame = bundle.getBoolean("isGame");
            classId = bundle.getString("classId");
        }

        pageLoader = new PageLoader<>();

        statusView = view.findViewById(R.id.csv);

        // Must run before pageLoader.init, because init takes the adapter that initViews creates.
        initViews(view);
        // A null page means a pull refresh. Page 1 clears the list and loads offset 0. Any other
        // page loads at (page - 1) * 10, so page 2 loads offset 10.
        pageLoader.init(adapter, statusView, null, new FooterStatusView(getContext()), new PageRequestListener<Integer>() {
            @Override
            public void onPageChanged(Integer pageParam) {

                if (pageParam == null) {
                    //刷新
                    adapter.getData().clear();
                    page=1;
                    loadTopics(0);
                } else {
                    //刷新的时候清空数据
                    page = pageParam;
                    if(page==1){
                        adapter.getData().clear();
                        loadTopics(0);
                    }else {
                        offset = (page - 1) * 10;
                        loadTopics(offset);
                    }
                }

            }
        });

        pageLoader.setLoadingHints(1,"数据加载中...","正在获取下一页数据","暂无数据","我也是有底线的");

        // When an item scrolls off screen, its player is released unless it is in full screen. If
        // it was still playing a selected topic, the progress is reported first.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener()
        {

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                VideoView videoView = view.findViewById(R.id.dk_player);
                if (videoView==null)return;
                if (!videoView.isFullScreen()) {
                    if (videoView.isPlaying()) {
                        if (topicInfo != null && topicInfo.isVideoPlaying) {
                            reportWatchProgress(topicInfo);
                            topicInfo = null;
                        }
                    }
                    videoView.release();
                }

            }
        });

    }

    /**
     * Seconds watched are the current epoch second minus videoStartTime. A start at 1000 with the
     * time now at 1045 gives 45. Zero or negative results are not sent.
     */
    private void reportWatchProgress(TopicInfo topicInfo) {
        if (topicInfo == null) return;
        long videoSecondWatched = (System.currentTimeMillis() / 1000) - topicInfo.videoStartTime;
        if (videoSecondWatched <= 0) return;

        RequestParams.Companion companion = RequestParams.Companion;
        Map commonParams = companion.commonParams(getContext());
        commonParams.put("relationId", String.valueOf(topicInfo.id));
        commonParams.put("relationType", "2");
        commonParams.put("playPositionType", "0");
        commonParams.put("videoSecondWatched", String.valueOf(videoSecondWatched));

        // Depends on setListener having been called.
        listener.report(commonParams);
    }

    /**
     * Any change in visibility, in either direction, ends the current video session in the same
     * way as onPause does.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (topicInfo != null)
            reportWatchProgress(topicInfo); // 上报视频观看进度
        topicInfo = null;
        VideoViewManager.instance().releaseByTag("forum");
    }

    @NotNull
    @Override
    public int getLayoutId() {
        return R.layout.fragment_borad;
    }

    /**
     * Builds the adapter, the layout manager and the toolbar view, and decides the starting
     * display mode. recyclerView is assigned here, which the detach listener in onViewCreated
     * relies on.
     */
    private void initViews(View view) {
        adapter = new BoradDetailAdapter(getContext());
        adapter.setForumId(forumId);
        adapter.setForumName(forumName);
        adapter.init(getContext(), "2", this,listener);
        adapter.setItemClickListener(this);

        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);

        View headerView = View.inflate(getContext(),R.layout.dz_layout_borad_tool,null);
        displayModeView = headerView.findViewById(R.id.tv_display_mode);
        sortView = headerView.findViewById(R.id.reverse_order);
        splitLayout = headerView.findViewById(R.id.split_linear);
        // throttleFirst ignores repeated taps within one second, so only one popup opens.
        RxView.clicks(splitLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            PopupWindow popupWindow = showSortPopup(sortView);
        });

        // The label names the mode that is now active: mode 1 shows "大图浏览" and mode 2 shows
        // "小图浏览". Each tap flips the mode and reloads from page 1. pageLoader.currentPage is reset
        // as well so the loader's page count matches.
        RxView.clicks(displayModeView).throttleFirst(1, TimeUnit.SECONDS).subscribe(unit -> {
            if (adapter.getDisplayMode() == 1) {
                displayModeView.setText("小图浏览");
                Drawable bigImg = getResources().getDrawable(R.mipmap.small_pic_display);
                bigImg.setBounds(0, 0, bigImg.getMinimumWidth(), bigImg.getMinimumHeight());
                displayModeView.setCompoundDrawables(bigImg, null, null, null);
                adapter.setDisplayMode(2);
            } else {
                displayModeView.setText("大图浏览");
                Drawable bigImg = getResources().getDrawable(R.mipmap.big_pic_display);
                bigImg.setBounds(0, 0, bigImg.getMinimumWidth(), bigImg.getMinimumHeight());
                displayModeView.setCompoundDrawables(bigImg, null, null, null);
                adapter.setDisplayMode(1);
            }

            //用户改变帖子样式
            BoradDetailAdapter.modeSelected = true;
            adapter.getData().clear();
            page = 1;
            pageLoader.currentPage = page;
            loadTopics(0);
        });

        //帖子列表 显示模式
        int topicDisplayType = SharedPrefController.getInt("BoardDisplayType");
        if (topicDisplayType == -1) {

            if ("447081".equals(forumId)) {
                if(BoradDetailAdapter.modeSelected==false){
                    BoradDetailAdapter.displayMode = 2;
                    BoradDetailAdapter.gameDefault = true;
                }

                if(BoradDetailAdapter.gameDefault==false){
                    BoradDetailAdapter.displayMode = 2;
                    BoradDetailAdapter.gameDefault = true;
                }

            }
            else {
                if(BoradDetailAdapter.modeSelected==false){
                    BoradDetailAdapter.displayMode = 1;
                    BoradDetailAdapter.defaultDisplay = true;
                }
                if(BoradDetailAdapter.defaultDisplay==false){
                    BoradDetailAdapter.displayMode = 1;
                    BoradDetailAdapter.defaultDisplay = true;
                }
            }
        } else {
            // A saved mode always takes priority over the per-forum defaults.
            BoradDetailAdapter.displayMode = topicDisplayType;
        }
        if (BoradDetailAdapter.displayMode == 1) {
            displayModeView.setText("大图浏览");
        } else {
            displayModeView.setText("小图浏览");
        }


        // The inflated toolbar view is handed to the adapter as its footer holder.
        adapter.setFooterHolder(new ItemViewHolder(headerView));
        recyclerView = view.findViewById(R.id.recyclerView);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(false);
        recyclerView.setItemAnimator(null);
    }

    /**
     * The popup offers only the sort order that is not currently shown in sortView. Choosing it
     * updates sortType and calls onSortChanged, which reloads the list.
     */
    @SuppressLint("CheckResult")
    private PopupWindow showSortPopup(View splitLayout) {
        View popupView = LayoutInflater.from(splitLayout.getContext())
                .inflate(R.layout.dz_popwindow_sort, null);
        PopupWindow pw = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        // Lets the back key close the popup without leaving the page, while the popup holds focus.
        popupView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (pw.isShowing()) {
                        pw.dismiss();
                        return true;
                    }
                }
            }
            return false;
        });

        TextView replyItem = popupView.findViewById(R.id.reply);

        if (sortView.getText().equals("回复时间排序")) {
            replyItem.setText("发帖时间排序");
        } else if(sortView.getText().equals("发帖时间排序")){
            replyItem.setText("回复时间排序");
        }

        // The three-second throttle stops repeated taps from starting several reloads.
        RxView.clicks(replyItem).throttleFirst(3, TimeUnit.SECONDS)
                .subscribe(unit -> {
                    pw.dismiss();
                    if (replyItem.getText().equals("回复时间排序")) {
                        sortView.setText("回复时间排序");
                        sortType = "1";
                        onSortChanged("1", sortOrder,"回复时间排序");
                    } else if(replyItem.getText().equals("发帖时间排序")){
                        sortView.setText("发帖时间排序");
                        sortType = "0";

                        onSortChanged("0", sortOrder,"发帖时间排序");
                    }
                });
        pw.setBackgroundDrawable(new ColorDrawable());
        // 设置是否允许点击弹出的popListView之外的地方令popListView消失
        pw.setOutsideTouchable(true);
        // 设置下面两个属性以产生响应outside touch的事件
        pw.setTouchable(true);
        pw.setFocusable(true);

        // Returning false leaves every touch to the popup's normal handling.
        pw.setTouchInterceptor((v, event) -> false);
        // 以下拉的方式显示，并且可以设置显示的位置
        pw.showAsDropDown(splitLayout, 0, 0);
        return pw;
    }


    public void setListener(VideoWatchListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps sortView and the activity header showing the same order. It then clears the list and
     * reloads from the first page.
     */
    @Override
    public void onSortChanged(String sortBy, String order,String title) {
        sortType = sortBy;
        sortOrder = order;
        // the list's sort label and the board header's say the same order
        sortView.setText("1".equals(sortBy) ? "回复时间排序" : "发帖时间排序");
        if (getActivity() instanceof BoradDetailActivity) {
            ((BoradDetailActivity) getActivity()).headView.setSortMode(sortBy);
        }
        adapter.getData().clear();
        page = 1;
        pageLoader.currentPage = page;
        // Because page was just set to 1, this offset is always 0.
        loadTopics((page - 1) * 10);
    }

    @Override
    public void onTopicSelected(TopicInfo topic) {
        topicInfo = topic;
    }

    /**
     * 滚动到指定下标位置(第一条数据下标为0),并显示该条目,当该条目处于第一条或最后一条时,置顶或置底显示.
     * @param position 指定要滚动到的位置
     */
    public void scrollTo(int position) {
        // Records the target and stops any fling first, so the visible positions read by
        // scrollToItem are stable.
        scrollTarget = position;
        if (recyclerView != null)
            recyclerView.stopScroll();
        scrollToItem(position);
    }

    /**
     * 滚动到指定下标位置
     * @param position 指定要滚动到的位置
     */
    private void scrollToItem(int position) {
        // With items 5 to 9 visible: a target of 3 jumps directly to it. A target of 7 scrolls by
        // the top of child 2 so that it sits at the top. A target of 12 is brought into view and
        // marks scrollPending.
        int firstItem = layoutManager.findFirstVisibleItemPosition();
        int lastItem = layoutManager.findLastVisibleItemPosition();
        if (position <= firstItem) {// 第一个可见项之前
            if (recyclerView != null)
                recyclerView.scrollToPosition(position);// 滚动到指定位置

        } else if (position <= lastItem) {// 可见项之中
            if (recyclerView != null) {
                View childView = recyclerView.getChildAt(position - firstItem);// 获取指定项的View视图
                int top = childView.getTop();// 获取其top值
                recyclerView.scrollBy(0, top);// 滚动指定top值
            }

        } else {
            if (recyclerView != null) {
                recyclerView.scrollToPosition(position);// 滚动到指定位置
                scrollPending = true;
            }
        }
    }

}
