/*
 * Runs the search screen in one of three modes, chosen by the int stored under argIsH5GameSearch.
 * History mode requests hot-search templates for historyRecyclerView and builds one chip in
 * flowLayout for each locally stored search key. Search and H5 modes request fuzzy suggestions for
 * the passed keyword and show them in keyRecyclerView, and hot mode only clears the loading state.
 * lazyInit must register the load service, build views and adapters, and then call loadData,
 * because the LiveData observers fill those adapters and skip any that are still null. Tapping a
 * chip or a suggestion posts a ReplaceFragment event and writes the key to the SearchEntity table,
 * and download callbacks pass AppInfo on to the template adapter.
 */
package com.torvenix.pellanix.appcenter.ui.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteException;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pellanix.greendaolib.bean.SearchEntity;
import com.pellanix.greendaolib.db.BamenDBManager;
import com.pellanix.greendaolib.db.SearchEntityDao;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.data.bean.home.BmHomeNewTemplates;
import com.torvenix.pellanix.appcenter.data.bean.home.DataHomeContentBean;
import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel;
import com.torvenix.pellanix.appcenter.data.bean.search.ReplaceFragment;
import app.ui.binding.FragmentSearchKeyBinding;
import com.torvenix.pellanix.appcenter.ui.activity.BmSearchActivity;
import appcenter.ui.adapter.HomeMultipleItemAdapter;
import app.center.search.HotSearchKeyAdapter;
import com.torvenix.pellanix.appcenter.vm.search.SearchKeyVM;
import app.util.CountdownUtils;
import app.util.DensityUtils;
import app.util.DeviceInfoUtil;
import app.util.ImageLoaderUtils;
import app.util.PageJumpRouter;
import app.ui.util.RequestParams;
import app.util.ViewClickUtils;
import com.torvenix.pellanix.basecommons.view.GradationScrollView;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import app.ui.callback.LoadingCallback;
import app.core.base.config.AppConfig;
import com.torvenix.pellanix.forum.bean.FuzzySearchInfo;
import com.torvenix.downframework.data.entity.AppInfo;
import com.torvenix.downframework.ui.fragments.BaseObserverLazyFragment;
import com.torvenix.downframework.cache.AppInfoCache;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.noober.background.drawable.DrawableCreator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;

/**
 * 搜索界面
 */
public final class SearchKeyFragment extends BaseObserverLazyFragment<FragmentSearchKeyBinding> implements OnItemClickListener {

    /**
     * Set in initViewModel; it supplies both the requests and the two LiveData streams observed
     * below.
     */
    public SearchKeyVM searchKeyVM;
    /**
     * Stays null until loadData runs; every read and write of history null-checks it, so earlier
     * calls touch nothing.
     */
    public SearchEntityDao searchEntityDao;
    /**
     * Adapter of keyRecyclerView; its taps reach onItemClick because the fragment registers itself
     * as the listener.
     */
    public HotSearchKeyAdapter fuzzySearchAdapter;
    /**
     * Keyword from the arguments, read only in search and H5 modes; sent as "keyword" and handed
     * to the suggestion adapter.
     */
    public String searchParams;
    /**
     * Mode read from the arguments; with no arguments it stays 0, which matches none of the
     * default mode values, so loadData takes no branch.
     */
    public int type;
    /**
     * True while the history chips are expanded to historyExpandedMaxRows; flipped on each tap of
     * ibHistoryMore.
     */
    public boolean isRetract;
    public HomeMultipleItemAdapter mAdapter;
    /**
     * Last direction applied to historyLayout (true means slid right), kept so that scroll events
     * only animate when the direction changes.
     */
    public boolean mIsFloatViewClose;
    /**
     * Wraps scrollView; it shows the loading callback on reload and success when either LiveData
     * delivers.
     */
    public LoadService<?> loadService;
    /**
     * Countdown for the welfare icon; cancelled and cleared in onDestroyView.
     */
    private CountDownTimer countDownTimer;

