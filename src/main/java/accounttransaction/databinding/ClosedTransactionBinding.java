/*
 * Fills the title, price, date and status texts of a closed sale from the observable detail object
 * of the sale view model. setSaleInfo, a whole-object change of that detail object and
 * invalidateAll each set a bit in mDirtyFlags. executeBindings takes and clears those bits,
 * observes the current detail object again and writes its four strings.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.torvenix.accounttransaction.viewModel.TransactionDetailViewModel;
import app.trade.config.BindingVariables;

/**
 * Fills four text views of a closed sale from the detail view data held by the view model. Any
 * change repaints all four together.
 */
public class ClosedTransactionBinding extends SuccessfulSaleHeadBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final LinearLayoutCompat rootLayout;
    // Bit 0: observed detail, bit 1: view model, bit 2: full rebind.
    public long mDirtyFlags = -1L;

    public ClosedTransactionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 sizes the bindings array: slot 0 is the root layout and slots 1 to 4 are the four
        // text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    /**
     * Each slot is cast to its view type, so the array order must match the layout's binding tags,
     * or construction fails with ClassCastException.
     */
    public ClosedTransactionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed field: slot 0, the detail view data registered in executeBindings.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[3]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        // Binding tags are dropped once the views sit in fields; setRootTag then marks the root as
        // belonging to this binding.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.priceText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.setRootTag(root);
        // Replaces the initial -1 flags with the full-rebind bit and schedules the first pass, so
        // the texts are written, as nulls, even before any view model is set.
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
            // Assigned, not ORed: bit 2 alone passes the mask 7 in executeBindings, so older bits
            // add nothing.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            this.setSaleInfo((TransactionDetailViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setSaleInfo(@Nullable TransactionDetailViewModel saleInfo) {
        this.mSaleInfo = saleInfo;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeDetail((accounttransaction.detail.TransactionDetailViewModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeDetail(accounttransaction.detail.TransactionDetailViewModel detail, int fieldId) {
        // Only a whole-object change (_all) sets bit 0; any other field id leaves the flags alone
        // and returns false.
        if (fieldId == BindingVariables._all) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a change that arrives while the
            // views update sets fresh bits for another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        TransactionDetailViewModel saleInfo = this.mSaleInfo;
        String toastHelperStatus = null;
        String toastHelperPrice;
        String toastHelperDate;
        String toastHelperTitle = toastHelperDate = toastHelperPrice = null;
        // Mask 7 covers bits 0 to 2, so every trigger rereads; for example, a new model alone
        // gives flags 2, and 2 & 7 = 2.
        if ((dirtyFlags & 7L) != 0L) {
            accounttransaction.detail.TransactionDetailViewModel toastHelper = null;
            if (saleInfo != null) {
                toastHelper = saleInfo.getViewObservable();
            }
            // Slot 0's listener moves to the current detail object, or is dropped when there is
            // none, so events from a replaced model no longer reach onFieldChange.
            this.updateRegistration(0, toastHelper);
            if (toastHelper != null) {
                toastHelperStatus = toastHelper.getStatusText();
                toastHelperPrice = toastHelper.getPriceText();
                toastHelperDate = toastHelper.getCreateTimeText();
                toastHelperTitle = toastHelper.getTradeTitle();
            }
        }
        if ((dirtyFlags & 7L) != 0L) {
            // With no detail object the four strings stay null and each text view is emptied.
            TextViewBindingAdapter.setText(this.titleText, toastHelperTitle);
            TextViewBindingAdapter.setText(this.priceText, toastHelperPrice);
            TextViewBindingAdapter.setText(this.dateText, toastHelperDate);
            TextViewBindingAdapter.setText(this.statusText, toastHelperStatus);
        }
    }
}
