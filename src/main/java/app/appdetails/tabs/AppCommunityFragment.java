/*
 * Shows an app's community tab: a header with pinned posts, "all" and "essence" tabs and a sort
 * toggle, above a paged list of topics. onViewCreated reads the arguments, inflates the header,
 * builds both lists and binds the listeners. onResume then creates the UpvoteRequester and asks
 * for the first page once per view. The requester answers through the TopicView callbacks:
 * onTopicsLoaded fills the adapter, and onStateChanged handles empty or exhausted lists.
 * replySortFlag, sortMode, sortExtra and tabNumFlag hold the current query, and isGetTopicSuccess
 * gates load-more so a further page is requested only after a load succeeded.
 */
package app.appdetails.tabs;

import android.annotation.SuppressLint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.alibaba.android.arouter.launcher.ARouter;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.basecommons.bean.MsgInfo;
import com.torvenix.pellanix.forum.bean.AuditBean;
import com.torvenix.pellanix.forum.bean.ForumsInfo;
import com.torvenix.pellanix.forum.bean.TopicInfo;
import com.torvenix.pellanix.forum.bean.TopicListInfo;
import com.torvenix.pellanix.forum.widget.rv.PageRecyclerView;

import com.jakewharton.rxbinding2.view.RxView;
import app.center.adapter.ForumHeadAdapter;
import app.center.adapter.TopicListAdapter;
import app.base.list.PageLoader;
import app.forum.request.UpvoteRequester;
import app.forum.view.TopicView;
import app.forum.vm.FootprintVm;
import app.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AppCommunityFragment extends BaseFragment implements TopicView{

    /**
     * Sent as the first argument of every topic request; the tab and popup handlers set it to "1"
     * or "0" to match the label shown on reverseOrderView.
     */
    public String replySortFlag = "1";// 0 按发布时间倒序 1 按回复时间倒序
    /**
     * Sort mode sent with each request; the tab handlers set "1" for all and "2" for essence,
     * while the popup sets "0" under the all tab and "1" under the essence tab.
     */
    public String sortMode = "0";
    /**
     * Stays empty until a tab is clicked; the popup never changes it, so a re-sort keeps the value
     * the last tab set.
     */
    public String sortExtra = "";// 1 全部  2 精华
    public int tabNumFlag =  R.id.tv_topic_all; // 当前标签是全部还是精华的标志 默认是全部标签
    public TextView allTopicsTab, essenceTab,reverseOrderView; // 全部标签、精华标签、回复按钮
    public ImageView expandButton;
    /**
     * Page number handed over by the load-more callback; onTopicsLoaded reads it to choose between
     * replacing and appending, and tab or sort changes that request page 0 leave it unchanged.
     */
    public int pageIndex  = 0; //页码
    /**
     * Set true only in onTopicsLoaded; every tab switch, re-sort and onStateChanged message sets
     * it false, which stops load-more from sending a request until the next successful load.
     */
    public boolean isGetTopicSuccess = false;
    public RecyclerView recyclerView;
    public ArrayList<TopicInfo> topicListData;
    public ArrayList<TopicInfo> lastPageTopicData;
    public List<TopicInfo> data;
    public TopicListAdapter topicsAdapter;
    public PageLoader<TopicInfo> pageLoader;
    /**
     * Callback from the latest load-more call, kept so the asynchronous result can report success,
     * empty or no more data to the PageLoader; null until the loader first asks for a page.
     */
    public PageLoader.LoadCallback loadCallback;
    public PageRecyclerView topPostRecycler;
    public ForumsInfo.ForumModel bForumInfo; //社区部分
    public Handler mHandler = new Handler();
    public ForumHeadAdapter topPostAdapter;

    /**
     * onStateChanged compares incoming messages with these two texts using equals, so they must
     * match exactly what the requester sends.
     */
    public String emptyStr = "帖子数目为空";
    public String noMoreStr = "我也是有底线的";
    /**
     * Subscribes the header controls and list events; must run after setupRecyclerView because it
     * dereferences topicsAdapter and pageLoader.
     */
    @SuppressLint("CheckResult")
    private void bindListeners() {
        // 点击全部Tab
        RxView.clicks(allTopicsTab).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            // Clicking the tab that is already active does nothing, so the list is not cleared and
            // fetched again for no change.
            if (tabNumFlag == R.id.tv_topic_all) {
                return;
            }
            updateTabSelection(R.id.tv_topic_all);
            // Old rows are dropped and isGetTopicSuccess cleared before the new request, so a
            // load-more posted meanwhile sends no request; tabNumFlag is switched only after the
            // request is made.
            topicsAdapter.getData().clear();
            pageLoader.notifyDataSetChanged();
            isGetTopicSuccess = false;
            updateTabStatusForAll();
            tabNumFlag = R.id.tv_topic_all;
        });

        // 点击精华Tab
        RxView.clicks(essenceTab).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> {
            if (tabNumFlag == R.id.tv_essence) {
                return;
            }
            updateTabSelection(R.id.tv_essence);
            topicsAdapter.getData().clear();
            pageLoader.notifyDataSetChanged();
            isGetTopicSuccess = false;
            updateTabStatusForEssence();
            tabNumFlag = R.id.tv_essence;
        });

        // 点击回复/综合回复按钮显示排序下拉框
        RxView.clicks(reverseOrderView).throttleFirst(1, TimeUnit.SECONDS).subscribe(o -> showSortPopup(expandButton));

        // 展开按钮与回复按钮联动
        RxView.clicks(expandButton).throttleFirst(0, TimeUnit.SECONDS).subscribe(o -> reverseOrderView.callOnClick());

        // Captures the list returned by getData once; the click handler checks the position
        // against it before reading the topic id.
        data = topicsAdapter.getData();
        //话题的adapter
        topicsAdapter.setListener((view, position) -> {
            // A position outside the list, for example after the rows were cleared, is ignored
            // instead of throwing.
            if (data != null && data.size() > position) {
                Bundle bundle = new Bundle();
                bundle.putString("topicId", data.get(position).id);
                ARouter.getInstance().build("/forum/TopicActivity").with(bundle).navigation();
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int childCount = getLayoutManager(AppCommunityFragment.this).getChildCount();
                int firstVisibleItemPosition = getLayoutManager(AppCommunityFragment.this).findFirstVisibleItemPosition();
            }
        });
    }

    /**
     * Copies the pinned posts from the forum model into the header adapter; skipped when the
     * adapter or the pinned list is null.
     */
    private void updateTopPosts() {
        if (topPostAdapter != null && bForumInfo.list_top_post != null) {
            topPostAdapter.getData().clear();
            topPostAdapter.getData().addAll(bForumInfo.list_top_post);
            topPostAdapter.notifyDataSetChanged();
        }
    }
    /**获取帖子，帖子的presenter*/
    public UpvoteRequester topicPresenter;
    public String appId;
    /**
     * Creates the requester that the TopicView callbacks answer to, switches the topic rows'
     * listener to it, and asks for the first page with offset 0 and size 10 using the current sort
     * fields.
     */
    private void loadTopics() {
        // A missing or empty app id is sent as "0".
        if (appId == null || TextUtils.isEmpty(appId)){
            topicPresenter = new UpvoteRequester("0", "1", "", getContext(),this);
        }else  {
            topicPresenter = new UpvoteRequester(appId, "1", "", getContext(),this);
        }
        // the rows' likes go through the requester made here
        topicsAdapter.setListener(topicPresenter);
        topicPresenter.request(replySortFlag,sortMode,0,10,sortExtra);
    }
    public LinearLayoutManager layoutManager;

    /**
     * Static accessor used by the scroll listener inside bindListeners.
     */
    public static LinearLayoutManager getLayoutManager(AppCommunityFragment appCommunityFragment) {
        return appCommunityFragment.layoutManager;
    }

    /**
     * Builds the pinned-post list inside the header and the main topic list, wrapping
     * TopicListAdapter in a PageLoader that handles paging and holds the header view. It runs
     * before loadTopics, so on a first view topicPresenter is still null when handed to the
     * adapter here.
     */
    private void setupRecyclerView(View rootView) {
        new FootprintVm().footprint(2);
        /**设置置顶帖子的*/
        topPostAdapter =  new ForumHeadAdapter();
        topPostRecycler.setupList(new LinearLayoutManager(getContext()), false, topPostAdapter);
        topPostRecycler.setNestedScrollingEnabled(false);

        //设置列表的Recycler解析那部分
        layoutManager =  new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        // 关闭item变更动画
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        topicsAdapter = new TopicListAdapter(getActivity());
        topicsAdapter.setListener(topicPresenter);
        pageLoader = new PageLoader<>(topicsAdapter, "sign");
        // The PageLoader asks for the next page here. The request is posted to mHandler and
        // skipped while isGetTopicSuccess is false, in which case no topic load answers the stored
        // callback.
        pageLoader.setLoadMoreCallback((pageIndex, pageSize, callback) -> {
            //暂存这个回调，在话题列表数据获取后调用
            loadCallback = callback;
            //暂存页码，在方法onTopicsLoaded里进行数据处理
            AppCommunityFragment.this.pageIndex = pageIndex;
            mHandler.post(() -> {
                if (isGetTopicSuccess) {
                    // this.pageIndex is the fragment field set just above; pageSize comes from the
                    // loader.
                    topicPresenter.request(replySortFlag,sortMode,this.pageIndex,pageSize,sortExtra);
                }
            });
        });
        recyclerView.setAdapter(pageLoader);
        // The header inflated in onViewCreated becomes the list's first item, so the tabs and
        // pinned posts sit inside the same RecyclerView as the topics.
        pageLoader.addHeader(rootView);//添加头部
    }

    /**
     * Clears both tabs, then selects the one matching the id; any other id leaves both unselected.
     */
    private void updateTabSelection(int activeTabId) {
        allTopicsTab.setSelected(false);
        essenceTab.setSelected(false);
        if (activeTabId ==  R.id.tv_topic_all) {
            allTopicsTab.setSelected(true);
        } else if (activeTabId ==  R.id.tv_essence) {
            essenceTab.setSelected(true);
        }
    }

    public PageLoader getListAdapter() {
        return pageLoader;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_details_community;
    }

    /**
     * The arguments are read back in onViewCreated, so a fragment created without this factory has
     * a null appId and no forum model.
     */
    public static AppCommunityFragment newInstance(String appId, ForumsInfo.ForumModel bForumInfo) {
        AppCommunityFragment fragment = new AppCommunityFragment();
        Bundle arg = new Bundle();
        arg.putSerializable("bForumInfo", bForumInfo);
        arg.putString("appId", appId);
        fragment.setArguments(arg);
        return fragment;
    }

    public AppCommunityFragment() {
    }

    /**
     * 话题列表加载状态回调
     *
     */
    @Override
    public void onStateChanged(String msg) {
        // Messages that arrive before the loader has asked for a page are dropped, since there is
        // no callback to report them to.
        if (topicsAdapter == null|| loadCallback == null || pageLoader == null) {
            return;
        }
        // The empty text clears the rows and reports empty; the no-more text keeps the rows and
        // only stops paging. Both block further load-more requests.
        if (msg.equals(emptyStr)) {
            isGetTopicSuccess = false;
            topicsAdapter.getData().clear();
            loadCallback.onEmpty();
            pageLoader.notifyDataSetChanged();
        } else if (msg.equals(noMoreStr)) {
            isGetTopicSuccess = false;
            loadCallback.onNoMoreData();
            pageLoader.notifyDataSetChanged();
        } else {
            // Any other message, such as an error text, only blocks load-more and does not tell
            // the loader.
            isGetTopicSuccess = false;
        }
    }

    @Override
    public void onMessageLoaded(MsgInfo message) {

    }
    @Override
    public void onForumLoaded(ForumsInfo forumsInfo) {


    }
    @Override
    public void onAuditLoaded(AuditBean auditBean) {


    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMsg) {

    }

    @Override
    public void showMessage(String msg) {

    }

    @Override
    public void onTopicsLoaded(TopicListInfo topicListInfo) {
        // Results that arrive before setupRecyclerView has built the adapter are ignored.
        if (topicsAdapter == null) {
            return;
        }
        // Re-enables load-more. A pageIndex from 0 to 9 replaces the adapter's data with the new
        // page, and 10 or more appends it: pageIndex 3 swaps the whole list, while pageIndex 10
        // adds rows.
        isGetTopicSuccess = true;
        // 重新设置列表数据
        if (pageIndex  >= 0 && pageIndex  < 10) {
            topicListData = topicListInfo.data;
            topicsAdapter.setData(topicListData);
        } else {
            //否则，继续在原来的列表数据上进行添加
            lastPageTopicData = topicListInfo.data;
             topicsAdapter.addData(lastPageTopicData);
        }
        // Null until the loader has asked for a page; in that case the rows are still shown, but
        // no callback is told.
        if (loadCallback != null) {
            loadCallback.onSuccess();
        }
    }

    @Override
    public void logVideoClickSuccess(String msg) {
        System.out.println("应用详情的社区tab的视频点击的统计-成功了");
    }

    @Override
    public void logVideoClickFailure(String errorInfo) {
        System.out.println("应用详情的社区tab的视频点击的统计-失败了");
    }


    /**初始化视图*/
    private void initViews(View rootView) {
        // 初始化界面元素
        allTopicsTab = rootView.findViewById(R.id.tv_topic_all);
        // The all tab starts selected, matching the default value of tabNumFlag.
        allTopicsTab.setSelected(true);
        essenceTab = rootView.findViewById(R.id.tv_essence);
        reverseOrderView = rootView.findViewById(R.id.reverse_order);
        expandButton = rootView.findViewById(R.id.tv_expand);
        topPostRecycler = rootView.findViewById(R.id.rv_top_post_recycler);



    }
    /**
     * Builds the sort popup under the anchor and shows it. Its single entry offers the opposite of
     * the current sort; clicking it clears the list and requests page 0 in the new order.
     */
    @SuppressLint("CheckResult")
    private PopupWindow showSortPopup(View anchorView) {
        LayoutInflater inflater = LayoutInflater.from(anchorView.getContext());
        View popupView = inflater.inflate(R.layout.dz_popwindow_sort, null);
        // Measuring with UNSPECIFIED gives the content's natural size, which sets the window size
        // and the offset.
        popupView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        PopupWindow popupWindow = new PopupWindow(popupView, popupView.getMeasuredWidth(), popupView.getMeasuredHeight(), false);
        // showAsDropDown puts the popup's left edge at the anchor's left edge plus this offset, so
        // the popup's right edge lands 80 px right of the anchor's left edge; a popup 200 px wide
        // gets an offset of -120.
        int offset = 80 - popupView.getMeasuredWidth();
        // The back key closes the popup while it is showing and consumes the event; other keys
        // pass through.
        popupView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK) {
                if (popupWindow.isShowing()) {
                    popupWindow.dismiss();
                    return true;
                }
            }
            return false;
        });
        TextView replyTextView = popupView.findViewById(R.id.reply);
        // If the button shows neither text, the entry keeps its layout text and the click handler
        // below may match no branch.
        if (reverseOrderView.getText().equals(getString(R.string.reply_time_sort))) {
            replyTextView.setText(getString(R.string.post_time_sort));
        } else if (reverseOrderView.getText().equals(getString(R.string.post_time_sort))) {
            replyTextView.setText(getString(R.string.reply_time_sort));
        }

        // Clicks on the entry are throttled to one every three seconds.
        RxView.clicks(replyTextView).throttleFirst(3, TimeUnit.SECONDS).subscribe(o -> {
            popupWindow.dismiss();
            // Under the all tab sortMode becomes "0", under the essence tab "1"; sortExtra keeps
            // whatever the last tab set. In both cases the rows are cleared and load-more is
            // blocked before the request.
            if (tabNumFlag == R.id.tv_topic_all) { // 全部标签下

                topicsAdapter.getData().clear();
                pageLoader.notifyDataSetChanged();

                isGetTopicSuccess = false;
                // The button label follows the chosen entry, so the next time the popup opens it
                // offers the reverse order again.
                if (replyTextView.getText().equals(getString(R.string.reply_time_sort))) {
                    reverseOrderView.setText(getString(R.string.reply_time_sort));
                    replySortFlag = "1";// 按回复时间倒序
                    sortMode = "0";

                    topicPresenter.request(replySortFlag,sortMode,0,10,sortExtra);
                } else if (replyTextView.getText().equals(getString(R.string.post_time_sort))) {
                    reverseOrderView.setText(getString(R.string.post_time_sort));
                    replySortFlag = "0";// 按发布时间倒序排列
                    sortMode = "0";
                    topicPresenter.request(replySortFlag,sortMode,0,10,sortExtra);
                }

            } else if (tabNumFlag == R.id.tv_essence) { // 精华
                topicsAdapter.getData().clear();
                pageLoader.notifyDataSetChanged();
                isGetTopicSuccess = false;
                if (replyTextView.getText().equals(getString(R.string.reply_time_sort))) {
                    reverseOrderView.setText(getString(R.string.reply_time_sort));
                    replySortFlag = "1";
                    sortMode = "1";

                    topicPresenter.request(replySortFlag,sortMode,0,10,sortExtra);
                } else if (replyTextView.getText().equals(getString(R.string.post_time_sort))) {
                    reverseOrderView.setText(getString(R.string.post_time_sort));
                    replySortFlag = "0";
                    sortMode = "1";

                    topicPresenter.request(replySortFlag,sortMode,0,10,sortExtra);
                }
            }
        });
        // The background drawable lets outside touches dismiss the popup, and focus lets it
        // receive the back key.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.setTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchInterceptor((v, event) -> false);
        popupWindow.showAsDropDown(anchorView, offset, 0);
        return popupWindow;
    }


    // 按当前排序按钮的文本请求全部标签的话题
    private void updateTabStatusForAll() {
        // Nothing is requested when the label matches neither sort text.
        if (reverseOrderView.getText().equals(getString(R.string.reply_time_sort))) {
            replySortFlag = "1";
            sortMode = "1";
            sortExtra = "1";
            topicPresenter.request(replySortFlag,sortMode,0,10,sortExtra);
        } else if (reverseOrderView.getText().equals(getString(R.string.post_time_sort))) {
            replySortFlag = "0";
            sortMode = "1";
            sortExtra = "1";
            topicPresenter.request(replySortFlag,sortMode,0,10,sortExtra);
        }
    }
    // 按当前排序按钮的文本请求精华标签的话题
    private void updateTabStatusForEssence() {
        // Same as for the all tab, but with sortMode and sortExtra both "2".
        if (reverseOrderView.getText().equals(getString(R.string.reply_time_sort))) {
            replySortFlag = "1";
            sortMode = "2";
            sortExtra = "2";
            topicPresenter.request(replySortFlag,sortMode,0,10,sortExtra);
        } else if (reverseOrderView.getText().equals(getString(R.string.post_time_sort))) {
            replySortFlag = "0";
            sortMode = "2";
            sortExtra = "2";
            topicPresenter.request(replySortFlag,sortMode,0,10,sortExtra);
        }
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, appId and bForumInfo keep their current values.
        if (getArguments() != null) {
            appId = getArguments().getString("appId");
            bForumInfo = (ForumsInfo.ForumModel) getArguments().getSerializable("bForumInfo");
        }
        recyclerView = view.findViewById(R.id.rv_community);
        LayoutInflater inflater = getLayoutInflater();
        // The header is inflated separately with no parent and handed to the PageLoader instead of
        // being part of the fragment layout.
        View communityFragment = inflater.inflate(R.layout.item_community_fragment, null);
        initViews(communityFragment);// 初始化视图元素
        setupRecyclerView(communityFragment);//初始化recyclerView
        updateTopPosts();//初始化后， 更新置顶帖子
        // Order matters: the views must be found and the adapters built before the listeners are
        // bound.
        bindListeners();// 初始化事件处理器

    }
    /**
     * Guards onResume so topics load once per view; it is reset in onDestroyView so a recreated
     * view loads again.
     */
    public boolean dataHasLoaded = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        dataHasLoaded = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fragment that is hidden at this resume does not load its topics now.
        if (!dataHasLoaded && !isHidden()) {
            loadTopics();
            dataHasLoaded = true;
        }
    }
}
