/*
 * Shows purchase records in a paged list backed by a PurchaseRecordViewModel. The one
 * PurchaseRecordAdapter built in the constructor is attached to the RecyclerView in initView and
 * also returned from getSelfAdapter, so the base class and the view share a single instance.
 * initView sets up a white action bar with a black title and a back button, then gives the list a
 * vertical linear layout. Companion.startActivity opens the screen.
 */
package com.torvenix.accounttransaction.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;

import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.accounttransaction.bean.SuperValueAccountBean;
import accounttransaction.adapter.PurchaseRecordAdapter;
import com.torvenix.accounttransaction.viewModel.PurchaseRecordViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import accounttransaction.databinding.PurchaseRecordBinding2;
import com.torvenix.pellanix.basecommons.base.activity.BasePageLoadActivity;
import app.util.ViewClickUtils;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;

public final class PurchaseRecordActivity extends BasePageLoadActivity<SuperValueAccountBean, PurchaseRecordBinding2> {
    /**
     * Created once in the constructor. Every getSelfAdapter call returns this same instance.
     */
    @NotNull
    public final PurchaseRecordAdapter mAdapter;
    /**
     * Resolved by getViewModel. The view model is created on first access from this activity's
     * store and default factory.
     */
    @NotNull
    public final Lazy viewModel$delegate;
    /**
     * Ids returned to the base class through getRecyclerViewId and getRefreshLayoutId.
     */
    public final int recyclerViewId;
    public final int refreshLayoutId;
    @NotNull
    public static final PurchaseRecordActivity.Companion Companion = new PurchaseRecordActivity.Companion((DefaultConstructorMarker) null);

    private final void initActionBar() {
        PurchaseRecordBinding2 binding = this.getBinding();
        if (binding != null) {
            BamenActionBar actionBar = binding.actionBar;
            if (actionBar != null) {
                // Title and background colours are passed as hex strings, giving black text on a
                // white bar.
                actionBar.setMiddleTitle(R.string.purchase_record, "#000000");
                actionBar.setActionBarBackgroundColor("#ffffff");
                actionBar.setBackBtnResource(R.drawable.back_black);
                ImageButton backBtn = actionBar.getBackBtn();
                if (backBtn != null) {
                    final class OnBackClick extends Lambda implements Function1 {
                        public final void onClick(@NotNull View it) {
                            PurchaseRecordActivity.this.finish();
                        }

                        @Override
                        public Object invoke(Object view) {
                            this.onClick((View) view);
                            return Unit.INSTANCE;
                        }

                        public OnBackClick() {
                            super(1);
                        }
                    }
                    // The back button goes through clickNoRepeat with a 400 ms interval instead of
                    // a plain listener. OnBackClick adapts the tap to a Function1 that returns
                    // Unit and finishes the activity.
                    ViewClickUtils.clickNoRepeat(backBtn, 400L, new OnBackClick());
                }
            }
        }

    }

    @Override
    @NotNull
    public String getClassName() {
        return this.getString(R.string.purchase_record);
    }

    @Override
    @NotNull
    public Integer getLayoutId() {
        return R.layout.activity_purchase_record;
    }

    @Override
    public void initView() {
        // The layout manager and adapter are set after base setup and the action bar. A missing
        // binding or RecyclerView skips this step silently.
        super.initView();
        this.initActionBar();
        PurchaseRecordBinding2 binding = this.getBinding();
        if (binding != null) {
            RecyclerView recyclerView = binding.recyclerView;
            if (recyclerView != null) {
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(this.mAdapter);
            }
        }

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
    public PurchaseRecordAdapter getSelfAdapter() {
        return this.mAdapter;
    }

    @Override
    @NotNull
    public PurchaseRecordViewModel getViewModel() {
        return (PurchaseRecordViewModel) this.viewModel$delegate.getValue();
    }

    public PurchaseRecordActivity() {
        final PurchaseRecordActivity activity = this;
        // Assigned in the constructor so that the delegate, the ids and the adapter exist before
        // any lifecycle callback reads them.
        this.viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(PurchaseRecordViewModel.class), new PurchaseRecordActivity$ViewModelStoreProvider(activity), new PurchaseRecordActivity$ViewModelFactoryProvider(activity));
        this.refreshLayoutId = R.id.refreshLayout;
        this.recyclerViewId = R.id.recycler;
        this.mAdapter = new PurchaseRecordAdapter();
    }

    public static final class Companion {
        /**
         * Builds an explicit intent with no extras and starts it from the given context.
         */
        public final void startActivity(@NotNull Context context) {
            Intent intent = new Intent(context, PurchaseRecordActivity.class);
            context.startActivity(intent);
        }

        public Companion() {
        }

        /**
         * Marker overload that only delegates to the no-argument constructor. The static Companion
         * field is created through it.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
