/*
 * Shows a game's trumpet entries and reports the one the user taps through EventBus, then closes.
 * The entries come either ready-made from the launching intent or from the view model's fetch,
 * whose LiveData result is handled in observe. Both paths fill the shared trumpetEntities list,
 * refresh the tip text, flag the entry that matches the intent's childId and pass the list to the
 * adapter. The LoadSir wrapper set up in initView switches between loading, empty and content
 * states, and its reload runs the fetch again. Each tap is checked against the entry's
 * availableness and source type, and the view model's trade mode sets the tip wording and decides
 * whether some entries are refused.
 */
package com.torvenix.accounttransaction.ui.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.torvenix.accounttransaction.bean.TrumpetEntity;
import app.home.model.NamedEntry;
import accounttransaction.adapter.SelectTrumpetAdapter;
import accounttransaction.viewmodel.SelectTrumpetViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import accounttransaction.databinding.ActivitySelectTrumpetBinding;
import com.torvenix.pellanix.basecommons.base.activity.BmBaseActivity;
import app.util.ToastHelper;
import app.download.okhttp.CommonUtils;
import app.ui.callback.EmptyCallback;
import app.ui.callback.LoadingCallback;
import purchase.dialog.AlreadyPurchasedDialog;
import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import com.jakewharton.rxbinding2.view.RxView;

import kotlin.Lazy;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;


public final class SelectTrumpetActivity extends BmBaseActivity<ActivitySelectTrumpetBinding> implements OnItemClickListener {

