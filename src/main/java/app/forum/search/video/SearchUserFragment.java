/*
 * Shows paged user search results for a keyword delivered by a sticky EventBus event and lets the
 * user follow or unfollow from a row. A keyword event resets to page 1 and asks the presenter for
 * results. They come back through showResults, showEmpty, showNoMoreData, showError or
 * showLoadMoreError, which fill the adapter or swap in a status page. A follow tap sends a flag
 * chosen from the row's stored follow state, together with its position. onFollowResult uses that
 * position to update the stored state and, when the row is on screen, its button.
 */
package app.forum.search.video;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.bean.GVDataObject;
import com.torvenix.pellanix.forum.R;
import com.torvenix.forum.find.search.bean.KeyWordEvent;
import com.torvenix.forum.find.search.bean.SearchUserBean;
import com.torvenix.forum.user.ui.activity.ForumUserActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.AutoDisposeConverter;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import app.util.ToastHelper;
import app.ui.util.RequestParams;
import app.util.ActivityUtils;
import app.forum.main.ui.base.BaseFragment;
import app.download.okhttp.CommonUtils;
import app.download.okhttp.NetworkUtils;
import forum.home.util.ValidationUtils;
import forum.home.util.ApiStatus;
import contract.UserSearchContract;
import presenter.UserSearchPresenter;
import repository.UserSearchRepository;
import forum.search.adapter.SearchUserAdapter;
import app.ui.widget2.CustomLoadMoreView;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SearchUserFragment extends BaseFragment implements UserSearchContract.View2 {
    public static final int PAGE_SIZE = 10;


    public UserSearchContract.Presenter presenter;
    public SearchUserAdapter userAdapter;
    /**
     * Page number starting at 1 and stepping by one, unlike the item offset used for posts; it is
     * sent as page_start.
     */
    public int pageNo =1;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public String keyWord;
    /**
     * Set by showLoadMoreError and cleared by every result, so loadMore retries the same page
     * after a failure.
     */
    public boolean isLoadingMore;

    @Override
    public int getLayoutId() {
        return R.layout.search_user_fragment;
    }

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        // Presenter streams wrapped with this converter are disposed when the fragment reaches
        // ON_DESTROY.
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }


    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {
        super.onVisibilityChanged(isVisibleToUser);
    }

    @Override
    public void initViews(View rootView) {
        // Registering delivers any pending sticky keyword at once. On first creation refresh then
        // skips the still-null list and adapter, and requestData builds the presenter itself.
        EventBus.getDefault().register(this);
        refreshLayout = rootView.findViewById(R.id.refreshLayout);
        recyclerView = rootView.findViewById(R.id.rlv_fragment_search_user);
        recyclerView.setLayoutManager(new LinearLayoutManager(getHostActivity()));
        presenter = new UserSearchPresenter(this,new UserSearchRepository());
        setupAdapter();
        recyclerView.setAdapter(userAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

    }

    @Override
    public void onDestroyView() {
        // Unregistered before the base teardown; initViews registers again for a new view.
        EventBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Override
    public void setPresenter(UserSearchContract.Presenter presenter) {
        this.presenter = ValidationUtils.requireNonNull(presenter);
    }

    public static SearchUserFragment newInstance() {
        return new SearchUserFragment();
    }

    @Subscribe(sticky = true)
    public void getKeyWord(KeyWordEvent keyWordEvent){
        this.keyWord = keyWordEvent.keyWord;
        // Each new keyword restarts the search from page 1.
        refresh();
    }

    /**
     * 刷新
     */
    private void refresh() {
        // Clears the list and shows the loading page before the new keyword's first page is
        // requested.
        showLoading();
        pageNo = 1;
        if (userAdapter != null) {
            userAdapter.getLoadMoreModule().setEnableLoadMore(false);
        }
        requestData();
    }

    private void loadMore() {
        // The page advances only after a successful load. A failed page 2 leaves isLoadingMore
        // true, and the retry asks for page 2 again.
        if(!isLoadingMore){
            pageNo++;
        }
        if (userAdapter != null) {
            userAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }
        requestData();
    }

    /**
     * 执行网络请求
     */
    private void requestData() {
        Map<String, String> requestMap = RequestParams.Companion.getCommonParams(getContext());
        requestMap.put("page_start", String.valueOf(pageNo));
        requestMap.put("page_max", String.valueOf(PAGE_SIZE));
        // The keyword is sent as search_content, and no forum filter is added.
        requestMap.put("search_content", keyWord);
        // Covers a sticky keyword that arrives during register in initViews, before the presenter
        // is assigned.
        if(presenter == null){
            presenter = new UserSearchPresenter(this,new UserSearchRepository());
        }
        presenter.searchUsers(requestMap);
    }

    private void setupAdapter() {
        userAdapter = new SearchUserAdapter(getHostActivity(), R.layout.search_user_item, null, presenter);

        // Only taps on the row container and the follow button reach the listener below.
        userAdapter.addChildClickViewIds(R.id.ll_root_container, R.id.btn_follow);
        userAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> loadMore());
        userAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());

        //具体点击事件
        userAdapter.setOnItemChildClickListener((OnItemChildClickListener) (adapter, view, position) -> {
            // position indexes the adapter's current data.
            SearchUserBean searchUserBean = SearchUserFragment.this.userAdapter.getData().get(position);
            int viewId = view.getId();
            if (viewId == R.id.ll_root_container) {
                //点击用户主页，跳转至用户主页
                if (searchUserBean.getUser_id() != null) {
                    startActivity(
                            new Intent(getContext(), ForumUserActivity.class)
                                    .putExtra("byUserId", searchUserBean.getUser_id()));
                }
            } else if (viewId == R.id.btn_follow) {
                //点击关注或取消关注
                Map<String, String> stringStringMap = RequestParams.Companion.getCommonParams(getHostActivity());
                stringStringMap.put("by_user_id", searchUserBean.getUser_id());
                // The flag follows the stored state: 0 sends 1, and 1 or 2 sends 2. Any other
                // state sends the request with no flag. The position goes with the request so
                // onFollowResult can find the row.
                if ("0".equals(searchUserBean.getFollow_state())) {             //关注
                    stringStringMap.put("flag", "1");
                } else if ("1".equals(searchUserBean.getFollow_state())||"2".equals(searchUserBean.getFollow_state())) {     //取消关注
                    stringStringMap.put("flag", "2");
                }
                presenter.followUser(stringStringMap,position);
            }

        });
    }

    private void showStatusView(View v) {
        if (userAdapter != null) {
            //----> 清空数据
            userAdapter.getData().clear();
            userAdapter.notifyDataSetChanged();
            userAdapter.setEmptyView(v);
            userAdapter.getLoadMoreModule().setEnableLoadMore(true);
        }
    }

    @Override
    public void showNoMoreData() {
        isLoadingMore = false;
        refreshLayout.finishRefresh(true);
        if (userAdapter != null) {
            userAdapter.getLoadMoreModule().loadMoreEnd();
        }
    }

    @Override
    public void showLoadMoreError() {
        isLoadingMore = true;
        refreshLayout.finishRefresh(false);
        if (userAdapter != null) {
            userAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void showError(String errorMsg) {
        refreshLayout.finishRefresh(false);
        // The header refresh is ended first, then the method returns before inflating anything if
        // the host activity is no longer valid.
        if(ActivityUtils.isInvalid(getHostActivity())){
            return;
        }
        if (recyclerView != null) {
            View defaultView;
            // The server's length-limit message gets a toast and the no-data page, with no retry
            // binding.
            if(!TextUtils.isEmpty(errorMsg) && errorMsg.contains("搜索内容不能小于2个字符或者大于15个字符")){
                ToastHelper.showSingleToast(getHostActivity(),errorMsg);
                defaultView = getLayoutInflater().inflate(R.layout.view_default_page_no_data, (ViewGroup) recyclerView.getParent(), false);

            }else {
                // Otherwise the page depends on connectivity. Both layouts carry the retry view,
                // which is wired to refresh.
                if (!NetworkUtils.isNetworkConnected()) {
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
    public void showResults(boolean isRefash, List<SearchUserBean> results) {
        isLoadingMore = false;
        refreshLayout.finishRefresh(true);
        if (userAdapter == null) {
            return;
        }
        // A refresh replaces the list. A later page is appended only when it is non-empty.
        if (isRefash) {
            userAdapter.setList(results);
        } else {
            if (results.size() > 0) {
                userAdapter.addData((Collection<? extends SearchUserBean>) results);
            }
        }
        int size = results == null ? 0 : results.size();
        // For example, a first page of 4 users ends paging, while a first page of 10 completes and
        // lets page 2 load.
        if (isRefash && size < PAGE_SIZE) {
            userAdapter.getLoadMoreModule().loadMoreEnd(true);
        } else {
            userAdapter.getLoadMoreModule().loadMoreComplete();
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

    @Override
    public void onFollowResult(GVDataObject gVDataObject, int position) {
        // Drops answers whose position no longer exists, for example after showStatusView cleared
        // the list while the request was pending.
        if (position < 0 || position >= userAdapter.getData().size()) {
            return;
        }
        BaseViewHolder viewHolderForAdapterPosition = (BaseViewHolder) recyclerView.findViewHolderForAdapterPosition(position);
        SearchUserBean searchUserBean = userAdapter.getData().get(position);
        // If the row is not laid out, only the stored follow state is updated.
        if (viewHolderForAdapterPosition == null) {
            // The server data is parsed as the new state. From 0, a result of 1 or 2 is stored and
            // any other value leaves the state unchanged. From 1 or 2, any success stores 0.
            if (gVDataObject != null && TextUtils.equals(ApiStatus.SUCCESS, gVDataObject.getState())) {
                int data = CommonUtils.parseIntOr(String.valueOf(gVDataObject.getData()), 0);
                if ("0".equals(searchUserBean.getFollow_state())) {
                    if (data == 1 || data == 2) {
                        searchUserBean.setFollow_state(String.valueOf(data));
                    }
                } else if ("1".equals(searchUserBean.getFollow_state()) || "2".equals(searchUserBean.getFollow_state())) {
                    searchUserBean.setFollow_state("0");
                }
            }
            return;
        }
        Button btn_follow = viewHolderForAdapterPosition.getViewOrNull(R.id.btn_follow);
        if (btn_follow == null) {
            return;
        }
        // Only a success changes anything. The branch is chosen from the state stored before the
        // request, so a user at 0 was being followed and one at 1 or 2 unfollowed.
        if (gVDataObject != null && TextUtils.equals(ApiStatus.SUCCESS, gVDataObject.getState())) {
            if ("0".equals(searchUserBean.getFollow_state())) {
                // Every successful follow shows the toast and turns the button gray. The text and
                // stored state change only when the data parses to 1 or 2; for example, data 2
                // shows the mutual-follow text and stores 2.
                ToastHelper.showToast(getHostActivity(), "关注成功");
                btn_follow.setBackground(getResources().getDrawable(R.drawable.follow_btn_gray_bg));
                //0：未关注 1：关注  2：互相关注
                if (CommonUtils.parseIntOr(String.valueOf(gVDataObject.getData()), 0) == 1) {
                    btn_follow.setText("已关注");
                    searchUserBean.setFollow_state("1");
                } else if (CommonUtils.parseIntOr(String.valueOf(gVDataObject.getData()), 0) == 2) {
                    btn_follow.setText("相互关注");
                    searchUserBean.setFollow_state("2");
                }
            } else if ("1".equals(searchUserBean.getFollow_state()) || "2".equals(searchUserBean.getFollow_state())) {
                // Unfollowing restores the follow background and label and stores 0.
                ToastHelper.showToast(getHostActivity(), "取消关注");
                btn_follow.setBackground(getResources().getDrawable(R.drawable.follow_btn_bg));
                btn_follow.setText("+ 关注");
                searchUserBean.setFollow_state("0");
            }

        }
    }
}
