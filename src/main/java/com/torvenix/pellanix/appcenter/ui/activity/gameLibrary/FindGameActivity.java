/*
 * Lets the user pick one entry from each of four filter grids (tags, custom categories, feature
 * properties and sizes), then opens the category list route with the chosen ids and size range
 * packed in a Bundle. initView sets up the action bar, the four 4-column grids, the reset and find
 * buttons, the tag bottom-sheet callback and a LoadSir service. request() asks the view model for
 * categories and tags, and observe() routes three LiveData streams into static handlers that turn
 * entities into GameLabelEntity lists and preselect the first entry. Each group keeps its chosen
 * entity and the index of its highlighted cell as a pair, and every click or reset refreshes both
 * the old cell and the new one. Picking a category or resetting asks again for feature properties,
 * which return through onFeaturePropertiesLoaded.
 */
package com.torvenix.pellanix.appcenter.ui.activity.gameLibrary;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.gameLibrary.GameLabelEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.FilterCriteriaCollectionEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameCategoryEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameClassifyEntity;
import com.torvenix.pellanix.appcenter.data.bean.search.screen.GameSizeEntity;
import app.ui.binding.ActivityFindGameBinding;
import com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity;
import app.center.adapter.label.GameLabelAdapter;
import app.ui.gamelibrary.FindGameMoreFragment;
import appcenter.vm.CommonGameCategoryVM;
import com.torvenix.pellanix.basecommons.bean.GameCharacteristicEntity;
import com.torvenix.pellanix.basecommons.view.CustomLottieView;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.util.ArouterUtils;
import app.ui.util.RequestParams;
import app.util.TalkingDataBuilder;
import app.util.ViewClickUtils;
import app.view.widget.GridSpacingItemDecoration;
import app.core.base.config.AppConfig;
import app.download.okhttp.NetworkUtils;
import app.ui.callback.ErrorCallback;
import app.ui.callback.LoadingCallback;
import app.ui.callback.NoNetworkCallback;
import com.torvenix.pellanix.forum.event.NotifyAppDeleteEvent;
import com.torvenix.pellanix.mvp.ui.activity.download.DownloadManagerActivity;
import com.torvenix.downframework.android.interfaces.NotifyAppStartDownEvent;
import com.torvenix.downframework.ui.activity.BaseObserverFragmentActivity;
import app.download.util.AppStatusHelper;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 找游戏
 */
@Route(path = "/appCenter/FindGameActivity")
public final class FindGameActivity extends BaseObserverFragmentActivity<ActivityFindGameBinding> {
    /** 加载控制 */
    public @Nullable LoadService<?> loadService;
    /** 分类（标签）：适配器 */
    public @Nullable GameLabelAdapter classifyAdapter;
    /** 游戏类型（自定义）：适配器 */
    public @Nullable GameLabelAdapter categoryAdapter;
    /** 游戏属性（特征）：适配器 */
    public @Nullable GameLabelAdapter characteristicAdapter;
    /** 游戏大小：适配器 */
    public @Nullable GameLabelAdapter sizeAdapter;
    /** 分类（标签）：某一条目 */
    public @Nullable GameClassifyEntity classify;
    /** 分类上一次选中的索引 */
    public int classifyLastIndex = 0;
    /** 游戏类型：某一个条目 */
    public @Nullable GameCategoryEntity category;
    /** 游戏类型上一次选中的索引 */
    public int categoryLastIndex = 0;
    /** 游戏属性（特征）：某一条目 */
    public @Nullable GameCharacteristicEntity characteristic;
    /** 游戏属性（特征）上一次选中的索引 */
    public int characteristicLastIndex = 0;
    /** 游戏大小：某一条目 */
    public @Nullable GameSizeEntity size;
    /** 游戏大小上一次选中的索引 */
    public int sizeLastIndex = 0;
    /** 游戏属性（特征）：集合 */
    public @Nullable List<GameCharacteristicEntity> characteristicList;
    /** 更多（分类，标签）：底部弹窗 */
    public @Nullable FindGameMoreFragment moreBottomSheet;
    /** 更多（分类，标签）：底部弹窗的回调 */
    public @Nullable FindGameMoreFragment.CallBack moreBottomSheetCallback;


    /**
     * Set in initViewModel from getActivityViewModel; every call through it is null-checked, so
     * while it is null, request(), observe() and the feature reloads do nothing.
     */
    public @Nullable CommonGameCategoryVM viewModel;
    /**
     * Overwritten in initView with the intent extra "title", which may be null; it becomes the
     * action bar title, the prefix of analytics event names through getClassName, and the "title"
     * extra that onFindClick passes on.
     */
    public @Nullable String title = "";

