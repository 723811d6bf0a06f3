/*
 * Concrete binding of the treasure detail screen. It pushes the detail LiveData of a
 * TreasureDetailViewModel onto the views and wires one ClickHandler to the clickable ones. Setting
 * viewModel or handler, or a change in one of three observed LiveData slots, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings then takes a snapshot of the flags, clears
 * them, re-registers the observers and updates only the view groups whose mask overlaps the
 * snapshot. The included account part is a contained binding: invalidation and pending checks pass
 * through to it, and its bindings run after this binding's own.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.torvenix.pellanix.basecommons.viewmodel.ClickHandler;

import accounttransaction.viewmodel.TreasureDetailViewModel;
import app.trade.config.BindingVariables;

/**
 * Binding of activity_take_treasure_detail_layout (夺宝详情). The viewModel's loaded detail fills
 * the account part (included_head_sale), the countdown and remaining count of a running treasure,
 * the lucky code and winner of a revealed one, the close reason of a closed one, the game row and
 * the buy button's text; the handler gets the clicks on the countdown, the rule links, the game
 * row, the expand label and the buy button.
 */
public class ActivityTakeTreasureDetailLayoutBinding extends ViewDataBinding {
    /**
     * Sized to the 18 binding slots so that slot 3 can carry the include entry.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The account part is included in layout_content (slot 3); its binding lands in slot 4.
        sIncludes.setIncludes(3, new String[]{"treasure_detail_account_info_part_layout"}, new int[]{4},
                new int[]{R.layout.treasure_detail_account_info_part_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.layout_content, 3);
        sViewsWithIds.put(R.id.tv_take_treasure_count_down, 5);
        sViewsWithIds.put(R.id.tv_treasure_progress, 6);
        sViewsWithIds.put(R.id.layout_open_award, 7);
        sViewsWithIds.put(R.id.tv_lucky_code, 8);
        sViewsWithIds.put(R.id.tv_award_winner, 9);
        sViewsWithIds.put(R.id.tv_calculation_rules, 10);
        sViewsWithIds.put(R.id.tv_close_reason, 11);
        sViewsWithIds.put(R.id.tv_treasure_calculation_rules, 12);
        sViewsWithIds.put(R.id.recycler_purchase, 13);
        sViewsWithIds.put(R.id.linearLayout, 14);
        sViewsWithIds.put(R.id.tv_game_name, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
        sViewsWithIds.put(R.id.btn_treasure, 17);
    }

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final LinearLayout layoutContent;
    @NonNull
    public final TreasureDetailAccountInfoPartBinding includedHeadSale;
    @NonNull
    public final TextView tvTakeTreasureCountDown;
    @NonNull
    public final TextView tvTreasureProgress;
    @NonNull
    public final LinearLayout layoutOpenAward;
    @NonNull
    public final TextView tvLuckyCode;
    @NonNull
    public final TextView tvAwardWinner;
    @NonNull
    public final TextView tvCalculationRules;
    @NonNull
    public final TextView tvCloseReason;
    @NonNull
    public final TextView tvTreasureCalculationRules;
    @NonNull
    public final RecyclerView recyclerPurchase;
    @NonNull
    public final LinearLayout linearLayout;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final RecyclerView recyclerView;
    /** The buy button (id btn_treasure). */
    @NonNull
    public final Button btnNext;

    @Nullable
    public TreasureDetailViewModel mViewModel;
    @Nullable
    public ClickHandler mHandler;

