/*
 * Shows a paged list of withdrawal records under a header of total amounts, lets the user cancel
 * an application and reports records with unread audit results as read. The page-load base class
 * drives the list through getSelfAdapter, loadData and the refresh and recycler ids, while a
 * lazily created WithdrawalRecordsVM carries requests and results. loadData asks for the summary,
 * loads the page, then hands over an action that collects unread record ids from the adapter.
 * observe fills the header from the summary and calls loadData again after a cancel result, so the
 * list and header refresh together.
 */
package com.torvenix.pellanix.usercenter.ui.activity.withdrawal;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelLazy;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity;
import app.util.QqHelper;
import app.ui.util.RequestParams;
import app.util.ViewClickUtils;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import app.dialog.CommonDialog;
import app.dialog.DialogHelper;
import app.ui.callback.LoadingCallback;
import app.usercenter.adapter.WithdrawalRecordAdapter;
import com.torvenix.pellanix.usercenter.bean.withdrawal.TotalWithdrawalAmountEntity;
import com.torvenix.pellanix.usercenter.bean.withdrawal.WithdrawalRecordEntity;
import app.usercenter.binding.ActivityWithdrawalRecordsBinding;
import app.usercenter.withdrawal.WithdrawalRecordsVM;
import com.kingja.loadsir.core.LoadService;
import com.kingja.loadsir.core.LoadSir;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 提现记录
 */
public final class WithdrawalRecordsActivity extends BasePageLoadActivity<WithdrawalRecordEntity, ActivityWithdrawalRecordsBinding> implements OnItemChildClickListener {
    /**
     * Resource ids the base class asks for through getRefreshLayoutId and getRecyclerViewId to
     * find the refresh layout and the list in the inflated layout.
     */
    public final int refreshLayoutId = com.torvenix.pellanix.usercenter.R.id.refreshLayout;
    public final int recyclerViewId =  com.torvenix.pellanix.usercenter.R.id.recycle_view;

    /**
     * Set by getSelfAdapter and read by the cancel dialog and the mark-as-read action to reach the
     * records currently loaded; it stays null until getSelfAdapter runs.
     */
    @Nullable
    public WithdrawalRecordAdapter mAdapter;

    /**
     * Resolves the view model on the first getValue from this activity's own store and default
     * factory, so repeated getViewModel calls return the same instance.
     */
    @NotNull
    public final Lazy viewModel$delegate = new ViewModelLazy(Reflection.getOrCreateKotlinClass(WithdrawalRecordsVM.class),
            new ViewModelStoreGetter(this), new DefaultFactoryGetter(this));

    public WithdrawalRecordsActivity() {
        super();
    }

    @Override
    public int getRefreshLayoutId() {
        return refreshLayoutId;
    }

    @Override
    public int getRecyclerViewId() {
        return recyclerViewId;
    }

    /**
     * Gives the action bar a white background, black title and back icon, and turns the share
     * button into a visible customer-service button; each step is skipped when the binding or that
     * button is absent.
     */
    private final void initActionBar() {
        ActivityWithdrawalRecordsBinding binding = getBinding();
        BamenActionBar bandkActionBar = binding != null ? binding.actionBar : null;

        if (bandkActionBar != null) {
            bandkActionBar.setTitle(com.torvenix.pellanix.usercenter.R.string.withdrawal_records, "#000000");
            ImageButton button = bandkActionBar.getShareBtn();

            if (button != null) {
                button.setImageDrawable(ContextCompat.getDrawable(this ,com.torvenix.pellanix.usercenter.R.drawable.ic_customer_service_black));
            }

            button = bandkActionBar.getShareBtn();

            if (button != null) {
                button.setVisibility(View.VISIBLE);
            }

            bandkActionBar.setActionBarBackgroundColor("#ffffff");
            bandkActionBar.setBackBtnResource(com.torvenix.pellanix.usercenter.R.drawable.back_black);
            button = bandkActionBar.getBackBtn();

            if (button != null) {
                ImageButton backBtn = button;
                ViewClickUtils.clickNoRepeat(backBtn, new BackClickListener());
            }

            button = bandkActionBar.getShareBtn();

            if (button != null) {
                ImageButton shareBtn = button;
                ViewClickUtils.clickNoRepeat(shareBtn, new ShareClickListener());
            }
        }

    }

