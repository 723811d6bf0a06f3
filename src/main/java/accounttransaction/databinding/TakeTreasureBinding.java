/*
 * Binds the treasure list screen to a TreasureListViewModel. It shows a type text from an
 * observable string and a new-treasure tip from LiveData, passes a header model to an included
 * header binding, and wires three click targets that call back into the view model. Setters and
 * change callbacks OR bits into mDirtyFlags. executeBindings takes and clears them under the lock
 * and, per mask, re-reads only the affected sources, re-registers them as observed local fields 0
 * to 2 and updates the matching views. The included header binding is invalidated, checked for
 * pending work, given the lifecycle owner and executed together with this binding.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.accounttransaction.bean.NewTreasureBean;
import com.torvenix.accounttransaction.ui.widget.sticky.StickyHeadContainer;
import com.torvenix.pellanix.accounttransaction.R;

import accounttransaction.detail.TreasureHeaderModel;
import accounttransaction.viewmodel.TreasureListViewModel;
import app.trade.config.BindingVariables;
import app.util.BindingAdaptersKt;

public class TakeTreasureBinding extends SmallTakeTreasureListBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Nine binding slots. The view in slot 3 includes recycle_item_take_treasure_header, whose
        // binding goes to slot 5, and the three views listed below are found by id into slots 6 to
        // 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(3, new String[]{"recycle_item_take_treasure_header"}, new int[]{5}, new int[]{R.layout.recycle_item_take_treasure_header});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout_select, 6);
        sViewsWithIds.put(R.id.loadSir_layout, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }

    /**
     * The three listener objects are created on first need in executeBindings and then reused,
     * each rebound to the current view model.
     */
    public TipClickListener statusListener;

    public ExchangeClickListener exchangeListener;

    public BuyClickListener buyListener;

    /**
     * Bits: 1 title field, 2 new-treasure LiveData, 4 header model, 8 included header, 16 view
     * model, 32 full rebind. Starts at -1 with all bits set; the constructor's invalidateAll
     * replaces it with 32.
     */
    public long mDirtyFlags = -1;

    @NonNull
    public final LinearLayout rootLayout;

    public TakeTreasureBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.viewModel != variableId) {
            return false;
        }
        setViewModel((TreasureListViewModel) variable);
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids follow the registrations: 0 is the title field, 1 the new-treasure LiveData, 2
        // the header model and 3 the included header binding; any other id reports no change.
        if (localFieldId == 0) {
            return onChangeTitle((ObservableField) object, fieldId);
        }
        if (localFieldId == 1) {
            return onChangeNewTreasure((MutableLiveData) object, fieldId);
        }
        if (localFieldId == 2) {
            return onChangeStatus((TreasureHeaderModel) object, fieldId);
        }
        if (localFieldId != 3) {
            return false;
        }
        return onChangeHeader((TakeTreasureHeaderBinding) object, fieldId);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included header also counts, since that binding is executed as part
        // of this binding's pass.
        if (this.headerInclude.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 32;
        }
        // The include is invalidated too, so a full rebind also refreshes the header's own views.
        this.headerInclude.invalidateAll();
        requestRebind();
    }

    public TakeTreasureBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are observed. Slots 6 to 8 come from the id table, while the header
        // binding is slot 5 and the sticky container slot 3, as set up in the static block.
        super(bindingComponent, root, 4, (TakeTreasureHeaderBinding) bindings[5], (LinearLayout) bindings[6], (FrameLayout) bindings[7], (StickyHeadContainer) bindings[3], (RecyclerView) bindings[8], (TextView) bindings[1], (TextView) bindings[4], (TextView) bindings[2]);
        this.stickyHeader.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.emptyText.setTag(null);
        this.hintText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setViewModel(@Nullable TreasureListViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TreasureListViewModel treasureListViewModel = this.viewModel;
        boolean newTreasureNumGEN = false;
        String tvType;
        String str2;
        TipClickListener wrapperClickEventHandler;
        ExchangeClickListener wrapperExchangeClickEventHandler;
        BuyClickListener buyClickListener;
        TreasureHeaderModel status;
        // 55 is bits 32, 16, 4, 2 and 1, so this block runs for any change except one that sets
        // only bit 8, the included header.
        if ((j & 55) != 0) {
            // 49 is bits 32, 16 and 1, so the type text is re-read on a full rebind, a new view
            // model or a title field change.
            if ((j & 49) != 0) {
                ObservableField<String> nameText = treasureListViewModel != null ? treasureListViewModel.getTvType() : null;
                updateRegistration(0, nameText);
                tvType = nameText != null ? nameText.get() : null;
            } else {
                tvType = null;
            }
            // 50 is bits 32, 16 and 2. LiveData registered here is observed only while a lifecycle
            // owner is set, so without setLifecycleOwner later bean updates never set bit 2.
            if ((j & 50) != 0) {
                LiveData newTreasureData = treasureListViewModel != null ? treasureListViewModel.getNewTreasureData() : null;
                updateLiveDataRegistration(1, newTreasureData);
                NewTreasureBean bean = newTreasureData != null ? (NewTreasureBean) newTreasureData.getValue() : null;
                // A missing LiveData value or bean counts as 0. Example: a count of 0 passes true
                // to setGone and a tip formatted with 0; a count of 3 passes false and a tip
                // formatted with 3.
                int newTreasureNum = bean != null ? bean.getNewTreasureNum() : 0;
                newTreasureNumGEN = newTreasureNum <= 0;
                str2 = this.hintText.getResources().getString(R.string.str_new_treasure_tips, Integer.valueOf(newTreasureNum));
            } else {
                str2 = null;
            }
            // 48 is bits 32 and 16, so listeners are rebound only on a full rebind or a new view
            // model. With a null view model all three stay null and the views get null click
            // events.
            if ((j & 48) != 0 && treasureListViewModel != null) {
                TipClickListener local = this.statusListener;
                if (local == null) {
                    local = new TipClickListener();
                    this.statusListener = local;
                }
                wrapperClickEventHandler = local.bind(treasureListViewModel);
                ExchangeClickListener local2 = this.exchangeListener;
                if (local2 == null) {
                    local2 = new ExchangeClickListener();
                    this.exchangeListener = local2;
                }
                wrapperExchangeClickEventHandler = local2.bind(treasureListViewModel);
                BuyClickListener local3 = this.buyListener;
                if (local3 == null) {
                    local3 = new BuyClickListener();
                    this.buyListener = local3;
                }
                buyClickListener = local3.bind(treasureListViewModel);
            } else {
                wrapperClickEventHandler = null;
                wrapperExchangeClickEventHandler = null;
                buyClickListener = null;
            }
            if ((j & 52) != 0) {
                // 52 is bits 32, 16 and 4. The header model is observed as local field 2, so its
                // whole-object changes set bit 4.
                status = treasureListViewModel != null ? treasureListViewModel.getTreasureHeaderModel() : null;
                updateRegistration(2, status);
            } else {
                status = null;
            }
        } else {
            status = null;
            tvType = null;
            str2 = null;
            wrapperClickEventHandler = null;
            wrapperExchangeClickEventHandler = null;
            buyClickListener = null;
        }
        if ((j & 52) != 0) {
            this.headerInclude.setItem(status);
        }
        if ((j & 49) != 0) {
            TextViewBindingAdapter.setText(this.emptyText, tvType);
        }
        if ((j & 48) != 0) {
            // The exchange listener, which calls showTreasureRuleClick, goes on emptyText, which
            // also shows the type text. The tip listener goes on hintText and the buy listener on
            // titleText.
            BindingAdaptersKt.setClickEvent(this.emptyText, wrapperExchangeClickEventHandler, null);
            BindingAdaptersKt.setClickEvent(this.hintText, wrapperClickEventHandler, null);
            BindingAdaptersKt.setClickEvent(this.titleText, buyClickListener, null);
        }
        if ((j & 50) != 0) {
            BindingAdaptersKt.setGone(this.hintText, newTreasureNumGEN);
            TextViewBindingAdapter.setText(this.hintText, str2);
        }
        // Runs on every pass, so bit 8, which no mask above tests, is handled here: the include
        // applies its own pending changes, including the item set just above.
        ViewDataBinding.executeBindingsOn(this.headerInclude);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its LiveData observers follow the same lifecycle.
        this.headerInclude.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeTitle(ObservableField<String> Title, int fieldId) {
        // Only a whole-object change (BindingVariables._all) sets the flag.
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private boolean onChangeNewTreasure(MutableLiveData<NewTreasureBean> NewTreasure, int fieldId) {
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    private boolean onChangeStatus(TreasureHeaderModel Status, int fieldId) {
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    /**
     * Bit 8 is only recorded here; the final executeBindingsOn call handles the include's own
     * changes.
     */
    private boolean onChangeHeader(TakeTreasureHeaderBinding Header, int fieldId) {
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        return true;
    }

    public static class BuyClickListener implements View.OnClickListener {
        public TreasureListViewModel value;

        /**
         * Returns null for a null view model so setClickEvent receives no listener; onClick
         * forwards to listByTypeClick of the stored view model.
         */
        public BuyClickListener bind(TreasureListViewModel value2) {
            this.value = value2;
            return value2 == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.listByTypeClick(arg0);
        }
    }

    public static class ExchangeClickListener implements View.OnClickListener {
        public TreasureListViewModel value;

        /**
         * Same null rule; clicks call showTreasureRuleClick.
         */
        public ExchangeClickListener bind(TreasureListViewModel value2) {
            this.value = value2;
            return value2 == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.showTreasureRuleClick(arg0);
        }
    }

    public static class TipClickListener implements View.OnClickListener {
        public TreasureListViewModel value;

        /**
         * Same null rule; clicks call clickRefreshTreasureList.
         */
        public TipClickListener bind(TreasureListViewModel value2) {
            this.value = value2;
            return value2 == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.clickRefreshTreasureList(arg0);
        }
    }
}