    /**
     * Most cells the tag grid shows. With more tags, onFilterCriteriaLoaded shows the first 23
     * plus a "更多" cell with id -2 at index 23, and the sheet callback swaps picks into index 22
     * (24 - 2), the last tag cell before it.
     */
    public int classifyShowMaxCount = 24;


    /**
     * Wraps the find-game container in a LoadSir service whose retry click goes to onRetryClick;
     * onFilterCriteriaLoaded later switches it between success, error and no-network pages. It
     * runs last in initView.
     */
    private void initLoadService() {
        LoadSir loadSir = LoadSir.getDefault();
        ActivityFindGameBinding binding = getBinding();
        loadService = loadSir.register(binding == null ? null : binding.findGameContainer, view -> onRetryClick(this, view));
    }

    /**
     * Builds the four selection grids the same way: a 4-column GridLayoutManager, a 4-span
     * GridSpacingItemDecoration with 6dp and 8dp spacing, and a GameLabelAdapter that has no data
     * until a LiveData handler calls setList. Later selection updates are null-checked, so a grid
     * whose adapter was not made here is skipped.
     */
    private void initRecyclerView() {
        ActivityFindGameBinding binding = getBinding();
        if (binding != null) {
            RecyclerView rv = binding.findGameTagRecycler;
            if (rv != null) {
                rv.setLayoutManager(new GridLayoutManager(rv.getContext(), 4));
                classifyAdapter = new GameLabelAdapter(null);
                rv.addItemDecoration(new GridSpacingItemDecoration(4, ViewClickUtils.dp2px(6), ViewClickUtils.dp2px(8), false));
                rv.setAdapter(classifyAdapter);
                if (classifyAdapter != null) {
                    classifyAdapter.setOnItemClickListener((adapter, view, position) -> onClassifyItemClick(this, adapter, view, position));
                }
            }
        }

        ActivityFindGameBinding binding1 = getBinding();
        if (binding1 != null) {
            final RecyclerView findGameTypeRecycler = binding1.findGameTypeRecycler;
            if (findGameTypeRecycler != null) {
                findGameTypeRecycler.setLayoutManager(
                        new GridLayoutManager(findGameTypeRecycler.getContext(), 4));
                categoryAdapter = new GameLabelAdapter(null);
                findGameTypeRecycler.addItemDecoration(
                        new GridSpacingItemDecoration(4, ViewClickUtils.dp2px(6), ViewClickUtils.dp2px(8), false));
                findGameTypeRecycler.setAdapter(categoryAdapter);
                if (categoryAdapter != null) {
                    // The category handler also gets its RecyclerView, whose context builds the
                    // params for reloading feature properties.
                    categoryAdapter.setOnItemClickListener((adapter, view, position) ->
                            onCategoryItemClick(this, findGameTypeRecycler, adapter, view, position));
                }
            }
        }

        ActivityFindGameBinding binding2 = getBinding();
        if (binding2 != null) {
            final RecyclerView findGameTag2Recycler = binding2.findGameTag2Recycler;
            if (findGameTag2Recycler != null) {
                findGameTag2Recycler.setLayoutManager(
                        new GridLayoutManager(findGameTag2Recycler.getContext(), 4));
                characteristicAdapter = new GameLabelAdapter(null);
                findGameTag2Recycler.addItemDecoration(
                        new GridSpacingItemDecoration(4, ViewClickUtils.dp2px(6), ViewClickUtils.dp2px(8), false));
                findGameTag2Recycler.setAdapter(characteristicAdapter);
                if (characteristicAdapter != null) {
                    characteristicAdapter.setOnItemClickListener((adapter, view, position) -> onCharacteristicItemClick(this, adapter, view, position));
                }
            }
        }

        ActivityFindGameBinding binding3 = getBinding();
        if (binding3 != null) {
            final RecyclerView findGameSizeRecycler = binding3.findGameSizeRecycler;
            if (findGameSizeRecycler != null) {
                findGameSizeRecycler.setLayoutManager(new GridLayoutManager(findGameSizeRecycler.getContext(), 4));
                sizeAdapter = new GameLabelAdapter(null);
                findGameSizeRecycler.addItemDecoration(
                        new GridSpacingItemDecoration(4, ViewClickUtils.dp2px(6), ViewClickUtils.dp2px(8), false));
                findGameSizeRecycler.setAdapter(sizeAdapter);
                if (sizeAdapter != null) {
                    sizeAdapter.setOnItemClickListener((adapter, view, position) ->
                            onSizeItemClick(this, adapter, view, position));
                }
            }
        }
    }