    @Override
    public void initView() {
        super.initView();
        this.initActionBar();
        LoadSir loadSir = LoadSir.getDefault();
        ActivityWithdrawalRecordsBinding binding = getBinding();
        // Wraps the refresh layout in a LoadSir load service whose retry shows the loading state
        // and calls loadData again; with no binding, null is passed as the target.
        LoadService<?> loadService = loadSir.register(binding != null ? binding.refreshLayout : null, (view) -> {
            onRetryClick(this , view);
        });
        setLoadService(loadService);
        // When the intent carries withdrawal_application as true, initView shows a one-button
        // dialog with the submitted-successfully text; a missing extra counts as false and no
        // dialog appears.
        boolean fromApplication = this.getIntent().getBooleanExtra("withdrawal_application", false);
        if (fromApplication) {
            DialogHelper dialogHelper = DialogHelper.INSTANCE;
            String title = this.getString(com.torvenix.pellanix.usercenter.R.string.submitted_successfully);
            Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.submitted_successfully)");
            String content = this.getString(com.torvenix.pellanix.usercenter.R.string.introduction_withdrawal_application);
            Intrinsics.checkNotNullExpressionValue(content, "getString(R.string.intro…n_withdrawal_application)");
            String confirmText = this.getString(com.torvenix.pellanix.usercenter.R.string.str_i_konw);
            Intrinsics.checkNotNullExpressionValue(confirmText, "getString(R.string.str_i_konw)");
            CommonDialog dialog = dialogHelper.buildConfirm(this,
                    title, content,
                    confirmText, null);
            dialog.show();
        }

    }

    @Override
    public void loadData() {
        // The summary is requested before the page load, so every load, including reloads after a
        // cancel, also refreshes the header total.
        this.getViewModel().withdrawalRecordSummary();
        super.loadData();
        // The action handed to setLoadSuccess reads the adapter's data when it is invoked, not at
        // this point.
        setLoadSuccess(new MarkUnreadAsReadAction());
    }

    @Override
    @NotNull
    public String getClassName() {
        // The screen name uses the same string resource as the action bar title.
        String className = this.getString(com.torvenix.pellanix.usercenter.R.string.withdrawal_records);
        Intrinsics.checkNotNullExpressionValue(className, "getString(R.string.withdrawal_records)");
        return className;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void observe() {
        super.observe();
        // Every summary value, including null, rewrites the header text through showTotalAmount.
        this.getViewModel().getTotalWithdrawalAmount().observe(this, (amount) -> {
            showTotalAmount(this , amount);
        });
        // Any cancel result, true or false, reloads both records and summary.
        this.getViewModel().getCancelSuccess().observe(this, (cancelled) -> {
            onRefreshChanged(this , cancelled);
        });
    }

    @Override
    @NotNull
    public WithdrawalRecordsVM getViewModel() {
        return (WithdrawalRecordsVM)this.viewModel$delegate.getValue();
    }

    @Override
    @Nullable
    public BaseQuickAdapter<WithdrawalRecordEntity, BaseViewHolder> getSelfAdapter() {
        // A new adapter is built and stored on each call, so mAdapter points at the adapter most
        // recently returned to the base class; only the cancel view in each row is registered for
        // child clicks, and this activity receives them in onItemChildClick.
        WithdrawalRecordAdapter recordsAdapter = new WithdrawalRecordAdapter();
        this.mAdapter = recordsAdapter;
        if (this.mAdapter != null) {
            recordsAdapter.addChildClickViewIds(com.torvenix.pellanix.usercenter.R.id.tv_cancel_withdrawal_application);
        }

        if (this.mAdapter != null) {
            BaseQuickAdapter<WithdrawalRecordEntity, BaseViewHolder> baseAdapter = this.mAdapter;

            baseAdapter.setOnItemChildClickListener(this);
        }

        return this.mAdapter;
    }

    /**
     * Writes the platform-coin total and the received amount into the header; if the getters
     * return 100 and 9.5 the text reads 提现支出平台币：100   提现到账：9.5元, and a null summary shows 0.0 for
     * both.
     */
    static public final void showTotalAmount ( WithdrawalRecordsActivity activity, TotalWithdrawalAmountEntity it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (it != null) {
            ActivityWithdrawalRecordsBinding binding = activity.getBinding();
            TextView totalView = binding != null ? binding.tvTotalAmount : null;
            if (totalView != null) {
                totalView.setText("提现支出平台币：" + it.getTotalAmountStr() + "   提现到账：" + it.getRealAmountStr() + "元");
            }
        } else {
            ActivityWithdrawalRecordsBinding binding = activity.getBinding();
            TextView totalView = binding != null ? binding.tvTotalAmount : null;
            if (totalView != null) {
                totalView.setText("提现支出平台币：0.0   提现到账：0.0元");
            }
        }

    }

    /**
     * The Boolean value is not consulted; loadData repeats the summary and page requests.
     */
    static public final void onRefreshChanged(WithdrawalRecordsActivity activity, Boolean it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        activity.loadData();
    }

    /**
     * Runs on a retry from the load service: it switches to the loading callback first so progress
     * shows, then reloads.
     */
    static public final void onRetryClick( WithdrawalRecordsActivity activity,  View it) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        LoadService loadService = activity.getLoadService();

        if (loadService != null) {
            loadService.showCallback(LoadingCallback.class);
        }
        activity.loadData();
    }

    @Override
    public void onItemChildClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        Intrinsics.checkNotNullParameter(view, "view");
        // Clicks on any view id other than the cancel view do nothing.
        if (view.getId() == com.torvenix.pellanix.usercenter.R.id.tv_cancel_withdrawal_application) {
            CommonDialog dialog = DialogHelper.INSTANCE.buildTwoLine(this,
                    getString(com.torvenix.pellanix.usercenter.R.string.cancel_withdrawal_application),
                    getString(com.torvenix.pellanix.usercenter.R.string.introduction_cancelling_withdrawal),
                    getString(com.torvenix.pellanix.usercenter.R.string.not_yet),
                    getString(com.torvenix.pellanix.usercenter.R.string.confirm), new CommonDialog.DialogClickListener() {
                        @Override
                        public void onDialogClick(@Nullable CommonDialog dialog, int code) {
                            // 3 is reported by the confirm button
                            if (code == 3) {
                                // The record id is read from the adapter when the user confirms,
                                // using the position captured at click time; without an adapter,
                                // data or entity the id stays 0.
                                WithdrawalRecordAdapter adapter = getAdapter(WithdrawalRecordsActivity.this);
                                int id = 0;
                                if (adapter != null) {
                                    List<WithdrawalRecordEntity> data = adapter.getData();
                                    if (data != null) {
                                        WithdrawalRecordEntity entity = data.get(position);
                                        if (entity != null) {
                                            id = entity.getId();
                                        }
                                    }
                                }
                                // The common request parameters plus the record id form the cancel
                                // request; its result reaches the cancel observer in observe,
                                // which reloads the list.
                                Map<String, Object> params = RequestParams.Companion.commonParams(WithdrawalRecordsActivity.this);
                                params.put("id", id);
                                WithdrawalRecordsActivity.this.getViewModel().withdrawalCancel(params);
                            }
                        }
                    });

            dialog.show();
        }
    }


    /**
     * Gives the nested listeners and the dialog callback one static way to reach mAdapter.
     */
    private static WithdrawalRecordAdapter getAdapter(WithdrawalRecordsActivity activity) {
        return activity.mAdapter;
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return com.torvenix.pellanix.usercenter.R.layout.activity_withdrawal_records;
    }

    /**
     * Adapts the back button to the Function1 form that ViewClickUtils.clickNoRepeat takes;
     * invoking it finishes the activity and returns Unit.
     */
    private final class BackClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public final void  onBackClick(@NotNull  View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            finish();
        }

        @Override
        public Unit invoke(View it) {
            onBackClick(it);
            return Unit.INSTANCE;
        }

        BackClickListener() {
            // Arity 1 matches the single argument of invoke.
            super(1);
        }
    }

    /**
     * Reports the loaded records whose audit result is still unread as read.
     */
    private final class MarkUnreadAsReadAction extends Lambda<Unit> implements Function1<Boolean, Unit> {
        /**
         * Collects records whose audit read state is 0 and joins their ids with commas, so ids 4
         * and 9 give 4,9 (limit -1 means no truncation); the string goes with the common
         * parameters to withdrawalRead. With no unread records the joined string is empty and no
         * request is sent; the isLogin argument does not change the result.
         */
        public final void markUnreadAsRead(boolean isLogin) {
            WithdrawalRecordAdapter recordsAdapter = getAdapter(WithdrawalRecordsActivity.this);
            String ids = null;
            if (recordsAdapter != null) {
                List<WithdrawalRecordEntity> data = recordsAdapter.getData();
                if (data != null) {
                    List<WithdrawalRecordEntity> unread = new ArrayList<>();
                    for (WithdrawalRecordEntity entity : data) {
                        if (entity.getAuditReadState() == 0) {
                            unread.add(entity);
                        }
                    }
                    // The capacity equals the unread count because the argument is a collection.
                    Collection<Integer> unreadIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(unread, 10));
                    for (WithdrawalRecordEntity entity : unread) {
                        unreadIds.add(entity.getId());
                    }
                    List<Integer> idList = CollectionsKt.toList(unreadIds);
                    if (idList != null) {
                        ids = CollectionsKt.joinToString(idList, ",", "", "", -1, "...", null);
                    }
                }
            }
            if (ids != null && ids.length() > 0) {
                Map<String, Object> params = RequestParams.Companion.commonParams(WithdrawalRecordsActivity.this);
                params.put("ids", ids);
                WithdrawalRecordsActivity.this.getViewModel().withdrawalRead(params);
            }
        }

        @Override
        public Unit invoke(Boolean isLogin) {
            markUnreadAsRead(isLogin);
            return Unit.INSTANCE;
        }

        MarkUnreadAsReadAction() {
            super(1);
        }
    }

    /**
     * Adapts the repurposed share button to Function1; a click passes this activity to
     * QqHelper.jumpToQq.
     */
    private final class ShareClickListener extends Lambda<Unit> implements Function1<View, Unit> {
        public final void  onShareClick(@NotNull  View it) {
            Intrinsics.checkNotNullParameter(it, "it");
            QqHelper.jumpToQq(WithdrawalRecordsActivity.this);
        }

        @Override
        public Unit invoke(View it) {
            onShareClick(it);
            return Unit.INSTANCE;
        }

        ShareClickListener() {
            super(1);
        }
    }
}
