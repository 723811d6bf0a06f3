/*
 * Shows three string LiveData values of a purchased-trumpet view model in three text views, next
 * to a refresh layout and a recycler view that this class never writes. setTrumpet sets bit 3,
 * each LiveData change sets its own bit from 0 to 2, and invalidateAll sets bit 4. executeBindings
 * rereads and writes a text only when its own bit, the model bit or the full-rebind bit is set.
 * Data binding observes LiveData through the binding's lifecycle owner, so live updates of these
 * texts need one to be set.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import accounttransaction.viewmodel.PurchasedTrumpetViewModel;
import app.trade.config.BindingVariables;

public class RefreshListBinding extends PurchasedTrumpetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views kept by id with no expressions: the refresh layout goes to slot 4 and the recycler
     * view to slot 5.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final FrameLayout rootLayout;
    @NonNull
    public final TextView purchaseLabelText;
    // Bits 0-2: observed label/count/coins data, bit 3: view model, bit 4: full rebind.
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public RefreshListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root, 1 to 3 the text views, 4 and 5 the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RefreshListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three observed slots, one per LiveData, matching the cases in onFieldChange.
        super(bindingComponent, root, 3, (RecyclerView) bindings[5], (SmartRefreshLayout) bindings[4], (TextView) bindings[3], (TextView) bindings[2]);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.purchaseLabelText = (TextView) bindings[1];
        this.purchaseLabelText.setTag(null);
        this.emptyText.setTag(null);
        this.totalText.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is bit 4, which lies inside each of the masks 25, 26 and 28, so all three texts
            // are reread.
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            this.setTrumpet((PurchasedTrumpetViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setTrumpet(@Nullable PurchasedTrumpetViewModel trumpet) {
        this.trumpet = trumpet;
        synchronized (this) {
            // Bit 3 (8) is also in all three masks, so a new model rereads and re-registers every
            // LiveData.
            this.mDirtyFlags |= 8L;
        }
        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot numbers match the updateLiveDataRegistration calls: 0 label, 1 count, 2
                // coins.
                return this.onChangeTvPurchaseTrumpetLabel((MutableLiveData<String>) object, fieldId);
            case 1:
                return this.onChangeTvRecyclingTrumpetCount((MutableLiveData<String>) object, fieldId);
            case 2:
                return this.onChangeTvGetEightCoins((MutableLiveData<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeTvPurchaseTrumpetLabel(MutableLiveData<String> tvPurchaseTrumpetLabel, int fieldId) {
        // Only a whole-object change (_all) marks bit 0; other field ids change nothing and return
        // false.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
        return false;
    }

    private boolean onChangeTvRecyclingTrumpetCount(MutableLiveData<String> tvRecyclingTrumpetCount, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        }
        return false;
    }

    private boolean onChangeTvGetEightCoins(MutableLiveData<String> tvGetEightCoins, int fieldId) {
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        PurchasedTrumpetViewModel trumpet = this.trumpet;
        String tvPurchaseTrumpetLabelGet = null;
        String tvRecyclingTrumpetCountGet;
        String tvGetEightCoinsGet = tvRecyclingTrumpetCountGet = null;
        // 31 covers bits 0 to 4, so this block runs for any pending change.
        if ((dirtyFlags & 31L) != 0L) {
            // 25 = 16 + 8 + 1. For example, a count change alone gives flags 2, and 2 & 25 = 0, so
            // the label is neither reread nor rewritten.
            if ((dirtyFlags & 25L) != 0L) {
                LiveData tvPurchaseTrumpetLabel = null;
                if (trumpet != null) {
                    tvPurchaseTrumpetLabel = trumpet.getTvPurchaseTrumpetLabel();
                }
                // Moves observer slot 0 to the current model's LiveData, or clears it when there
                // is no model, so an old model's updates stop arriving.
                this.updateLiveDataRegistration(0, tvPurchaseTrumpetLabel);
                if (tvPurchaseTrumpetLabel != null) {
                    // A LiveData holding no value yet returns null here, and the text is then set
                    // to null.
                    tvPurchaseTrumpetLabelGet = (String) tvPurchaseTrumpetLabel.getValue();
                }
            }

            // 26 = 16 + 8 + 2: the count is reread on its own change, a new model or a full
            // rebind.
            if ((dirtyFlags & 26L) != 0L) {
                LiveData tvRecyclingTrumpetCount = null;
                if (trumpet != null) {
                    tvRecyclingTrumpetCount = trumpet.getTvRecyclingTrumpetCount();
                }
                this.updateLiveDataRegistration(1, tvRecyclingTrumpetCount);
                if (tvRecyclingTrumpetCount != null) {
                    tvRecyclingTrumpetCountGet = (String) tvRecyclingTrumpetCount.getValue();
                }
            }

            // 28 = 16 + 8 + 4, the same rule for the coins value.
            if ((dirtyFlags & 28L) != 0L) {
                LiveData tvGetEightCoins = null;
                if (trumpet != null) {
                    tvGetEightCoins = trumpet.getTvGetEightCoins();
                }
                this.updateLiveDataRegistration(2, tvGetEightCoins);
                if (tvGetEightCoins != null) {
                    tvGetEightCoinsGet = (String) tvGetEightCoins.getValue();
                }
            }

        }
        // Writes use the same masks as the reads, so a string left null only because it was not
        // reread never reaches its view.
        if ((dirtyFlags & 25L) != 0L) {
            TextViewBindingAdapter.setText(this.purchaseLabelText, tvPurchaseTrumpetLabelGet);
        }
        if ((dirtyFlags & 26L) != 0L) {
            // The count value goes to emptyText and the coins value to totalText.
            TextViewBindingAdapter.setText(this.emptyText, tvRecyclingTrumpetCountGet);
        }
        if ((dirtyFlags & 28L) != 0L) {
            TextViewBindingAdapter.setText(this.totalText, tvGetEightCoinsGet);
        }
    }
}