    private void request() {
        // Both calls share one params map. This runs from loadData and onRetryClick, and the
        // replies arrive through the streams bound in observe().
        Map<String, Object> params = RequestParams.Companion.getObjectParams(this);
        if (viewModel != null) {
            viewModel.customCategory(params);
        }
        if (viewModel != null) {
            viewModel.gameTagList(params);
        }
    }

    private void initActionBar() {
        ActivityFindGameBinding binding = getBinding();
        if (binding != null) {
            BamenActionBar actionbar = binding.actionBar;
            if (actionbar != null) {
                // The resource title is set first and then set again from title below.
                actionbar.setMiddleTitleRes(R.string.activity, "#000000");
            }
        }
        ActivityFindGameBinding binding1 = getBinding();
        if (binding1 != null) {
            BamenActionBar actionbar = binding1.actionBar;
            if (actionbar != null) {
                // title is the value read from the intent in initView, which happens before this
                // call.
                actionbar.setMiddleTitle(title);
            }
        }
        ActivityFindGameBinding binding2 = getBinding();
        if (binding2 != null) {
            BamenActionBar actionbar = binding2.actionBar;
            if (actionbar != null) {
                // The right button carries the download icon and opens DownloadManagerActivity
                // below; right button 2 carries the search icon and opens BmSearchActivity.
                actionbar.setRightBtnResource(R.drawable.ic_download_black, true);
            }
        }
        ActivityFindGameBinding binding3 = getBinding();
        if (binding3 != null) {
            BamenActionBar actionbar = binding3.actionBar;
            if (actionbar != null) {
                actionbar.setRightBtn2Resource(R.drawable.ic_search_black);
            }
        }
        ActivityFindGameBinding binding4 = getBinding();
        if (binding4 != null) {
            BamenActionBar actionbar = binding4.actionBar;
            if (actionbar != null) {
                actionbar.setActionBarBackgroundColor("#ffffff");
            }
        }
        ActivityFindGameBinding binding5 = getBinding();
        if (binding5 != null) {
            BamenActionBar actionbar = binding5.actionBar;
            if (actionbar != null) {
                actionbar.setBackBtnResource(R.drawable.back_black);
            }
        }
        ActivityFindGameBinding binding6 = getBinding();
        if (binding6 != null) {
            BamenActionBar actionbar = binding6.actionBar;
            if (actionbar != null) {
                ImageButton backBtn = actionbar.getBackBtn();
                if (backBtn != null) {
                    // clickNoRepeat takes a Kotlin function and a 400 ms window, hence the
                    // Unit.INSTANCE return in each lambda; the reset and find buttons use the same
                    // guard.
                    ViewClickUtils.clickNoRepeat(backBtn, 400L, it -> {
                        finish();
                        return Unit.INSTANCE;
                    });
                }
            }
        }
        ActivityFindGameBinding binding7 = getBinding();
        if (binding7 != null) {
            BamenActionBar actionbar = binding7.actionBar;
            if (actionbar != null) {
                ImageButton rightBtn2 = actionbar.getRightBtn2();
                if (rightBtn2 != null) {
                    ViewClickUtils.clickNoRepeat(rightBtn2, 400L, it -> {
                        startActivity(new Intent(this, BmSearchActivity.class));
                        return Unit.INSTANCE;
                    });
                }
            }
        }
        ActivityFindGameBinding binding8 = getBinding();
        if (binding8 != null) {
            BamenActionBar actionbar = binding8.actionBar;
            if (actionbar != null) {
                ImageView rightBtn = actionbar.getRightBtn();
                if (rightBtn != null) {
                    ViewClickUtils.clickNoRepeat(rightBtn, 400L, it -> {
                        startActivity(new Intent(this, DownloadManagerActivity.class));
                        return Unit.INSTANCE;
                    });
                }
            }
        }
    }

    /**
     * Hands the action bar to AppStatusHelper.updateDownloadStatus. It runs once in initView and
     * again after each download-start event, app-delete event and handled exception.
     */
    private final void initDownStatus() {
        AppStatusHelper appStatusHelper = AppStatusHelper.INSTANCE;
        ActivityFindGameBinding binding = getBinding();
        AppStatusHelper.updateDownloadStatus(binding == null ? null : binding.actionBar);
    }

    /**
     * 更新下载状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void onEvent(@Nullable NotifyAppStartDownEvent event) {
        // Delivered on the main thread, as the annotation asks.
        initDownStatus();
    }

    @Override
    @Subscribe
    public void onEvent(@NotNull NotifyAppDeleteEvent event) {
        // No threadMode is given, so EventBus uses its default POSTING mode and runs this on the
        // thread that posted the event.
        initDownStatus();
    }

    /**
     * 处理异常后刷新下载状态
     */
    @Override
    public void handleExcption(@Nullable Object obj) {
        // The base handling runs first, then the download status is drawn again.
        super.handleExcption(obj);
        initDownStatus();
    }