    /**
     * Despite the key name, this holds the mode int, not a boolean.
     */
    public static final String argIsH5GameSearch = "isH5GameSearch";
    public static final String argSearchKey = "search_key";
    /**
     * Mode values are not final and the Companion setters can change them; every comparison reads
     * the current value, so a change also alters how stored arguments are read.
     */
    public static int typeHistory = 1;
    public static int typeSearch = 2;
    public static int typeHot = 3;
    public static int typeH5Game = 4;

    public static final Companion companion = new Companion();


    public static final class Companion {

        public Companion() {

        }

        public final int getTypeSearch() {
            return typeSearch;
        }

        public final int getTypeH5Game() {
            return typeH5Game;
        }

        public final int getTypeHistory() {
            return typeHistory;
        }

        public final int getTypeHot() {
            return typeHot;
        }

        public final void setTypeSearch(int value) {
            typeSearch = value;
        }

        public final void setTypeH5Game(int value) {
            typeH5Game = value;
        }

        public final void setTypeHot(int value) {
            typeHot = value;
        }

        public final void setTypeHistory(int value) {
            typeHistory = value;
        }

        /**
         * Packs the mode and the keyword into the arguments; loadData reads the keyword only when
         * the mode is the search or H5 value.
         */
        public SearchKeyFragment newInstance(int searchType, String word) {
            Bundle bundle = new Bundle();
            bundle.putInt(argIsH5GameSearch, searchType);
            bundle.putString(argSearchKey, word);

            SearchKeyFragment fragment = new SearchKeyFragment();
            fragment.setArguments(bundle);
            return fragment;
        }
    }


    @Override
    public void initViewModel() {
        searchKeyVM = getViewModel(SearchKeyVM.class);
    }

    @Override
    public void lazyInit() {
        // Order matters: loadService must exist before loadData may call showSuccess, and initView
        // creates mAdapter and fuzzySearchAdapter before loadData starts requests whose results
        // the observers put into them.
        onLoadOnClick();
        initView();
        loadData();
    }

