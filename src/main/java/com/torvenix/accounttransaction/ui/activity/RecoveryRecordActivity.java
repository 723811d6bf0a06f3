package com.torvenix.accounttransaction.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelLazy;

import com.torvenix.accounttransaction.bean.RecoveryRecordStatisticsBean;
import accounttransaction.viewmodel.RecoveryRecordViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import accounttransaction.databinding.ActivityRecoveryRecordBinding;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import purchase.dialog.AlreadyPurchasedDialog;
import app.util.MoneyFormatter;

import kotlin.Metadata;
import kotlin.jvm.internal.Reflection;

@Metadata(d1 = {"\0D\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u0002\n\u0002\b\u0004\u0018\u00002\u000e\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u00030\u0001B\u0005\u00a2\u0006\u0002\u0010\u0004J\b\u0010\u0013\u001a\u00020\u0014H\u0016J\r\u0010\u0015\u001a\u00020\bH\u0016\u00a2\u0006\u0002\u0010\u0016J\u0016\u0010\u0017\u001a\u0010\u0012\u0004\u0012\u00020\u0002\u0012\u0004\u0012\u00020\u0019\u0018\u00010\u0018H\u0014J\b\u0010\u001a\u001a\u00020\u001bH\u0002J\b\u0010\u001c\u001a\u00020\u001bH\u0016J\b\u0010\u001d\u001a\u00020\u001bH\u0016J\b\u0010\u001e\u001a\u00020\u001bH\u0014R\u000e\u0010\u0005\u001a\u00020\u0006X\u0082\u0004\u00a2\u0006\u0002\n\0R\u0014\u0010\u0007\u001a\u00020\bX\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\t\u0010\nR\u0014\u0010\u000b\u001a\u00020\bX\u0094\u0004\u00a2\u0006\b\n\0\u001a\u0004\b\f\u0010\nR\u001b\u0010\r\u001a\u00020\u000e8VX\u0096\u0084\u0002\u00a2\u0006\f\n\u0004\b\u0011\u0010\u0012\u001a\u0004\b\u000f\u0010\u0010\u00a8\u0006\u001f"}, d2 = {"Lcom/torvenix/accounttransaction/ui/activity/RecoveryRecordActivity;", "Lcom/torvenix/pellanix/basecommons/base/activity/BasePageLoadActivity;", "Lcom/torvenix/accounttransaction/bean/RecoveryRecordBean;", "Lcom/torvenix/pellanix/accounttransaction/databinding/ActivityRecoveryRecordBinding;", "()V", "mAdapter", "Lcom/torvenix/accounttransaction/ui/rvadapter/RecoveryRecordAdapter;", "recyclerViewId", "", "getRecyclerViewId", "()I", "refreshLayoutId", "getRefreshLayoutId", "viewModel", "Lcom/torvenix/accounttransaction/viewModel/RecoveryRecordViewModel;", "getViewModel", "()Lcom/torvenix/accounttransaction/viewModel/RecoveryRecordViewModel;", "viewModel$delegate", "Lkotlin/Lazy;", "getClassName", "", "getLayoutId", "()Ljava/lang/Integer;", "getSelfAdapter", "Lcom/chad/library/adapter/base/BaseQuickAdapter;", "Lcom/chad/library/adapter/base/viewholder/BaseViewHolder;", "initActionBar", "", "initView", "observe", "refresh", "accountTransaction_release"}, k = 1, mv = {1, 6, 0}, xi = 48)
public final class RecoveryRecordActivity extends com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity<com.torvenix.accounttransaction.bean.RecoveryRecordBean, accounttransaction.databinding.ActivityRecoveryRecordBinding> {
    @org.jetbrains.annotations.NotNull()
    public final kotlin.Lazy viewModel$delegate = new ViewModelLazy<RecoveryRecordViewModel>(Reflection.getOrCreateKotlinClass(RecoveryRecordViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));
    public final int refreshLayoutId = com.torvenix.pellanix.accounttransaction.R.id.refreshLayout;
    public final int recyclerViewId = com.torvenix.pellanix.accounttransaction.R.id.recovery_recycleView;
    @org.jetbrains.annotations.NotNull()
    public final accounttransaction.adapter.RecoveryRecordAdapter mAdapter = new accounttransaction.adapter.RecoveryRecordAdapter();
    
    public RecoveryRecordActivity() {
        super();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public accounttransaction.viewmodel.RecoveryRecordViewModel getViewModel() {
        return (accounttransaction.viewmodel.RecoveryRecordViewModel) viewModel$delegate.getValue();
    }
    
    @java.lang.Override()
    public int getRefreshLayoutId() {
        return refreshLayoutId;
    }
    
    @java.lang.Override()
    public int getRecyclerViewId() {
        return recyclerViewId;
    }
    
    @java.lang.Override()
    public void initView() {
        super.initView();
        initActionBar();
        Intent intent = getIntent();
        String money;
        if (intent == null || (money = intent.getStringExtra("money")) == null) {
            money = "";
        }
        // Opened right after a recovery: show the recovered amount
        if (!TextUtils.isEmpty(money)) {
            AlreadyPurchasedDialog.create(this).setTitleText(getResources().getString(R.string.recovery_success))
                    .setContentText(getResources().getString(R.string.recovery_money, money)).show();
        }
    }
    
    private final void initActionBar() {
        ActivityRecoveryRecordBinding binding = getBinding();
        if (binding != null) {
            BamenActionBar bar = binding.actionBar;
            if (bar != null) {
                bar.setMiddleTitle(R.string.recovery_record, "#000000");
                bar.setActionBarBackgroundColor("#FFFFFF");
                bar.setBackBtnResource(R.drawable.back_black);
                ImageButton backBtn = bar.getBackBtn();
                if (backBtn != null) {
                    backBtn.setOnClickListener(view -> onBackClick(this, view));
                }
            }
        }
    }
    
    public static final void onBackClick(RecoveryRecordActivity activity, View view) {
        activity.finish();
    }
    
    @java.lang.Override()
    public void refresh() {
        getViewModel().loadStatistics();
        super.refresh();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public com.chad.library.adapter.base.BaseQuickAdapter<com.torvenix.accounttransaction.bean.RecoveryRecordBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> getSelfAdapter() {
        return mAdapter;
    }
    
    @java.lang.Override()
    public void observe() {
        super.observe();
        getViewModel().getStatisticsData().observe(this, bean -> onStatisticsChanged(this, bean));
    }
    
    public static final void onStatisticsChanged(RecoveryRecordActivity activity, RecoveryRecordStatisticsBean bean) {
        if (bean != null) {
            ActivityRecoveryRecordBinding binding = activity.getBinding();
            TextView amountView = null;
            TextView accountView;
            if (binding != null) {
                accountView = binding.tvTotalRecycleAccount;
            } else {
                accountView = null;
            }
            if (accountView != null) {
                accountView.setText(String.valueOf(bean.getTotalRecycleAccount()));
            }
            ActivityRecoveryRecordBinding amountBinding = activity.getBinding();
            if (amountBinding != null) {
                amountView = amountBinding.tvTotalRecycleAmount;
            }
            if (amountView != null) {
                amountView.setText(MoneyFormatter.Companion.formatAmount(Long.valueOf(bean.getTotalRecycleAmount())));
            }
        }
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getClassName() {
        return getString(R.string.recovery_record);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.Integer getLayoutId() {
        return R.layout.activity_recovery_record;
    }
}