    @Override
    public @NotNull Integer getLayoutId() {
        return R.layout.activity_find_game;
    }

    /**
     * 获得类名
     */
    @Override
    public @Nullable String getClassName() {
        // Returns the screen title, so the analytics events read title + "_重置" and title + "_找游戏".
        return title;
    }

    /** 初始化控件 */
    @Override
    public void initView() {
        // title must be read before initActionBar shows it. initData builds
        // moreBottomSheetCallback, which onFilterCriteriaLoaded hands to each new
        // FindGameMoreFragment.
        title = getIntent().getStringExtra("title");
        initActionBar();
        initDownStatus();
        initRecyclerView();
        initData();
        initLoadService();
    }

    /** 初始化视图模型 */
    @Override
    public void initViewModel() {
        super.initViewModel();
        // Activity-scoped instance; viewModel stays null until this runs.
        viewModel = getActivityViewModel(CommonGameCategoryVM.class);
    }

    /**
     * 观察LiveData数据
     */
    @Override
    public void observe() {
        CommonGameCategoryVM viewModel1;
        CommonGameCategoryVM viewModel2;
        CommonGameCategoryVM viewModel3;

        // Three streams, each bound to this activity's lifecycle. The category list goes to
        // onCategoriesLoaded; the feature-properties collection goes to onFilterCriteriaLoaded,
        // which fills tags, features and sizes and sets the load state; the game tag list goes to
        // onFeaturePropertiesLoaded, which fills features only.
        if (viewModel != null) {
            LiveData gameCategoryList;
            viewModel1 = viewModel;
            if (viewModel1 == null) {
                gameCategoryList = null;
            } else {
                gameCategoryList = viewModel1.getGameCategoryList();
            }
            if (gameCategoryList != null) {
                // The list arrives raw, and onCategoriesLoaded casts each element.
                gameCategoryList.observe(this, (Observer<List>) list -> onCategoriesLoaded(this, list));
            }
        }

        if (viewModel != null) {

            LiveData filterCriteria;
            viewModel2 = viewModel;
            if (viewModel2 == null) {
                filterCriteria = null;
            } else {
                filterCriteria = viewModel2.getFeaturePropertiesList();
            }
            if (filterCriteria != null) {
                filterCriteria.observe(this, (Observer<FilterCriteriaCollectionEntity>) it -> onFilterCriteriaLoaded(this, it));
            }
        }

        if (viewModel != null) {
            LiveData featureProperties;
            viewModel3 = viewModel;
            if (viewModel3 == null) {
                featureProperties = null;
            } else {
                featureProperties = viewModel3.getGameTagList();
            }
            if (featureProperties != null) {
                featureProperties.observe(this, (Observer<FilterCriteriaCollectionEntity>) it -> onFeaturePropertiesLoaded(this, it));
            }
        }

    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        // Starts the first fetch; onRetryClick runs the same request().
        request();
    }

    /**
     * Wires the reset and find buttons with a 400 ms repeat guard and builds the callback through
     * which the tag bottom sheet reports a pick.
     */
    public final void initData() {
        ActivityFindGameBinding binding1 = getBinding();
        if (binding1 != null) {
            TextView findGameReset = binding1.findGameReset;
            if (findGameReset != null) {
                ViewClickUtils.clickNoRepeat(findGameReset, 400L, it -> {
                    onResetClick();
                    return Unit.INSTANCE;
                });
            }
        }

        ActivityFindGameBinding binding = getBinding();
        if (binding != null) {
            TextView findGameFind = binding.findGameFind;
            if (findGameFind != null) {
                ViewClickUtils.clickNoRepeat(findGameFind, 400L, it -> {
                    onFindClick();
                    return Unit.INSTANCE;
                });
            }
        }

        moreBottomSheetCallback = new FindGameMoreFragment.CallBack() {
            @Override
            public void onItemSelected(int position, @NotNull GameClassifyEntity classifyEntity) {
                // A pick in the sheet becomes the chosen tag, and the previously highlighted cell
                // is refreshed; position is the index the sheet reports.
                FindGameActivity.this.classify = classifyEntity;
                if (classifyAdapter != null) {
                    classifyAdapter.setSelect(String.valueOf(classifyEntity.getId()));
                }
                if (classifyAdapter != null) {
                    classifyAdapter.notifyItemChanged(classifyLastIndex);
                }
                // 选中“更多”中靠后的条目时，替换到最后一个可见位置
                int filterCount = classifyShowMaxCount - 2;
                // Example with 30 tags: the grid holds tags 0 to 22 and "更多" at 23, so filterCount
                // is 22. Picking sheet position 27 removes cell 22, inserts tag 27 there and
                // refreshes it; picking position 10 only refreshes cell 10.
                if (position >= filterCount) {
                    if (classifyAdapter != null) {
                        List<GameLabelEntity> data = classifyAdapter.getData();
                        if (data != null) {
                            // Removing and then inserting at the same index keeps the grid at 24
                            // cells, with "更多" still last.
                            data.remove(filterCount);
                        }
                    }

                    if (classifyAdapter != null) {
                        List<GameLabelEntity> data2 = classifyAdapter.getData();
                        if (data2 != null) {
                            data2.add(filterCount, new GameLabelEntity(classifyEntity));
                        }
                    }

                    if (classifyAdapter != null) {
                        classifyAdapter.notifyItemChanged(filterCount);
                    }
                    // classifyLastIndex must hold the grid cell, not the sheet index, so the next
                    // selection change refreshes the right cell.
                    position = filterCount;
                } else {
                    if (classifyAdapter != null) {
                        classifyAdapter.notifyItemChanged(position);
                    }
                }
                classifyLastIndex = position;
            }
        };
    }

