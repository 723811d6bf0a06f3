/*
 * Lists the ways to earn achievements as a refreshable, paged list, built on a generic page-load
 * activity. This subclass supplies the hooks that base class asks for: the view model, a list
 * adapter, the recycler and refresh-layout view ids and a load-more flag. initView styles the
 * action bar and then hands control to the base class's own initView.
 */
package com.torvenix.pellanix.usercenter.ui.activity;

import android.widget.ImageButton;

import androidx.lifecycle.ViewModelLazy;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.usercenter.R;
import com.torvenix.pellanix.usercenter.bean.AchievementWayBean;
import com.torvenix.pellanix.usercenter.vm.cashflow.AllAchievementVM;

import app.usercenter.adapter.AchievementWayAdapter;
import app.usercenter.binding.AllAchievementActivityBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Lets the router open this screen by this path string.
 */
@Route(path = "/userCenter/AllAchievementActivity")
public final class AllAchievementActivity extends BasePageLoadActivity<AchievementWayBean, AllAchievementActivityBinding> {
    @NotNull
    public final Lazy viewModelDelegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(AllAchievementVM.class), new ViewModelStoreGetter(this), new ViewModelFactoryGetter(this));

    /**
     * Starts false and is read and written only through isNeedLoadMore and setNeedLoadMore.
     */
    public boolean needLoadMore;
    @Nullable
    public AchievementWayAdapter mAdapter;
    public final int recyclerViewId = R.id.recyclerView;
    public final int refreshLayoutId = R.id.refreshLayout;

    /**
     * Re-reads the binding before each step and skips a step when the binding or action bar is
     * null.
     */
    private final void initActionBar() {
        BamenActionBar bar;
        AllAchievementActivityBinding binding = getBinding();
        if (binding != null && (bar = binding.actionBar) != null) {
            bar.setActionBarBackgroundColor("#ffffff");
        }
        binding = getBinding();
        if (binding != null && (bar = binding.actionBar) != null) {
            bar.setBackBtnResource(R.drawable.back_black);
        }
        binding = getBinding();
        if (binding != null && (bar = binding.actionBar) != null) {
            bar.setMiddleTitle(R.string.bm_the_way_all_achievement, "#000000");
        }
        binding = getBinding();
        if (binding != null && (bar = binding.actionBar) != null) {
            ImageButton btn = bar.getBackBtn();
            if (btn != null) {
                btn.setOnClickListener(
                        view -> {
                            AllAchievementActivity.this.finish();
                        });
            }
        }
    }

    @Override
    public void initView() {
        initActionBar();
        // The action bar is configured first, then the base setup runs.
        super.initView();
    }

    @NotNull
    @Override
    public AllAchievementVM getViewModel() {
        return (AllAchievementVM) viewModelDelegate.getValue();
    }

    @Nullable
    @Override
    public BaseQuickAdapter<AchievementWayBean, BaseViewHolder> getSelfAdapter() {
        // Builds a new adapter with null initial data on each call and keeps it in mAdapter, so a
        // later call replaces the stored reference.
        return this.mAdapter = new AchievementWayAdapter(null);
    }

    @Override
    public boolean isNeedLoadMore() {
        return this.needLoadMore;
    }

    @Override
    public void setNeedLoadMore(final boolean isNeedMore) {
        this.needLoadMore = isNeedMore;
    }

    @Override
    public int getRecyclerViewId() {
        return this.recyclerViewId;
    }

    @Override
    public int getRefreshLayoutId() {
        return this.refreshLayoutId;
    }

    @NotNull
    @Override
    public String getClassName() {
        return getString(R.string.bm_the_way_all_achievement);
    }

    @NotNull
    @Override
    public Integer getLayoutId() {
        return R.layout.activity_all_achievement;
    }
}
