/*
 * Binds a treasure detail screen made of a root layout, id-mapped views and two included part
 * bindings. A TreasureDetailViewModel's detail LiveData is observed as field 0, and each new value
 * or new view model is pushed into both parts. A ViewClickListener presenter goes to both parts
 * and to the bottom button's click. Four dirty flags choose which half of executeBindings runs,
 * and the parts are executed at the end of every pass. invalidateAll, hasPendingBindings and
 * setLifecycleOwner are forwarded to both parts, keeping them in step with this binding.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.accounttransaction.bean.TreasureDetailBean;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;

import account.verify.viewmodel.ViewClickListener;
import accounttransaction.viewmodel.TreasureDetailViewModel;
import app.trade.config.BindingVariables;
import app.util.BindingAdaptersKt;

/**
 * Binds the older treasure detail layout (take_treasure_detail): the viewModel's loaded detail goes
 * to both parts (the account part and the treasure info part), the presenter gets their clicks and
 * the bottom button's.
 */
public class TakeTreasureDetailBindingImpl extends TakeTreasureDetailBinding {

    /**
     * Fifteen slots, matching the count given to mapBindings in the constructor.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(15);
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Both parts are included in the content column (slot 7) and land in slots 8 and 9.
        sIncludes.setIncludes(7, new String[]{"treasure_detail_account_info_part_layout", "treasure_detail_treasure_info_layout"},
                new int[]{8, 9},
                new int[]{R.layout.treasure_detail_account_info_part_layout, R.layout.treasure_detail_treasure_info_layout});
        // Slots 0 and 1 (the root and the bottom button) have no id entry and are found by their
        // binding tags; slots 8 and 9 come from the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_top, 2);
        sViewsWithIds.put(R.id.guideline_end, 3);
        sViewsWithIds.put(R.id.treasure_action_bar, 4);
        sViewsWithIds.put(R.id.treasure_refresh_layout, 5);
        sViewsWithIds.put(R.id.scroll_content, 6);
        sViewsWithIds.put(R.id.treasure_detail_content, 7);
        sViewsWithIds.put(R.id.treasure_recycler_purchase, 10);
        sViewsWithIds.put(R.id.layout_game, 11);
        sViewsWithIds.put(R.id.treasure_recycler_view, 12);
        sViewsWithIds.put(R.id.layout_bottom, 13);
        sViewsWithIds.put(R.id.tv_hint, 14);
    }
    @NonNull
    public final ConstraintLayout rootLayout;

    public TakeTreasureDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings also creates the two included bindings from their layouts' root views and
        // puts them in slots 8 and 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public TakeTreasureDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0 holds the view model's detail LiveData.
        super(bindingComponent, root, 1
            , (TreasureDetailAccountInfoPartBinding) bindings[8]
            , (Button) bindings[1]
            , (LinearLayout) bindings[11]
            , (Guideline) bindings[2]
            , (BamenActionBar) bindings[4]
            , (LinearLayout) bindings[13]
            , (RecyclerView) bindings[10]
            , (NestedScrollView) bindings[6]
            , (SmartRefreshLayout) bindings[5]
            , (Guideline) bindings[3]
            , (RecyclerView) bindings[12]
            , (TreasureDetailInfoBinding) bindings[9]
            , (TextView) bindings[14]
            );
        // The button in slot 1 carries a binding tag because executeBindings sets its click; the
        // tag is cleared once the view is mapped.
        this.btnNext.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone passes both masks in executeBindings (0xd and 0xa), so a full pass
                // refreshes both the detail and the presenter.
                mDirtyFlags = 0x8L;
        }
        // The parts are invalidated too, so the executeBindingsOn calls at the end of the next
        // pass redraw them fully.
        includedHeadClosed.invalidateAll();
        includedHeadSale.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending part counts as pending here, since the parts are run only by this binding's
        // pass.
        return includedHeadClosed.hasPendingBindings() || includedHeadSale.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.presenter == variableId) {
            setPresenter((ViewClickListener) variable);
        }
        else if (BindingVariables.viewModel == variableId) {
            setViewModel((TreasureDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable ViewClickListener presenter) {
        this.mPresenter = presenter;
        synchronized(this) {
            // 0x2 is read only by the 0xa mask, so a new presenter skips the detail half.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.presenter);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable TreasureDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x4 is in the 0xd mask, so a new view model makes the next pass read and register
            // its detail LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The parts observe LiveData only under a lifecycle owner, so they get the same owner as
        // this binding.
        includedHeadClosed.setLifecycleOwner(lifecycleOwner);
        includedHeadSale.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Field 0 is the detail LiveData; its value changes arrive with the _all id and set 0x1,
        // which reruns the detail half.
        if (localFieldId == 0 && fieldId == BindingVariables._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewClickListener presenter = mPresenter;
        TreasureDetailViewModel viewModel = mViewModel;
        TreasureDetailBean detail = null;
        // 0xd is 0x1 | 0x4 | 0x8: a new LiveData value, a new view model or a full invalidate. For
        // example, setPresenter alone gives flags 0x2, and 0x2 & 0xd is 0, so the detail is not
        // read again.
        if ((dirtyFlags & 0xdL) != 0) {
            LiveData<TreasureDetailBean> detailLiveData = viewModel == null ? null : viewModel.getTreasureDetailLiveData();
            // Registering under id 0 routes later value changes to onFieldChange; a null LiveData
            // removes the previous registration, so the LiveData of a replaced view model is no
            // longer watched.
            updateLiveDataRegistration(0, detailLiveData);
            if (detailLiveData != null) {
                detail = detailLiveData.getValue();
            }
            // With no view model, or no value in the LiveData yet, both parts receive null.
            includedHeadClosed.setTreasureDetail(detail);
            includedHeadSale.setTreasureDetail(detail);
        }
        // 0xa is 0x2 | 0x8: a new presenter or a full invalidate.
        if ((dirtyFlags & 0xaL) != 0) {
            includedHeadClosed.setAccountViewModel(presenter);
            includedHeadSale.setPresenter(presenter);
            BindingAdaptersKt.setClickEvent(this.btnNext, presenter, null);
        }
        // Runs on every pass, even when neither half ran, so changes pending inside the parts are
        // applied here.
        executeBindingsOn(includedHeadClosed);
        executeBindingsOn(includedHeadSale);
    }
    // dirty flag: 0x1 the detail LiveData, 0x2 presenter, 0x4 viewModel, 0x8 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