    /** 重置：所有筛选条件恢复为第一项 */
    private void onResetClick() {
        // Every group returns to its first entry, and both the old and the first cell are
        // refreshed. A tag swapped into cell 22 from the sheet stays in the grid; only the
        // highlight moves.
        TalkingDataBuilder.companion.onEvent(this, getClassName() + "_重置");
        GameLabelEntity classifyLabel = classifyAdapter != null ? (GameLabelEntity) classifyAdapter.getItem(0) : null;
        GameClassifyEntity firstClassify = classifyLabel != null ? classifyLabel.getClassify() : null;
        if (classifyAdapter != null) {
            String select;
            // Integer.toString never gives null, so the empty string is used only when there is no
            // first tag.
            if (firstClassify == null || (select = Integer.valueOf(firstClassify.getId()).toString()) == null) {
                select = "";
            }
            classifyAdapter.setSelect(select);
        }
        // classify becomes null when the grid has no first tag.
        classify = firstClassify;
        if (classifyAdapter != null) {
            classifyAdapter.notifyItemChanged(classifyLastIndex);
        }
        if (classifyAdapter != null) {
            classifyAdapter.notifyItemChanged(0);
        }
        classifyLastIndex = 0;

        GameLabelEntity categoryLabel = categoryAdapter != null ? (GameLabelEntity) categoryAdapter.getItem(0) : null;
        GameCategoryEntity firstCategory = categoryLabel != null ? categoryLabel.getCategory() : null;
        if (categoryAdapter != null) {
            String select = "";
            if (firstCategory != null) {
                String id = Integer.valueOf(firstCategory.getId()).toString();
                if (id != null) {
                    select = id;
                }
            }
            categoryAdapter.setSelect(select);
        }
        category = firstCategory;
        if (categoryAdapter != null) {
            categoryAdapter.notifyItemChanged(categoryLastIndex);
        }
        if (categoryAdapter != null) {
            categoryAdapter.notifyItemChanged(0);
        }
        categoryLastIndex = 0;

        // The features of the first type are requested again, as on a type change.
        Map<String, Object> resetParams = RequestParams.Companion.getObjectParams(this);
        // 0 is sent when there is no first category, the same as in onCategoryItemClick.
        resetParams.put("customCategoryId", firstCategory != null ? firstCategory.getId() : 0);
        if (viewModel != null) {
            viewModel.gameTagListByCategory(resetParams);
        }

        // Features are rebuilt from the last loaded list instead of refreshing two cells. That
        // list may come from the type chosen before reset; the new result replaces it through
        // onFeaturePropertiesLoaded.
        List<GameCharacteristicEntity> list = characteristicList;
        if (list != null) {
            GameCharacteristicEntity firstCharacteristic = list.get(0);
            if (characteristicAdapter != null) {
                characteristicAdapter.setSelect(String.valueOf(firstCharacteristic.getId()));
            }
            characteristic = firstCharacteristic;
            List labelList = new ArrayList<>();
            for (GameCharacteristicEntity entity : list) {
                labelList.add(new GameLabelEntity(entity));
            }
            if (characteristicAdapter != null) {
                characteristicAdapter.setList((Collection) labelList);
            }
            // The index goes to 0 because the first feature is the one selected just above.
            characteristicLastIndex = 0;
        }

        GameLabelEntity sizeLabel = sizeAdapter != null ? (GameLabelEntity) sizeAdapter.getItem(0) : null;
        GameSizeEntity firstSize = sizeLabel != null ? sizeLabel.getSize() : null;
        if (sizeAdapter != null) {
            // Size cells are matched by name, not id, as in onSizeItemClick and
            // onFilterCriteriaLoaded.
            sizeAdapter.setSelect(String.valueOf(firstSize != null ? firstSize.getName() : null));
        }
        size = firstSize;
        if (sizeAdapter != null) {
            sizeAdapter.notifyItemChanged(sizeLastIndex);
        }
        if (sizeAdapter != null) {
            sizeAdapter.notifyItemChanged(0);
        }
        sizeLastIndex = 0;
    }

