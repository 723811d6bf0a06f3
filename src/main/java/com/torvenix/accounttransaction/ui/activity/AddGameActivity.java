/*
 * Shows a searchable, pageable list of games and sends the tapped game to listeners on the default
 * EventBus. initView sets up the action bar, a LoadSir loading and retry wrapper, the sell mode
 * taken from the "addGame" intent extra, and a debounced search box that calls the view model's
 * search(). observe() passes each new game list to onGameListChanged, which ends paging on a short
 * page, records the first completed load in isFirstHttp and hands the current keyword to the
 * adapter. Tapping an item logs an event, posts a GameInfo and closes the screen.
 */
package com.torvenix.accounttransaction.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelLazy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.accounttransaction.bean.GameEntity;
import app.home.model.GameInfo;
import accounttransaction.adapter.SearchGameAdapter;
import com.torvenix.accounttransaction.viewModel.AddGameViewModel;
import app.trade.config.BindingVariables;
import com.torvenix.pellanix.accounttransaction.R;
import accounttransaction.databinding.ActivityAddGameBinding;
import com.torvenix.pellanix.basecommons.base.DataBindingConfig;
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity;
import app.util.TalkingDataBuilder;
import app.ui.callback.LoadingCallback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import com.jakewharton.rxbinding2.widget.RxTextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Lazy;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AddGameActivity extends BasePageLoadActivity<GameEntity, ActivityAddGameBinding> implements OnRefreshLoadMoreListener, OnItemClickListener {

    /**
     * Replaced on every getSelfAdapter call. onGameListChanged and onItemClick use whichever
     * instance was assigned last, and do nothing while it is null.
     */
    @Nullable
    public SearchGameAdapter mAdapter;

    /**
     * Stays false until a list arrives while the view model's game status is 1. Once true, even an
     * empty search box triggers search(), and nothing here resets it.
     */
    public boolean isFirstHttp;

    /**
     * Search-box subscription, kept so onDestroy can dispose it.
     */
    @Nullable
    private Disposable keywordDisposable;

    /**
     * Creates AddGameViewModel from this activity's store and default factory on the first
     * getViewModel call, then returns that same instance.
     */
    @NotNull
    public final Lazy viewModel$delegate;
    public final int refreshLayoutId;
    public final int recyclerViewId;

    public AddGameActivity() {
        final AddGameActivity activity = this;
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(AddGameViewModel.class), new AddGameActivity$ViewModelStoreProvider(activity), new AddGameActivity$ViewModelFactoryProvider(activity));
        this.refreshLayoutId = R.id.refreshLayout;
        this.recyclerViewId = R.id.recyclerView;
    }

    private final void initActionBar() {
        ActivityAddGameBinding binding = getBinding();
        if (binding != null) {
            binding.actionBar.setBackBtnResource(R.drawable.back_black);
            binding.actionBar.setMiddleTitle(getString(R.string.add_game));
            ImageButton backBtn = binding.actionBar.getBackBtn();
            if (backBtn != null) {
                backBtn.setOnClickListener((view) -> onBackClick(this, view));
            }
        }
    }

    /**
     * Runs on the main thread once typing has paused for 500 ms. Before isFirstHttp is set, empty
     * text is ignored, so clearing the box does not search. After that, every change searches,
     * whether the text is empty or not.
     */
    public static final void onKeywordChanged(AddGameActivity activity, CharSequence it) {
        if (activity.isFirstHttp) {
            activity.getViewModel().search();
        } else {
            if (!TextUtils.isEmpty(it)) {
                activity.getViewModel().search();
            }
        }
    }

    /**
     * Reload callback registered with LoadSir. It switches back to the loading view before calling
     * loadMore().
     */
    public static final void onRetryClick(AddGameActivity activity, View it) {
        LoadService loadService = activity.getLoadService();
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }

        activity.loadMore();
    }

    // Selling: keep games with state 2 that are shown; otherwise keep games bound to a game id
    private final List<GameEntity> iwantSellList(List<GameEntity> listData) {
        // A null input gives an empty list, and null entries are skipped. In sell mode an entry
        // needs state 2 and showHide 1, so state 2 with showHide 0 is dropped. In the other mode
        // any nonzero bindGameId keeps the entry.
        List<GameEntity> list = new ArrayList();
        if (listData != null) {
            int i = 0;

            for (int size = listData.size(); i < size; ++i) {
                GameEntity data = (GameEntity) listData.get(i);
                if (data != null) {
                    if (this.getViewModel().isWantSell()) {
                        if (data.getState() == 2 && data.getShowHide() == 1) {
                            list.add(data);
                        }
                    } else if (data.getBindGameId() != 0) {
                        list.add(data);
                    }
                }
            }
        }

        return list;
    }

    @Override
    @Nullable
    public BaseQuickAdapter<GameEntity, BaseViewHolder> getSelfAdapter() {
        // Builds a fresh adapter on each call and routes its item clicks to onItemClick.
        mAdapter = new SearchGameAdapter();
        mAdapter.setOnItemClickListener(this);
        return mAdapter;
    }

    @Override
    @NotNull
    public String getClassName() {
        return this.getString(R.string.add_game);
    }

    @Override
    @Nullable
    public DataBindingConfig getDataBindingConfig() {
        // The view model is passed both as the config's own model and as the layout's viewModel
        // variable.
        DataBindingConfig config = new DataBindingConfig(this.getLayoutId(), this.getViewModel());
        config.addBinding(BindingVariables.viewModel, this.getViewModel());
        return config;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.activity_add_game;
    }

    @Override
    public void initView() {
        super.initView();
        this.initActionBar();
        // Registers the LoadSir wrapper on contentView (null when there is no binding), with
        // onRetryClick as its reload callback. It then switches to the loading view before any
        // data arrives.
        LoadSir loadSir = LoadSir.getDefault();
        ActivityAddGameBinding binding = this.getBinding();
        this.setLoadService(loadSir.register(binding != null ? binding.contentView : null, view -> onRetryClick(this, view)));
        LoadService loadService = this.getLoadService();
        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
        AddGameViewModel viewModel = this.getViewModel();
        Intent intent = getIntent();
        // Sell mode comes from the "addGame" boolean extra and is false when the extra or the
        // intent is missing. It chooses the analytics event name in onItemClick.
        viewModel.setWantSell(intent != null ? intent.getBooleanExtra("addGame", false) : false);
        ActivityAddGameBinding searchBinding = this.getBinding();
        if (searchBinding != null) {
            //搜索框
            EditText searchEdit = searchBinding.searchEdit;
            if (searchEdit != null) {
                // RxBinding subscribes on the main thread. debounce moves emissions to a
                // background scheduler, so observeOn returns them to the main thread before
                // onKeywordChanged runs. Typing "abc" within 500 ms gives a single search. Errors
                // are only printed, and an error ends the stream.
                keywordDisposable = RxTextView.textChanges(searchEdit).subscribeOn(AndroidSchedulers.mainThread()).debounce(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(emitterCharSequence -> onKeywordChanged(this, emitterCharSequence), Throwable::printStackTrace);
            }
        }
    }

    @Override
    public void observe() {
        super.observe();
        // Observed with this activity as the lifecycle owner, so updates stop once it is
        // destroyed.
        getViewModel().getGameList().observe(this, list -> onGameListChanged(this, list));
    }

    @Override
    public int getRecyclerViewId() {
        return this.recyclerViewId;
    }

    @Override
    public int getRefreshLayoutId() {
        return this.refreshLayoutId;
    }

    @Override
    @NotNull
    public AddGameViewModel getViewModel() {
        return (AddGameViewModel) viewModel$delegate.getValue();
    }

    public static final void onGameListChanged(AddGameActivity activity, List it) {
        // A non-empty page with fewer than 10 items, for example 7, ends load-more. A page of
        // exactly 10 items, or an empty list, leaves paging open.
        if (!it.isEmpty() && it.size() < 10) {
            activity.loadMoreEnd();
        }

        // Only status 1 sets isFirstHttp; any other status leaves it unchanged.
        if (activity.getViewModel().getGameStatus() == 1) {
            activity.isFirstHttp = true;
        }

        if (!it.isEmpty()) {
            SearchGameAdapter adapter = activity.mAdapter;
            if (adapter != null) {
                // The keyword is read from the view model, with null mapped to "". It reaches the
                // adapter only when the list has items.
                String keyword = activity.getViewModel().getKeyword().getValue();
                adapter.setKeyword(keyword == null ? "" : keyword);
            }
        }
    }

    @Override
    public void onRefresh(@NotNull RefreshLayout refreshLayout) {
        loadMore();
    }

    public static final void onBackClick(AddGameActivity activity, View view) {
        activity.finish();
    }

    @Override
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        // Reads the item from mAdapter rather than from the adapter argument. A null item at that
        // position returns without logging or closing.
        SearchGameAdapter currentAdapter = this.mAdapter;
        if (currentAdapter != null) {
            GameEntity entity = (GameEntity) currentAdapter.getItem(position);
            if (entity == null) {
                return;
            }

            if (this.getViewModel().isWantSell()) {
                // The analytics event name depends on sell mode, and a null game name is logged as
                // "".
                TalkingDataBuilder.companion.onEventWithParam(this, "我要卖号_添加游戏", entity.getGameName() != null ? entity.getGameName() : "");
            } else {
                TalkingDataBuilder.companion.onEventWithParam(this, "小号回收_添加游戏", entity.getGameName() != null ? entity.getGameName() : "");
            }

            // The game id is narrowed to int for GameInfo, and a null name becomes "".
            GameInfo gameInfo = new GameInfo((int) entity.getGameId(), entity.getGameName() == null ? "" : entity.getGameName());

            // Posted on the default EventBus just before finish(), so any registered subscriber
            // receives the chosen game as this screen closes.
            org.greenrobot.eventbus.EventBus.getDefault().post(gameInfo);
            this.finish();
        }
    }

    @Override
    public void onLoadMore(@NotNull RefreshLayout refreshLayout) {
    }

    @Override
    public void onDestroy() {
        // Disposed before super.onDestroy so that a pending debounced search cannot reach the view
        // model afterwards. Setting the field to null prevents a second dispose.
        if (keywordDisposable != null) {
            keywordDisposable.dispose();
            keywordDisposable = null;
        }
        super.onDestroy();
    }

}
