/*
 * Displays a paged list of recovery records together with their totals. The base page-load
 * activity receives the refresh layout id, the recycler view id and the adapter through the
 * overridden getters. Each refresh first asks the view model for statistics and then hands over to
 * the base refresh. The statistics arrive through LiveData registered in observe and are written
 * into two text views. If the screen was opened with a non-empty "money" extra, a success dialog
 * showing that amount appears in initView.
 */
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

import kotlin.jvm.internal.Reflection;

public final class RecoveryRecordActivity extends com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity<com.torvenix.accounttransaction.bean.RecoveryRecordBean, accounttransaction.databinding.ActivityRecoveryRecordBinding> {
    @org.jetbrains.annotations.NotNull()
    public final kotlin.Lazy viewModel$delegate = new ViewModelLazy<RecoveryRecordViewModel>(Reflection.getOrCreateKotlinClass(RecoveryRecordViewModel.class), new ViewModelStoreProvider(this), new DefaultViewModelFactoryProvider(this));
    /**
     * These ids reach the base class only through getRefreshLayoutId and getRecyclerViewId.
     */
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
        // The first call here triggers creation of the view model, and later calls return the same
        // instance.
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
        // A missing intent or a missing extra both become an empty string, so no dialog is shown.
        // With "12.50" the dialog message is recovery_money formatted with "12.50".
        if (intent == null || (money = intent.getStringExtra("money")) == null) {
            money = "";
        }
        // Opened right after a recovery: show the recovered amount
        if (!TextUtils.isEmpty(money)) {
            AlreadyPurchasedDialog.create(this).setTitle(getResources().getString(R.string.recovery_success))
                    .setMessage(getResources().getString(R.string.recovery_money, money)).show();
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
                    // The lambda passes this activity to the static helper, so a back tap finishes
                    // the screen.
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
        // Statistics are requested before the base refresh, so the totals reload each time the
        // list does.
        getViewModel().recordStatistics();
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
        // The observer is bound to this activity's lifecycle, and every emission rewrites both
        // totals.
        getViewModel().getRecordStatisticsLiveData().observe(this, bean -> onStatisticsChanged(this, bean));
    }
    
    public static final void onStatisticsChanged(RecoveryRecordActivity activity, RecoveryRecordStatisticsBean bean) {
        // A null emission is ignored, leaving the previously shown totals in place.
        if (bean != null) {
            ActivityRecoveryRecordBinding binding = activity.getBinding();
            TextView amountView = null;
            TextView accountView;
            if (binding != null) {
                accountView = binding.tvRecoveryTime;
            } else {
                accountView = null;
            }
            if (accountView != null) {
                // The total recycled account count goes into the view named tvRecoveryTime.
                accountView.setText(String.valueOf(bean.getTotalRecycleAccount()));
            }
            ActivityRecoveryRecordBinding amountBinding = activity.getBinding();
            if (amountBinding != null) {
                amountView = amountBinding.tvRecoveryStatus;
            }
            if (amountView != null) {
                // The total recycled amount is boxed to a Long and formatted by
                // formatCentsAsTwoDecimals before being shown in tvRecoveryStatus.
                amountView.setText(MoneyFormatter.INSTANCE.formatCentsAsTwoDecimals(Long.valueOf(bean.getTotalRecycleAmount())));
            }
        }
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String getClassName() {
        // The class name is the localized recovery_record string, the same one used for the action
        // bar title.
        return getString(R.string.recovery_record);
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.Integer getLayoutId() {
        return R.layout.activity_recovery_record;
    }
}