    @Override
    public void observe() {
        super.observe();

        if (searchKeyVM != null) {

            // 搜索结果
            LiveData<List<FuzzySearchInfo>> fuzzySearchResult = searchKeyVM.getFuzzySearchLD();
            if (fuzzySearchResult != null) {
                // Each delivery clears the loading state; a null list leaves the shown rows
                // unchanged.
                fuzzySearchResult.observe(this, fuzzySearchList -> {

                    if (loadService != null) {
                        loadService.showSuccess();
                    }

                    if (fuzzySearchList != null) {
                        // The keyword is handed over before the list, so it is already set when
                        // setList refreshes the rows.
                        if (searchParams != null) {
                            if (fuzzySearchAdapter != null) {
                                fuzzySearchAdapter.setKeyword(searchParams);
                            }
                        }
                        if (fuzzySearchAdapter != null) {
                            fuzzySearchAdapter.setList(fuzzySearchList);
                        }
                    }
                });
            }

            // 热搜
            if (searchKeyVM != null) {
                LiveData<DataHomeContentBean> hotSearchData = searchKeyVM.getHotSearchData();
                if (hotSearchData != null) {

                    // historyRecyclerView is shown only for a non-null bean with at least one
                    // template; a null bean or an empty template list hides it.
                    hotSearchData.observe(this, bmHomeContent -> {

                        if (loadService != null) {
                            loadService.showSuccess();
                        }

                        if (bmHomeContent != null) {
                            //存在
                            List<BmHomeNewTemplates> bmHomeNewTemplates = bmHomeContent.getTemplates();
                            if (bmHomeNewTemplates != null && bmHomeNewTemplates.size() > 0) {
                                getHotSearchData(bmHomeNewTemplates);
                                if (getBinding() != null) {
                                    getBinding().historyRecyclerView.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (getBinding() != null) {
                                    getBinding().historyRecyclerView.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            if (getBinding() != null) {
                                getBinding().historyRecyclerView.setVisibility(View.GONE);
                            }
                        }
                    });
                }
            }

        }

    }

    private void updateHistoryMoreVisibility() {
        // ibHistoryMore is shown only when flowLayout reports more rows than
        // historyCollapsedMaxRows, for example 4 rows against a limit of 3; with no binding
        // nothing changes.
        if (!(getBinding() != null && getBinding().flowLayout.getRowsCount() > AppConfig.historyCollapsedMaxRows)) {
            if (getBinding() != null) {
                getBinding().ibHistoryMore.setVisibility(View.GONE);
            }
        } else {
            if (getBinding() != null) {
                getBinding().ibHistoryMore.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * The reload listener always asks for page 1 of "zksySearch" hot data, whatever the mode, and
     * shows the loading callback first.
     */
    private void onLoadOnClick() {
        Callback.OnReloadListener listener = v -> {
            if (loadService != null) {
                loadService.showCallback(LoadingCallback.class);
            }

            Map<String, String> params = RequestParams.getCommonParams(getContext());
            params.put("pageNum", "1");
            if (searchKeyVM != null) {
                searchKeyVM.getHotSearchData("zksySearch", params);
            }

        };

        // With no binding the registration target is null.
        loadService = LoadSir.getDefault().register(getBinding() != null ? getBinding().scrollView : null, listener);
    }

    /**
     * Builds the suggestion request from the common params; without an activity no request is
     * made, and a null keyword is sent as an empty string.
     */
    private void getFuzzySearchList() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Map<String, String> params = RequestParams.getCommonParams(activity);
            params.put("keyword", searchParams != null ? searchParams : "");
            params.put("pageNum", "1");
            // 当前APP版本
            params.put("versionNo", String.valueOf(DeviceInfoUtil.getVersionCode(activity)));
            // "terminal" is added only in H5 mode, so other modes omit it.
            if (type == typeH5Game) {
                params.put("terminal", "h5");
            }

            if (searchKeyVM != null) {
                searchKeyVM.getFuzzySearchList(params);
            }

        }
    }

    /**
     * Converts raw templates into the multi-type models of mAdapter; without a context the list is
     * left as it is.
     */
    private void getHotSearchData(List<BmHomeNewTemplates> bmHomeNewTemplates) {

        Context context = getContext();
        if (context != null) {
            List<HomeMultipleTypeModel> transformTemplatesDatasList = HomeMultipleTypeModel.Companion.transformTemplatesDatas(context, bmHomeNewTemplates);
            if (mAdapter != null) {
                mAdapter.setList(transformTemplatesDatasList);
            }
        }

    }

    private void loadData() {
        // The DAO is fetched here, so history is only readable after loadData has run.
        searchEntityDao = BamenDBManager.getInstance().getDaoSession().getSearchEntityDao();
        Bundle bundle = getArguments();
        if (bundle != null) {
            type = bundle.getInt(argIsH5GameSearch);
            if (type == typeSearch || type == typeH5Game) {
                searchParams = bundle.getString(argSearchKey);
            }
        }


        // Non-history modes hide the history block and the template list and show only the
        // suggestion list; history mode keeps the layout's own visibility.
        if (type == typeHot || type == typeSearch || type == typeH5Game) {
            if (getBinding() != null) {
                getBinding().hotLayout.setVisibility(View.GONE);
            }
            if (getBinding() != null) {
                getBinding().historyRecyclerView.setVisibility(View.GONE);
            }
            if (getBinding() != null) {
                getBinding().keyRecyclerView.setVisibility(View.VISIBLE);
            }
        }

        // History mode is the only one that requests hot data here and builds chips.
        if (type == typeHistory) {
            Map<String, String> params = RequestParams.getCommonParams(getContext());
            params.put("pageNum", "1");
            if (searchKeyVM != null) {
                searchKeyVM.getHotSearchData("zksySearch", params);
            }
            // 搜索历史
            List<SearchEntity> searchHistoryList = getLocalSearchHistory();
            if (searchHistoryList.size() > 0) {
                if (getBinding() != null) {
                    // Clearing first keeps chips from doubling if loadData runs again on the same
                    // view.
                    getBinding().flowLayout.removeAllViews();
                }
                if (getBinding() != null) {
                    getBinding().flowLayout.setMaxRows(AppConfig.historyCollapsedMaxRows);
                }
                // getLocalSearchHistory sorts by ascending time and addTextView inserts each chip
                // at index 0, so the newest shows first: times 100, 200, 300 end up shown as 300,
                // 200, 100.
                for (SearchEntity searchEntity : searchHistoryList) {
                    addTextView(searchEntity);
                }
                // 等待主线程处理完UI渲染后再去判断
                Handler handler = new Handler();
                // new Handler() uses the calling thread's looper; the 500 ms delay lets flowLayout
                // lay out the chips before its row count is read.
                handler.postDelayed(this::updateHistoryMoreVisibility, 500);
            } else {
                // With no stored history the history block (hotLayout, which the clear actions
                // also hide) is hidden.
                if (getBinding() != null) {
                    getBinding().hotLayout.setVisibility(View.GONE);
                }
            }
        } else if (type == typeSearch || type == typeH5Game) {
            getFuzzySearchList();
        } else if (type == typeHot) {
            // 热搜 搜索内容加载
            if (loadService != null) {
                // Hot mode requests nothing here, so only the loading state is cleared.
                loadService.showSuccess();
            }
        }
    }

    /**
     * 查询本地搜索记录显示在界面中
     */
    private List<SearchEntity> getLocalSearchHistory() {
        // 找出所有的搜索记录
        List<SearchEntity> searchHistoryLists = null;
        if (searchEntityDao != null) {
            searchHistoryLists = searchEntityDao.loadAll();
        }
        // 使用set集合去重
        if (searchHistoryLists != null && searchHistoryLists.size() > 0) {

            // Sorts ascending by searchTime; a single row needs no sort.
            if (searchHistoryLists.size() > 1) {
                // 排序
                CollectionsKt.sortWith(searchHistoryLists, new SearchTimeComparator());
            }

            // HashSet.add returns false for a key already seen, so only the first row of each key
            // in time order is kept: rows ("a",100), ("b",150), ("a",200) leave ("a",100) and
            // ("b",150).
            HashSet<Object> taskSet = new HashSet<>();
            List<SearchEntity> newTaskList = new ArrayList<>();
            for (SearchEntity entity : searchHistoryLists) {
                if (taskSet.add(entity.getKey())) {
                    newTaskList.add(entity);
                }
            }
            searchHistoryLists = CollectionsKt.toMutableList(newTaskList);

        } else {
            searchHistoryLists = new ArrayList<SearchEntity>();
        }
        return searchHistoryLists;
    }

    @SuppressLint("SetTextI18n")
    private void initView() {

        initRecyclerView();
        addNewbieExpireWelfareBall();

        Context context = getContext();
        if (context != null) {
            // 清空搜索历史
            if (getBinding() != null) {
                // Only a dialog callback value of 3 deletes every history row and hides the block;
                // the existing chips stay in flowLayout, only hidden.
                getBinding().clearButton.setOnClickListener(v -> {
                    DialogHelper.instance.buildTwoLine(context, getString(R.string.warm_prompt), getString(R.string.clear_history),
                            getString(R.string.cancel), getString(R.string.confirm), new CommonDialog.DialogClickListener() {
                                @Override
                                public void onDialogClick(CommonDialog dialog, int which) {
                                    switch (which) {
                                        case 3:
                                            if (searchEntityDao != null) {
                                                searchEntityDao.deleteAll();
                                            }
                                            if (getBinding() != null) {
                                                getBinding().hotLayout.setVisibility(View.GONE);
                                            }
                                            break;
                                    }
                                }
                            }).show();
                });
            }
            // 搜索更多
            if (getBinding() != null) {
                AppCompatImageButton ibHistoryMore = getBinding().ibHistoryMore;
                if (ibHistoryMore != null) {
                    // Switches between the collapsed and the expanded row limit and swaps the icon
                    // to match; the lambda returns Unit because the listener is a Kotlin function
                    // type.
                    ViewClickUtils.setClickListener(ibHistoryMore, it -> {

                        if (isRetract) {
                            if (getBinding() != null) {
                                getBinding().flowLayout.setMaxRows(AppConfig.historyCollapsedMaxRows);
                            }

                            if (getBinding() != null) {
                                getBinding().ibHistoryMore.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_search_history_expand));
                            }

                            isRetract = false;
                        } else {
                            if (getBinding() != null) {
                                getBinding().flowLayout.setMaxRows(AppConfig.historyExpandedMaxRows);
                            }

                            if (getBinding() != null) {
                                getBinding().ibHistoryMore.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_search_history_retract));
                            }

                            isRetract = true;
                        }
                        return Unit.INSTANCE;
                    });
                }

            }
        }
    }