    /** 找游戏：带上筛选条件跳转到分类列表 */
    private void onFindClick() {
        // Every filter value is sent as a string, and String.valueOf turns a missing choice into
        // "null". With tag id 5 and no size chosen, the extras read tagId "5" and both size keys
        // "null". The "更多" entry can never be sent, because clicking it opens the sheet instead of
        // storing it.
        TalkingDataBuilder.companion.onEvent(this, getClassName() + "_找游戏");
        Bundle bundle = new Bundle();
        bundle.putString("tagId",
                String.valueOf(classify != null ? Integer.valueOf(classify.getId()) : null));
        bundle.putBoolean("no_route_gamelib", true);
        bundle.putString("customCategoryId",
                String.valueOf(category != null ? Integer.valueOf(category.getId()) : null));
        bundle.putString("featurePropertyId",
                String.valueOf(characteristic != null ? Integer.valueOf(characteristic.getId()) : null));
        bundle.putString(AppConfig.packageSizeStartKey,
                String.valueOf(size != null ? Long.valueOf(size.getMinSize()) : null));
        bundle.putString(AppConfig.packageSizeEndKey,
                String.valueOf(size != null ? Long.valueOf(size.getMaxSize()) : null));
        // The highlighted size cell index is sent along with its min and max values.
        bundle.putString(AppConfig.gameSizeIndexKey, String.valueOf(sizeLastIndex));
        bundle.putString("title", title);
        ArouterUtils.INSTANCE.navigate(bundle, "/appCenter/CommonGameCategoryActivity");
    }

    /**
     * Converts the category entities into labels, selects and stores the first one, and replaces
     * the grid data. categoryLastIndex is left unchanged, and a null list changes nothing.
     */
    public static final void onCategoriesLoaded(FindGameActivity activity, List it) {
        List<GameLabelEntity> categoryList = new ArrayList<>();
        if (it != null) {
            // Elements are cast to GameCategoryEntity from the raw list that observe() delivers.
            for (GameCategoryEntity entity : (List<GameCategoryEntity>) it) {
                categoryList.add(new GameLabelEntity(entity));
            }
        }

        if (it != null) {
            GameCategoryEntity firstCategory = activity.category = (GameCategoryEntity) it.get(0);
            if (activity.categoryAdapter != null) {
                activity.categoryAdapter.setSelect(String.valueOf(firstCategory.getId()));
            }

            if (activity.categoryAdapter != null) {
                activity.categoryAdapter.setList((Collection) categoryList);
            }
        }
    }

