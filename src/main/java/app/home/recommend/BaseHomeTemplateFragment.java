/*
 * Drives paging for a home screen built from template components, and leaves data sources, cache,
 * adapter and UI states to subclasses. Template pages go through renderHomeContent, which picks
 * error, empty, no-more or list-update handling from the page number and the template count.
 * updateTemplateList then either replaces and caches the list on the first page or appends to it
 * on later pages. A single component's extra items take another path: loadPage asks fetchPageData
 * for LiveData, onPageDataLoaded forwards each emission to handlePageResult, and that either hands
 * the items to the adapter or restarts the component from page one. Both paths write into the
 * adapter returned by getPageModel.
 */
package app.home.recommend;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.SparseIntArray;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates;
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;
import com.torvenix.pellanix.basecommons.bean.AppInfoEntity;
import com.torvenix.pellanix.download.bean.ObjectUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import androidx.lifecycle.Observer;

import com.chad.library.adapter.base.module.BaseLoadMoreModule;
import com.torvenix.pellanix.appcenter.vm.homepage.HomeBaseVM;
import app.ui.util.RequestParams;
import purchase.dialog.BaseView;
import app.download.ui.ObserverLazyFragment;
import appcenter.ui.adapter.HomeMultipleItemAdapter;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class BaseHomeTemplateFragment<T extends ViewDataBinding> extends ObserverLazyFragment<T> implements BaseView {

    // 获取缓存key
    @NotNull
    public abstract String getCacheKey();

    // 获取缓存
    @Nullable
    public abstract HomeBaseVM getCache();

    // 请求组件的分页数据
    @Nullable
    public abstract LiveData<List<AppInfoEntity>> fetchPageData(int componentIndex, @NotNull Map<String, String> params);
    // 获取装载数据的适配器

    @Nullable
    public abstract HomeMultipleItemAdapter getPageModel();

    // 获取刷新控件
    @Nullable
    public abstract SmartRefreshLayout getRefreshLayout();

    // 展示错误布局
    public abstract void showError(@Nullable String error);

    // 控制loading框显隐
    public abstract void setLoading(boolean loading);

    // 加载更多失败
    public abstract void onLoadMoreFailed();

    // 展示空布局
    public abstract void showEmpty();

    // 没有更多数据
    public abstract void onNoMoreData();

    /**
     * 渲染首页内容
     */
    public final void renderHomeContent(@Nullable DataHomeContentBean homeContentBean, @NotNull String pageNum) {
        // A missing bean on page "1" is a failed first load and shows the error view; on any other
        // page only the load-more is reported as failed.
        if (homeContentBean == null) {
            // Page numbers are compared as text, so only the exact string "1" counts as the first
            // page, and "01" would be handled as a later page.
            if (TextUtils.equals(String.valueOf(1), pageNum)) {
                showError(getString(R.string.load_fail_please_wait));
            } else {
                onLoadMoreFailed();
            }
        } else {
            if (TextUtils.equals(String.valueOf(1), pageNum)) {
                List<BmHomeNewTemplates> list = homeContentBean.getTemplates();
                // A null templates list counts as size 0, so a first page with null or empty
                // templates shows the empty layout instead of an empty list.
                if ((list != null ? list.size() : 0) > 0) {
                    List<BmHomeNewTemplates> list1 = homeContentBean.getTemplates();
                    if (list1 != null) {
                        // Passing true makes updateTemplateList replace the adapter contents and
                        // save the templates to the cache.
                        updateTemplateList(true, homeContentBean.getPageSize(), list1);
                    }
                } else {
                    showEmpty();
                }
            } else {
                List<BmHomeNewTemplates> list2 = homeContentBean.getTemplates();
                // On later pages a null or empty result means the end of the list, while any
                // templates are appended.
                if ((list2 != null ? list2.size() : 0) > 0) {
                    List<BmHomeNewTemplates> list3 = homeContentBean.getTemplates();
                    if (list3 != null) {
                        updateTemplateList(false, homeContentBean.getPageSize(), list3);
                    }
                } else {
                    onNoMoreData();
                }
            }
        }
    }

    public final void loadPage(@NotNull Context context, int componentIndex, @NotNull String pageNum, @NotNull String pageSize, @NotNull String dataId) {
        /*构造自定义的map*/
        Map<String, String> map = RequestParams.getCommonParams(context);/*默认map*/
        // The three paging keys overwrite same-named entries from the common params;
        // onPageDataLoaded reads them back from this same map.
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("dataId", dataId);
        // 请求分页数据
        LiveData<List<AppInfoEntity>> which = fetchPageData(componentIndex, map);
        // 数据源改变观察者模式回调
        if (which != null) {
            // The fragment is the lifecycle owner, so updates stop once it is destroyed; each call
            // adds a new observer to whatever LiveData fetchPageData returns.
            which.observe(this, (Observer<List<AppInfoEntity>>) list ->
                    onPageDataLoaded(this, context, componentIndex, map, list));
        }
    }

    /**
     * Pulls pageNum, pageSize and dataId back out of the request map so the result is handled for
     * the page that was requested; both branches make the same call, including for a null list.
     */
    public static final void onPageDataLoaded(BaseHomeTemplateFragment fragment, Context context, int componentIndex, Map<String, String> map, List<AppInfoEntity> set) {
        if (set == null) {
            fragment.handlePageResult(context, componentIndex, map.get("pageNum"), map.get("pageSize"), map.get("dataId"), null);
        } else {
            fragment.handlePageResult(context, componentIndex, map.get("pageNum"), map.get("pageSize"), map.get("dataId"), set);
        }
    }

    private final void handlePageResult(Context context, int componentIndex, String pageNum, String pageSize, String dataId, List<AppInfoEntity> packageBeans) {
        // Any non-empty result goes straight to the adapter for componentIndex, whatever the page
        // number.
        if (!ObjectUtils.Companion.isEmpty((List) packageBeans)) {
            HomeMultipleItemAdapter pageModel = getPageModel();
            if (pageModel != null) {
                pageModel.notifyAnotherDataChanged(componentIndex, packageBeans);
                return;
            }
            return;
        }
        // An empty first page stops here, because resetting and retrying would request page one
        // again and repeat without end.
        boolean isFirstPage = pageNum != null && 1 == Integer.parseInt(pageNum);
        if (isFirstPage) {
            return;
        }
        // 非首页无数据时，重置该组件的页码并从第一页重新加载
        HomeMultipleItemAdapter pageModel2 = getPageModel();
        SparseIntArray anotherDataPageMap = pageModel2 != null ? pageModel2.getAnotherDataPageMap() : null;
        if (anotherDataPageMap != null) {
            // Example: component 2 asks for page 3 and gets nothing, so its page-map entry becomes
            // 0 and page "1" is requested with the same size and id, or with "10" and "0" when
            // those were missing.
            anotherDataPageMap.put(componentIndex, 0);
        }
        loadPage(context, componentIndex, "1", pageSize == null ? "10" : pageSize, dataId == null ? "0" : dataId);
    }

    @SuppressLint("CheckResult")
    public final void updateTemplateList(boolean isInit, int pageSize, @NotNull List<BmHomeNewTemplates> data) {
        // Loading and the refresh indicator are closed on every call, whether or not any data is
        // added.
        setLoading(false);
        SmartRefreshLayout refreshLayout = getRefreshLayout();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh(true);
        }
        List<HomeMultipleTypeModel> transformTemplatesDatas;
        // 装载数据
        if (isInit) {
            Activity activity = getActivity();
            if (activity != null) {
                Application application = activity.getApplication();
                if (application != null) {
                    HomeBaseVM cache = getCache();
                    if (cache != null) {
                        String cacheKey = getCacheKey();
                        // Caching needs the Application, so it is skipped when the fragment has no
                        // activity or the subclass returns no cache.
                        cache.saveCacheData(application, cacheKey, data);
                    }
                }
            }

            Context context = getContext();
            if (context != null) {
                transformTemplatesDatas = HomeMultipleTypeModel.Companion.transformTemplatesDatas(context, data);
            } else {
                transformTemplatesDatas = null;
            }
            HomeMultipleItemAdapter pageModel = getPageModel();
            if (pageModel != null) {
                // setList replaces the whole adapter list, and receives null when there is no
                // context.
                pageModel.setList(transformTemplatesDatas);
            }

        } else if (!data.isEmpty()) {
            // 不是首次加载，当前的数据不为空
            Context context = getContext();
            if (context != null) {
                transformTemplatesDatas = HomeMultipleTypeModel.Companion.transformTemplatesDatas(context, data);
            } else {
                transformTemplatesDatas = null;
            }
            if (transformTemplatesDatas != null) {
                HomeMultipleItemAdapter pageModel = getPageModel();
                if (pageModel != null) {
                    // Later pages are appended after the existing items; nothing is added when the
                    // context is gone.
                    pageModel.addData((Collection) transformTemplatesDatas);
                }
            }
        }
        HomeMultipleItemAdapter pageModel = getPageModel();
        if (pageModel != null) {
            BaseLoadMoreModule loadMoreModule = pageModel.getLoadMoreModule();
            if (loadMoreModule != null) {
                // Load-more is marked complete on both paths so the adapter can request the next
                // page again.
                loadMoreModule.loadMoreComplete();
            }
        }
    }
}