    private void initRecyclerView() {

        if (getBinding() != null) {
            RecyclerView recyclerView = getBinding().historyRecyclerView;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                recyclerView.setNestedScrollingEnabled(false);
                // The template adapter starts with no data; getHotSearchData fills it later.
                mAdapter = new HomeMultipleItemAdapter(1100, null);
                recyclerView.setAdapter(mAdapter);
            }
        }

        if (getBinding() != null) {
            RecyclerView rvSearch = getBinding().keyRecyclerView;
            if (rvSearch != null) {
                rvSearch.setLayoutManager(new LinearLayoutManager(getActivity()));
                fuzzySearchAdapter = new HotSearchKeyAdapter();
                rvSearch.setAdapter(fuzzySearchAdapter);
                //设置item监听
                if (fuzzySearchAdapter != null) {
                    // The fragment itself handles suggestion taps in onItemClick.
                    fuzzySearchAdapter.setOnItemClickListener(this);
                }
            }
        }

        // 搜索list滚动事件
        if (getBinding() != null) {
            GradationScrollView scrollView = getBinding().scrollView;
            if (scrollView != null) {
                // Only the new vertical offset is used; every scroll event forwards it.
                scrollView.setScrollViewListener((view, x, y, oldX, oldY) -> doFloatingViewAnimation(y));
            }
        }

    }


    /**
     * 滚动效果
     *
     * @param dy
     */
    private void doFloatingViewAnimation(int dy) {

        // Any offset above 0 counts as scrolled; 0 or a negative value means back at the top.
        boolean isShow = false;
        if (dy > 0) {
            isShow = true;
        }
        // Scrolling from 0 to 15 animates once, from 0 to 40 dp; further scrolling to 30 keeps the
        // state and starts nothing new until the offset returns to 0 or below.
        if (mIsFloatViewClose != isShow) {
            // 要改变时才执行动画
            if (getBinding() != null) {
                RelativeLayout ic_search_history = getBinding().historyLayout;
                if (ic_search_history != null) {
                    // The state is stored before the animation starts, and each animation sets its
                    // own start value, so a reverse scroll mid-slide jumps to that start.
                    mIsFloatViewClose = isShow;
                    ObjectAnimator oa;
                    if (isShow) {
                        // 向右平移
                        float[] arrayOfFloat = new float[2];
                        arrayOfFloat[0] = 0f;

                        FragmentActivity it = getActivity();
                        // Without an activity the offset is 0 and the animation moves nothing.
                        float dpValue = it != null ? DensityUtils.dp2px(it, 40f) : 0f;
                        arrayOfFloat[1] = dpValue;
                        oa = ObjectAnimator.ofFloat(ic_search_history, "translationX", arrayOfFloat);
                    } else {
                        // 向左平移回原位
                        float[] array2 = new float[2];
                        FragmentActivity activity = getActivity();
                        float dpValue = activity != null ? DensityUtils.dp2px(activity, 40f) : 0f;
                        array2[0] = dpValue;
                        array2[1] = 0f;
                        oa = ObjectAnimator.ofFloat(ic_search_history, "translationX", array2);
                    }
                    if (oa != null) {
                        oa.setDuration(200);
                    }
                    if (oa != null) {
                        oa.start();
                    }
                }
            }
        }
    }

    private void addNewbieExpireWelfareBall() {

        // The welfare icon appears only while AppConfig.newbieWelfareFloatImg is non-empty; the
        // icon sits in historyLayout and historyTitle shows the countdown text.
        if (!TextUtils.isEmpty(AppConfig.newbieWelfareFloatImg)) {
            if (getBinding() != null) {
                getBinding().historyLayout.setVisibility(View.VISIBLE);
            }
            ImageLoaderUtils.loadUrlRounded(getContext(), AppConfig.newbieWelfareFloatImg, getBinding() != null ? getBinding().searchIcon : null);

            // Both timestamps are written together with the icon; a missing one counts as 0.
            long expireTime = AppConfig.newbieWelfareExpireTimestamp != null ? AppConfig.newbieWelfareExpireTimestamp : 0L;
            long currentTimestamp = AppConfig.newbieWelfareCurrentTimestamp != null ? AppConfig.newbieWelfareCurrentTimestamp : 0L;
            // Math.max keeps the duration non-negative. For example, an expiry 120000 ahead of the
            // current timestamp gives a 120000 countdown, and one behind it finishes at once.
            countDownTimer = CountdownUtils.createMinuteCountdown(Math.max(0L, expireTime - currentTimestamp), new CountdownUtils.CountdownListener() {
                @Override
                public void onTick(String timeString, long millisUntilFinished) {
                    if (getBinding() != null) {
                        getBinding().historyTitle.setText(timeString);
                    }
                }

                @Override
                public void onFinish() {
                    if (getBinding() != null) {
                        getBinding().historyLayout.setVisibility(View.GONE);
                    }
                    // Clearing the shared image makes later instances take the hidden branch
                    // instead of showing an expired icon.
                    AppConfig.newbieWelfareFloatImg = "";
                }
            });
            if (countDownTimer != null) {
                countDownTimer.start();
            }
        } else {
            if (getBinding() != null) {
                getBinding().historyLayout.setVisibility(View.GONE);
            }
        }

        if (getBinding() != null) {
            AppCompatImageView ivInvalid = getBinding().searchIcon;
            if (ivInvalid != null) {
                // The icon's click listener is set even when the icon is hidden; it jumps only for
                // a non-null URL.
                ViewClickUtils.setClickListener(ivInvalid, it -> {
                    String jumpUrl = AppConfig.newbieWelfareJumpUrl;
                    if (jumpUrl != null) {
                        PageJumpRouter.jumpByUrl(getActivity(), jumpUrl, null);
                    }
                    return Unit.INSTANCE;
                });
            }
        }
    }


    /**
     * 添加搜索记录的文本框
     */
    private void addTextView(SearchEntity search) {
        Context context = getContext();
        if (context != null) {
            TextView tv = new TextView(context);

            Drawable drawable = new DrawableCreator.Builder()
                    .setCornersRadius(UIUtil.dip2px(context, 15.0))
                    .setSolidColor(Color.parseColor("#F9F9F9"))
                    .build();
            tv.setBackground(drawable);

            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, UIUtil.dip2px(context, 30.0));

            layoutParams.leftMargin = 0;
            layoutParams.bottomMargin = 0;
            layoutParams.topMargin = UIUtil.dip2px(context, 12.0);
            layoutParams.rightMargin = UIUtil.dip2px(context, 8.0);

            tv.setLayoutParams(layoutParams);

            tv.setSingleLine();

            tv.setPadding(getResources().getDimensionPixelOffset(R.dimen.dp12),
                    0, getResources().getDimensionPixelOffset(R.dimen.dp12), 0);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f);
            tv.setText(search.getKey());
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(ContextCompat.getColor(context, R.color.color_505050));

            // Acts only inside BmSearchActivity: it posts the key with 4 (a suggestion tap uses
            // 1), hides the keyboard, then stamps the current time and stores the row so it sorts
            // as newest next time.
            ViewClickUtils.setClickListener(tv, it -> {
                if (getActivity() instanceof BmSearchActivity) {
                    EventBus.getDefault().post(new ReplaceFragment(true, search.getKey(), 4));
                    if (getActivity() != null) {
                        InputMethodManager im = (InputMethodManager) (getActivity() != null ? getActivity().getSystemService(Context.INPUT_METHOD_SERVICE) : null);
                        if (im != null) {
                            IBinder binder = null;
                            Activity activity = getActivity();
                            if (activity != null) {
                                Window window = activity.getWindow();
                                if (window != null) {
                                    View decorView = window.getDecorView();
                                    if (decorView != null) {
                                        binder = decorView.getWindowToken();
                                    }
                                }
                            }
                            // If no window token was found, null is passed.
                            im.hideSoftInputFromWindow(binder, 0);
                        }
                    }
                    search.setSearchTime(System.currentTimeMillis());
                    if (searchEntityDao != null) {
                        searchEntityDao.insertOrReplace(search);
                    }
                }
                return Unit.INSTANCE;
            });

            // 长按 删除历史
            tv.setOnLongClickListener(v -> {
                DialogHelper.instance.buildTwoLine(context, getString(R.string.warm_prompt), getString(R.string.clear_individual_records),
                        getString(R.string.cancel), getString(R.string.confirm), new CommonDialog.DialogClickListener() {
                            @Override
                            public void onDialogClick(CommonDialog dialog, int which) {
                                switch (which) {
                                    case 3:
                                        List<SearchEntity> searchHistoryLists = getLocalSearchHistory();
                                        if (searchEntityDao != null) {
                                            // delete removes only this entity, so another stored
                                            // row with the same key stays in the table.
                                            searchEntityDao.delete(search);
                                        }

                                        if (searchHistoryLists.size() == AppConfig.lastHistoryRecordCount) {
                                            if (getBinding() != null) {
                                                getBinding().hotLayout.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (getBinding() != null) {
                                                getBinding().flowLayout.removeView(tv);
                                            }
                                        }
                                        break;
                                }
                            }
                        }).show();
                // Returning true consumes the long press, so the chip's click action does not also
                // run.
                return true;
            });

            if (getBinding() != null) {
                // Index 0 puts each new chip before the ones already added.
                getBinding().flowLayout.addView(tv, 0);
            }

        }

    }

    /**
     * 每项点击
     *
     * @param baseQuickAdapter
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NotNull View view, int position) {
        if (fuzzySearchAdapter != null) {
            FuzzySearchInfo data = fuzzySearchAdapter.getItem(position);
            if (data != null) {
                Activity activity = getActivity();
                if (activity instanceof BmSearchActivity) {
                    EventBus.getDefault().post(new ReplaceFragment(true, data.getName() != null ? data.getName() : "", 1));
                    if (!TextUtils.isEmpty(data.getName())) {
                        try {
                            SearchEntity entity = new SearchEntity();
                            entity.setKey(data.getName());
                            if (searchEntityDao != null) {
                                searchEntityDao.insertOrReplace(entity);
                            }
                        } catch (SQLiteException e) {
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops ticks and onFinish, which would otherwise clear the shared image after
        // this view is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroyView();
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.fragment_search_key;
    }

    @Override
    public void handleAppDelete(Object obj) {
        // obj must be an AppInfo or null, or the cast throws; null is ignored.
        AppInfo appInfo = (AppInfo) obj;
        if (appInfo != null) {
            if (mAdapter != null) {
                mAdapter.updateProgress(appInfo);
            }
        }

    }

    @Override
    public int updateProgress(Object obj) {
        AppInfo appInfo = (AppInfo) obj;
        // Only apps that AppInfoCache reports valid are passed on; the method returns 0 in every
        // case.
        if (appInfo != null && AppInfoCache.isValid(appInfo.getAppid())) {
            HomeMultipleItemAdapter adapter = mAdapter;
            if (adapter != null) {
                adapter.updateProgress(appInfo);
            }
        }
        return 0;
    }

    @Override
    public void handleExcption(Object obj) {
        AppInfo appInfo = (AppInfo) obj;
        // Same filter as updateProgress: a null or invalid app changes nothing.
        if ((appInfo == null) || !AppInfoCache.isValid(appInfo.getAppid())) {
            return;
        }
        if (mAdapter != null) {
            mAdapter.notifyAppInfoChanged(appInfo);
        }

    }
}