    public static final void onFilterCriteriaLoaded(FindGameActivity activity, FilterCriteriaCollectionEntity it) {
        // A null collection counts as a failed load: the error page shows when the network is up
        // and the no-network page otherwise, and retry on either goes to onRetryClick.
        if (it == null) {
            if (NetworkUtils.NetworkStatus.isNetworkAvailable()) {
                if (activity.loadService != null) {
                    activity.loadService.showCallback(ErrorCallback.class);
                }
            } else {
                if (activity.loadService != null) {
                    activity.loadService.showCallback(NoNetworkCallback.class);
                }

            }
        } else {
            // Each of the three sections is filled only when its list is non-null, so a partial
            // reply leaves the other grids as they were.
            if (activity.loadService != null) {
                activity.loadService.showSuccess();
            }
            List<GameClassifyEntity> gameTags = it.getGameTags();
            if (gameTags != null) {
                List classifyList = new ArrayList<>();
                for (GameClassifyEntity gameClassifyEntity : gameTags) {
                    classifyList.add(new GameLabelEntity(gameClassifyEntity));
                }

                // The sheet is rebuilt on every load with the full tag list, while the grid below
                // may be trimmed.
                activity.moreBottomSheet = new FindGameMoreFragment(gameTags, activity.moreBottomSheetCallback);
                // The first tag is preselected on every load.
                GameClassifyEntity firstClassify = ((GameLabelEntity) classifyList.get(0)).getClassify();
                activity.classify = firstClassify;
                if (activity.classifyAdapter != null) {
                    String select;
                    if (firstClassify == null || (select = Integer.valueOf(firstClassify.getId()).toString()) == null) {
                        select = "";
                    }
                    activity.classifyAdapter.setSelect(select);
                }

                int maxCount = activity.classifyShowMaxCount;
                // 超出显示上限时，截取并在末尾追加“更多”
                if (classifyList.size() > maxCount) {
                    // Example: 30 tags give 23 tag cells (0 to 22) plus "更多" at 23, 24 cells in
                    // all. With 24 or fewer tags all of them are shown and no "更多" cell is added.
                    List shownList = classifyList.subList(0, maxCount - 1);
                    GameClassifyEntity moreEntity = new GameClassifyEntity();
                    moreEntity.setId(-2);
                    moreEntity.setName("更多");
                    shownList.add(new GameLabelEntity(moreEntity));
                    if (activity.classifyAdapter != null) {
                        activity.classifyAdapter.setList((Collection) shownList);
                    }
                } else if (activity.classifyAdapter != null) {
                    activity.classifyAdapter.setList((Collection) classifyList);
                }
            }

            List<GameCharacteristicEntity> featureProperties = it.getFeatureProperties();
            if (featureProperties != null) {
                // Stored so onResetClick can rebuild the feature grid without waiting for a new
                // load.
                activity.characteristicList = featureProperties;
                List characteristicLabels = new ArrayList<>();
                for (GameCharacteristicEntity entity : featureProperties) {
                    characteristicLabels.add(new GameLabelEntity(entity));
                }

                GameCharacteristicEntity firstCharacteristic = ((GameLabelEntity) characteristicLabels.get(0)).getCharacteristic();
                activity.characteristic = firstCharacteristic;
                if (activity.characteristicAdapter != null) {
                    activity.characteristicAdapter.setSelect(String.valueOf(firstCharacteristic != null ? Integer.valueOf(firstCharacteristic.getId()) : null));
                }

                if (activity.characteristicAdapter != null) {
                    activity.characteristicAdapter.setList((Collection) characteristicLabels);
                }
            }

            Iterable<GameSizeEntity> filterSizes = it.getFilterSizes();
            if (filterSizes != null) {
                List sizeLabels = new ArrayList<>();
                for (GameSizeEntity gameSizeEntity : filterSizes) {
                    sizeLabels.add(new GameLabelEntity(gameSizeEntity));
                }

                // Sizes are selected by name rather than id; a first entry with no name selects
                // the empty string.
                GameSizeEntity firstSize = ((GameLabelEntity) sizeLabels.get(0)).getSize();
                activity.size = firstSize;
                if (activity.sizeAdapter != null) {
                    String select = "";
                    if (firstSize != null) {
                        String name = firstSize.getName();
                        if (name != null) {
                            select = name;
                        }
                    }
                    activity.sizeAdapter.setSelect(select);
                }

                if (activity.sizeAdapter != null) {
                    activity.sizeAdapter.setList((Collection) sizeLabels);
                }
            }
        }

    }

    /**
     * Replaces the feature grid and characteristicList with a fresh reply; a null reply is ignored
     * and shows no error page. characteristicLastIndex is not touched here, since
     * onCategoryItemClick and onResetClick set it to 0.
     */
    public static final void onFeaturePropertiesLoaded(FindGameActivity activity, FilterCriteriaCollectionEntity it) {
        if (it != null) {
            List<GameCharacteristicEntity> featureProperties = it.getFeatureProperties();
            if (featureProperties != null) {
                activity.characteristicList = featureProperties;
                List characteristicLabels = new ArrayList<>();
                for (GameCharacteristicEntity entity : featureProperties) {
                    characteristicLabels.add(new GameLabelEntity(entity));
                }

                GameCharacteristicEntity firstCharacteristic = ((GameLabelEntity) characteristicLabels.get(0)).getCharacteristic();
                activity.characteristic = firstCharacteristic;
                if (activity.characteristicAdapter != null) {
                    activity.characteristicAdapter.setSelect(String.valueOf(firstCharacteristic != null ? Integer.valueOf(firstCharacteristic.getId()) : null));
                }

                if (activity.characteristicAdapter != null) {
                    activity.characteristicAdapter.setList((Collection) characteristicLabels);
                }
            }
        }

    }