    /**
     * Built on the first getValue and scoped to this activity's ViewModelStore, so every
     * getViewModel call returns the same instance, and that instance survives configuration
     * changes.
     */
    @NotNull()
    public final Lazy mViewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(SelectTrumpetViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));
    @Nullable()
    public SelectTrumpetAdapter mAdapter;
    @Nullable()
    public LoadService<Object> mLoadSir;

    /**
     * Holds the data behind the adapter and behind tap positions. Data from the intent is appended
     * to it, while fetched data replaces it entirely.
     */
    @NotNull()
    public List<TrumpetEntity> trumpetEntities = new ArrayList<>();

    private final SelectTrumpetViewModel getViewModel() {
        return (SelectTrumpetViewModel)this.mViewModel$delegate.getValue();
    }

    private final void initActionBar() {
        final ActivitySelectTrumpetBinding binding = getBinding();
        if (binding != null) {
            binding.titleBar.setTitle(R.string.select_trumpet, "#000000");
            binding.titleBar.setActionBarBackgroundColor("#FFFFFF");
            binding.titleBar.setBackBtnResource(R.drawable.back_black);
            ImageButton backBtn = binding.titleBar.getBackBtn();
            if (backBtn != null) {
                backBtn.setOnClickListener(new View.OnClickListener() {
                    @Override()
                    public final void onClick(View it) {
                        SelectTrumpetActivity.this.finish();
                    }
                });
            }
        }

    }

    // Marks the trumpet whose id was passed in as "childId" as the selected one
    private final void setFlage() {
        // With no childId extra, nothing is flagged. A non-numeric id falls back to 0, so an extra
        // such as "abc" would flag an entry whose child user id is 0, if there is one.
        if (!TextUtils.isEmpty((CharSequence)this.getIntent().getStringExtra("childId"))) {
            int size = trumpetEntities.size();
            int intChild = CommonUtils.parseIntOr(this.getIntent().getStringExtra("childId"), 0);
            for (int i = 0; i < size; i++) {
                if (trumpetEntities.get(i) != null && trumpetEntities.get(i).getChildUserId() == intChild) {
                    TrumpetEntity trumpetEntity = trumpetEntities.get(i);
                    if (trumpetEntity != null) {
                        trumpetEntity.setFlag(true);
                    }
                    // Only the first matching entry is flagged, and flags already set on other
                    // entries are left unchanged.
                    return;
                }
            }
        }
    }

    @NotNull()
    @Override()
    public String getClassName() {
        return this.getString(R.string.select_trumpet);
    }

    @NotNull()
    @Override()
    public Integer getLayoutId() {
        return R.layout.activity_select_trumpet;
    }

    @Override()
    public void initView() {
        this.initActionBar();
        ActivitySelectTrumpetBinding loadBinding = this.getBinding();
        // The reload listener only starts a new fetch, whose result arrives through observe. The
        // loading state is shown at once and stays until loadData or observe switches it.
        LoadService it = this.mLoadSir = LoadSir.getDefault().register(loadBinding != null ? loadBinding.loadSirView : null, new Callback.OnReloadListener() {
            @Override()
            public final void onReload(View v) {
                SelectTrumpetActivity.this.getViewModel().fetchTrumpets();
            }
        });
        if (it != null) {
            it.showCallback(LoadingCallback.class);
        }
        this.mAdapter = new SelectTrumpetAdapter();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager((Context)this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        ActivitySelectTrumpetBinding managerBinding = this.getBinding();
        RecyclerView managerView = managerBinding != null ? managerBinding.recyclerView : null;
        if (managerView != null) {
            managerView.setLayoutManager((RecyclerView.LayoutManager)mLayoutManager);
        }
        ActivitySelectTrumpetBinding adapterBinding = this.getBinding();
        RecyclerView adapterView = adapterBinding != null ? adapterBinding.recyclerView : null;
        if (adapterView != null) {
            adapterView.setAdapter((RecyclerView.Adapter)this.mAdapter);
        }
        SelectTrumpetAdapter adapter = this.mAdapter;
        if (adapter != null) {
            // The activity receives the taps itself, and onItemClick indexes trumpetEntities by
            // position, so the adapter's list and trumpetEntities must stay in the same order.
            adapter.setOnItemClickListener(((OnItemClickListener)this));
        }
    }

    @Override()
    public void loadData() {
        String stringExtra = this.getIntent().getStringExtra("gameId");
        // A missing gameId is passed on as an empty string rather than null.
        this.getViewModel().setGameId(stringExtra != null ? stringExtra : "");
        this.getViewModel().setSelectTrumpet(this.getIntent().getBooleanExtra("selectTrumpet", false));
        List entities;
        Serializable list = this.getIntent().getSerializableExtra("gameArry");
        // Anything other than an ArrayList, including a missing extra, leads to a fetch. An empty
        // ArrayList still takes the intent path, so it shows the content state with a count of 0
        // rather than the empty callback.
        if (list instanceof ArrayList) {
            entities = (ArrayList<TrumpetEntity>)list;
        } else {
            entities = null;
        }

        if (entities != null) {
            LoadService loadService = this.mLoadSir;
            if (loadService != null) {
                loadService.showSuccess();
            }

            // Appends to the existing list instead of replacing it, and the adapter then receives
            // this same list object.
            trumpetEntities.addAll((ArrayList)entities);
            SelectTrumpetAdapter adapter = this.mAdapter;
            if (adapter != null) {
                adapter.setList(trumpetEntities);
            }

            ActivitySelectTrumpetBinding tipBinding = this.getBinding();
            TextView tipView = tipBinding != null ? tipBinding.tipView : null;
            if (tipView != null) {
                StringBuilder temp = new StringBuilder();
                // The count is wrapped in an HTML font tag and converted by toSpanned so it
                // renders in colour. The closing verb depends on whether the view model is in
                // trade mode.
                temp.append("当前游戏存在<font color=#0089FF>");
                temp.append(trumpetEntities.size());
                temp.append("</font>个小号，请选择要");
                temp.append(this.getViewModel().isTrade() ? "交易" : "回收");
                temp.append("的小号");
                tipView.setText((CharSequence)CommonUtils.INSTANCE.toSpanned(temp.toString()));
            }

            // Flagging runs after the adapter already holds the list, so the selection only shows
            // if the adapter reads the flag from this same list object when it binds.
            this.setFlage();
        } else {
            this.getViewModel().fetchTrumpets();
        }

        ActivitySelectTrumpetBinding binding = this.getBinding();
        if (binding != null) {
            // throttleFirst lets the first tap through and drops further taps for the next two
            // seconds, so rapid tapping opens one reminder dialog. The reminder text also follows
            // trade mode.
            RxView.clicks(binding.warmButton).throttleFirst(2L, TimeUnit.SECONDS).subscribe(click -> AlreadyPurchasedDialog.create(SelectTrumpetActivity.this).setIconVisible(false).setTitle(SelectTrumpetActivity.this.getString(R.string.warm_prompt)).setMessage(SelectTrumpetActivity.this.getViewModel().isTrade() ? SelectTrumpetActivity.this.getString(R.string.at_reminder) : SelectTrumpetActivity.this.getString(R.string.at_trumap_reminder)).setButtonText("我知道了").show());
        }
    }

    @Override()
    public void observe() {
        this.getViewModel().getTrumpetList().observe(this, new Observer<List<TrumpetEntity>>() {
            @Override()
            public final void onChanged(List<TrumpetEntity> t) {
                // A null value is ignored and the current state stays on screen. An empty list
                // switches to the empty callback.
                if (t != null) {
                    if (t.isEmpty()) {
                        LoadService emptyService = SelectTrumpetActivity.this.mLoadSir;
                        if (emptyService != null) {
                            emptyService.showCallback(EmptyCallback.class);
                        }
                    } else {
                        LoadService successService = SelectTrumpetActivity.this.mLoadSir;
                        if (successService != null) {
                            successService.showSuccess();
                        }

                        // Replaces the list with a mutable copy of the fetched data, so setFlage
                        // and later taps work on this activity's own list rather than the LiveData
                        // value.
                        SelectTrumpetActivity.this.trumpetEntities = CollectionsKt.toMutableList((Collection)t);
                        ActivitySelectTrumpetBinding b = SelectTrumpetActivity.this.getBinding();
                        if (b != null && b.tipView != null) {
                            StringBuilder bdr = new StringBuilder();
                            bdr.append("当前游戏存在<font color=#0089FF>").append(SelectTrumpetActivity.this.trumpetEntities.size()).append("</font>个小号，请选择要").append(SelectTrumpetActivity.this.getViewModel().isTrade() ? "交易" : "回收").append("的小号");
                            TextView tipView = b.tipView;
                            tipView.setText((CharSequence)CommonUtils.INSTANCE.toSpanned(bdr.toString()));
                        }

                        // The entry is flagged before the list reaches the adapter, so the first
                        // bind can already show the selection.
                        SelectTrumpetActivity.this.setFlage();
                        SelectTrumpetAdapter adapter = SelectTrumpetActivity.this.mAdapter;
                        if (adapter != null) {
                            adapter.setList(SelectTrumpetActivity.this.trumpetEntities);
                        }
                    }
                }
            }
        });
    }

    @Override()
    public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        // A null entry gives a null type and a source type check that is skipped, so it passes
        // every check and reaches the EventBus post.
        TrumpetEntity trumpetEntity = trumpetEntities.get(position);
        Integer type = trumpetEntity != null ? trumpetEntity.getAvailableness() : null;
        // Availableness values 0, 2 and 3 each block the pick with their own toast. Any other
        // value, or a null one, goes on to the source type check.
        if (type != null && type == 0) {
            ToastHelper.showToast((Context)this, "小号已冻结不可回收和交易，或因小号在交易审核中，如需要可先取消交易");
            return;
        }
        if (type != null && type == 2) {
            ToastHelper.showToast((Context)this, "该小号还在确认收货期，暂无法回收或交易，请先确认收货后提交");
            return;
        }
        if (type != null && type == 3) {
            ToastHelper.showToast((Context)this, "该小号为超值捡漏区小号，不支持交易");
            return;
        }
        TrumpetEntity trumpetEntity1 = trumpetEntities.get(position);
        // Source type 3 is refused only in trade mode. In recycle mode such an entry can still be
        // chosen.
        if (trumpetEntity1 != null && trumpetEntity1.getSourceType() == 3 && this.getViewModel().isTrade()) {
            ToastHelper.showToast((Context)this, "夺宝获得的小号不可交易，可进行回收，如有疑问可联系客服处理！");
            return;
        }
        EventBus eventBus = EventBus.getDefault();
        TrumpetEntity idEntity = trumpetEntities.get(position);
        // A null entry is reported with id 0, and with an empty name when the entry or its name is
        // null.
        int childUserId = idEntity != null ? idEntity.getChildUserId() : 0;
        TrumpetEntity nameEntity = trumpetEntities.get(position);
        String name;
        if (nameEntity == null || (name = nameEntity.getName()) == null) {
            name = "";
        }
        // The NamedEntry is posted on the default bus before finish, so any subscriber registered
        // with that bus receives the choice as this screen closes.
        eventBus.post(new NamedEntry(childUserId, name));
        this.finish();
    }
}