    /**
     * 0x1 the detail LiveData, 0x2 its countdown, 0x4 its button text, 0x8 viewModel,
     * 0x10 handler, 0x20 invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ActivityTakeTreasureDetailLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // There are 18 slots: the root at 0, views at 1 to 3, the included binding at 4 and views
        // at 5 to 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public ActivityTakeTreasureDetailLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are the LiveData slots 0 to 2 that updateLiveDataRegistration uses;
        // onFieldChange accepts exactly these ids.
        super(bindingComponent, root, 3);
        actionBar = (BamenActionBar) bindings[1];
        refreshLayout = (SmartRefreshLayout) bindings[2];
        layoutContent = (LinearLayout) bindings[3];
        includedHeadSale = (TreasureDetailAccountInfoPartBinding) bindings[4];
        // Registers the include as a child binding of this one.
        setContainedBinding(includedHeadSale);
        tvTakeTreasureCountDown = (TextView) bindings[5];
        tvTreasureProgress = (TextView) bindings[6];
        layoutOpenAward = (LinearLayout) bindings[7];
        tvLuckyCode = (TextView) bindings[8];
        tvAwardWinner = (TextView) bindings[9];
        tvCalculationRules = (TextView) bindings[10];
        tvCloseReason = (TextView) bindings[11];
        tvTreasureCalculationRules = (TextView) bindings[12];
        recyclerPurchase = (RecyclerView) bindings[13];
        linearLayout = (LinearLayout) bindings[14];
        tvGameName = (TextView) bindings[15];
        recyclerView = (RecyclerView) bindings[16];
        btnNext = (Button) bindings[17];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves flag 0x20 set, so the first executeBindings refreshes every view group.
        invalidateAll();
    }

    @NonNull
    public static ActivityTakeTreasureDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_take_treasure_detail_layout, root,
                attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 is part of every mask (0x29, 0x2b, 0x2d, 0x30), so a full invalidation runs all
            // groups. The include is invalidated along with this binding.
            mDirtyFlags = 0x20L;
        }
        includedHeadSale.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Bindings are pending if either this binding or the include still has dirty flags.
        return includedHeadSale.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // An id that is neither viewModel nor handler returns false and changes nothing.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((TreasureDetailViewModel) variable);
        } else if (BindingVariables.handler == variableId) {
            setHandler((ClickHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setViewModel(@Nullable TreasureDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        requestRebind();
    }

    public void setHandler(@Nullable ClickHandler handler) {
        this.mHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Ids outside 0 to 2 are ignored. For example, id 1 (the countdown) sets bit 0x2.
        if (localFieldId < 0 || localFieldId > 2) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking the snapshot and clearing it under one lock means a change during binding
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TreasureDetailViewModel viewModel = mViewModel;
        TreasureDetailBean detail = null;
        if (viewModel != null) {
            LiveData<TreasureDetailBean> detailLiveData = viewModel.getTreasureDetailLiveData();
            // Slot 0 is re-registered on every pass, so replacing the view model moves the
            // observer. Passing null removes it.
            updateLiveDataRegistration(0, detailLiveData);
            detail = detailLiveData.getValue();
        } else {
            updateLiveDataRegistration(0, null);
        }
        // The countdown and button-text LiveData belong to the current detail, so their observers
        // follow it. With no detail, both slots are unregistered.
        updateLiveDataRegistration(1, detail == null ? null : detail.getTvCountDown());
        updateLiveDataRegistration(2, detail == null ? null : detail.getBtnTreasureText());

        // 0x29 = detail LiveData 0x1 | viewModel 0x8 | invalidateAll 0x20. A detail change alone
        // sets 0x1; since 0x1 also lies in 0x2b and 0x2d, the countdown and button blocks run as
        // well.
        if ((dirtyFlags & 0x29L) != 0) {
            includedHeadSale.setTreasureDetail(detail);
            // When detail is null, only the include is cleared; these views keep their previous
            // values.
            if (detail != null) {
                android.content.Context context = getRoot().getContext();
                tvTakeTreasureCountDown.setVisibility(detail.getShowProcessView());
                tvTreasureProgress.setVisibility(detail.getShowProcessView());
                // The remaining count and the total number are formatted into the
                // str_treasure_remain resource.
                tvTreasureProgress.setText(context.getString(R.string.str_treasure_remain,
                        detail.getRemainNum(), detail.getTreasureNumber()));
                layoutOpenAward.setVisibility(detail.getShowOpenAwardView());
                tvLuckyCode.setText(context.getString(R.string.str_treasure_lucky_code, detail.getLuckyCode()));
                tvAwardWinner.setText(context.getString(R.string.str_treasure_award_winner, detail.getAwardWinner()));
                tvCloseReason.setVisibility(detail.getShowCloseView());
                tvCloseReason.setText(detail.getCloseReason());
                TreasureDetailBean.AppInfoDTO appInfo = detail.getAppInfo();
                // The game name stays null unless both appInfo and its app are present.
                tvGameName.setText(appInfo != null && appInfo.getApp() != null ? appInfo.getApp().getName() : null);
            }
        }
        // 0x2b adds the countdown bit 0x2. A countdown tick sets only 0x2, and 0x2 & 0x29, 0x2 &
        // 0x2d and 0x2 & 0x30 are all 0, so only this block runs.
        if ((dirtyFlags & 0x2bL) != 0) {
            tvTakeTreasureCountDown.setText(detail == null ? null : detail.getTvCountDown().getValue());
        }
        if ((dirtyFlags & 0x2dL) != 0) {
            // 0x2d adds the button-text bit 0x4. A null text leaves the button's current label in
            // place.
            String buttonText = detail == null ? null : detail.getBtnTreasureText().getValue();
            if (buttonText != null) {
                btnNext.setText(buttonText);
            }
        }
        // 0x30 = handler 0x10 | invalidateAll 0x20, so a viewModel change does not reset the
        // listeners. A null handler clears them.
        if ((dirtyFlags & 0x30L) != 0) {
            ClickHandler handler = mHandler;
            tvTakeTreasureCountDown.setOnClickListener(handler);
            tvCalculationRules.setOnClickListener(handler);
            tvTreasureCalculationRules.setOnClickListener(handler);
            linearLayout.setOnClickListener(handler);
            btnNext.setOnClickListener(handler);
            includedHeadSale.stockText.setOnClickListener(handler);
        }
        // Runs after setTreasureDetail above, so the include binds the new detail in the same
        // pass.
        executeBindingsOn(includedHeadSale);
    }
}