    public static final void onCategoryItemClick(FindGameActivity activity, RecyclerView recyclerView, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        GameLabelEntity label;
        GameCategoryEntity selected;
        // Example: with cell 2 highlighted, tapping cell 5 stores that category, refreshes cells 5
        // and 2, and records 5 as the last index.
        if (activity.categoryAdapter != null && (label = (GameLabelEntity) activity.categoryAdapter.getItem(position)) != null) {
            selected = label.getCategory();
        } else {
            selected = null;
        }
        activity.category = selected;
        if (activity.categoryAdapter != null) {
            activity.categoryAdapter.setSelect(String.valueOf(selected != null ? Integer.valueOf(selected.getId()) : null));
        }

        if (activity.categoryAdapter != null) {
            activity.categoryAdapter.notifyItemChanged(position);
        }

        if (activity.categoryAdapter != null) {
            activity.categoryAdapter.notifyItemChanged(activity.categoryLastIndex);
        }

        activity.categoryLastIndex = position;
        // 游戏类型变化后重新请求对应的游戏属性
        Map<String, Object> params = RequestParams.Companion.getObjectParams(recyclerView.getContext());
        // customCategoryId is 0 when no category was found at that position.
        params.put("customCategoryId", selected != null ? selected.getId() : 0);
        if (activity.viewModel != null) {
            activity.viewModel.gameTagListByCategory(params);
        }

        // It is zeroed now because the reloaded feature list will have its first entry selected;
        // until the reply arrives, the previous feature choice remains in characteristic.
        activity.characteristicLastIndex = 0;
    }

    public static final void onClassifyItemClick(FindGameActivity activity, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        GameLabelEntity label;
        GameClassifyEntity selected;
        if (activity.classifyAdapter != null && (label = (GameLabelEntity) activity.classifyAdapter.getItem(position)) != null) {
            selected = label.getClassify();
        } else {
            selected = null;
        }
        // id 为 -2 的是“更多”条目，弹出底部弹窗
        if (selected != null && selected.getId() == -2) {
            // showWithEntity receives the current tag. classify and classifyLastIndex stay
            // unchanged here, and a pick made in the sheet comes back through
            // moreBottomSheetCallback.
            if (activity.moreBottomSheet != null) {
                FragmentManager manager = activity.getSupportFragmentManager();
                activity.moreBottomSheet.showWithEntity(manager, "", activity.classify);
            }
        } else {
            // An ordinary tag follows the same steps as the other groups: store it, select it,
            // refresh both cells.
            activity.classify = selected;
            if (activity.classifyAdapter != null) {
                activity.classifyAdapter.setSelect(String.valueOf(selected != null ? Integer.valueOf(selected.getId()) : null));
            }

            if (activity.classifyAdapter != null) {
                activity.classifyAdapter.notifyItemChanged(position);
            }

            if (activity.classifyAdapter != null) {
                activity.classifyAdapter.notifyItemChanged(activity.classifyLastIndex);
            }

            activity.classifyLastIndex = position;
        }

    }

    public static final void onCharacteristicItemClick(FindGameActivity activity, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        GameLabelEntity label;
        GameCharacteristicEntity selected;
        if (activity.characteristicAdapter != null && (label = (GameLabelEntity) activity.characteristicAdapter.getItem(position)) != null) {
            selected = label.getCharacteristic();
        } else {
            selected = null;
        }
        // Same pattern as the category grid, but no request follows.
        activity.characteristic = selected;
        if (activity.characteristicAdapter != null) {
            activity.characteristicAdapter.setSelect(String.valueOf(selected != null ? Integer.valueOf(selected.getId()) : null));
        }

        if (activity.characteristicAdapter != null) {
            activity.characteristicAdapter.notifyItemChanged(position);
        }

        if (activity.characteristicAdapter != null) {
            activity.characteristicAdapter.notifyItemChanged(activity.characteristicLastIndex);
        }

        activity.characteristicLastIndex = position;
    }

    public static final void onSizeItemClick(FindGameActivity activity, BaseQuickAdapter<?, ?> adapter, View view, int position) {
        GameLabelEntity label;
        GameSizeEntity selected;
        if (activity.sizeAdapter != null && (label = (GameLabelEntity) activity.sizeAdapter.getItem(position)) != null) {
            selected = label.getSize();
        } else {
            selected = null;
        }
        // Size selection is keyed by name; a missing entry or a missing name selects the empty
        // string.
        activity.size = selected;
        if (activity.sizeAdapter != null) {
            String name;
            if (selected == null || (name = selected.getName()) == null) {
                name = "";
            }
            activity.sizeAdapter.setSelect(name);
        }

        if (activity.sizeAdapter != null) {
            activity.sizeAdapter.notifyItemChanged(position);
        }

        if (activity.sizeAdapter != null) {
            activity.sizeAdapter.notifyItemChanged(activity.sizeLastIndex);
        }

        activity.sizeLastIndex = position;
    }

    public static final void onRetryClick(FindGameActivity activity, View it) {
        if (activity.loadService != null) {
            // The loading page stays until onFilterCriteriaLoaded switches to success or back to
            // an error page.
            activity.loadService.showCallback(LoadingCallback.class);
        }

        activity.request();
    }
}
