/*
 * Binds the voucher-acquisition layout and wires the claim button's click to the
 * VoucherAcquisitionVM set on it. setVariable routes BR.handlerId to setVoucher, which sets dirty
 * bit 1 and requests a rebind; invalidateAll sets bit 2 instead. executeBindings takes and clears
 * the flags. When either bit is set, it gives the button a reused ClickHandler bound to the model,
 * or null when no model is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import app.core.modules.appcenter.BR;
import app.viewmodel.task.VoucherAcquisitionVM;

/**
 * Binding for activity_voucher_acquisition: the action bar, the voucher list, the sub-account hint
 * and the one-key claim button, whose click goes to the bound VoucherAcquisitionVM.
 */
public class ActivityVoucherAcquisitionBinding extends VoucherAcquisitionBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids start at slot 2 because slot 1 belongs to the claim button. With the root at 0, the
        // array needs five slots.
        sViewsWithIds.put(R.id.action_bar, 2);
        sViewsWithIds.put(R.id.voucher_list, 3);
        sViewsWithIds.put(R.id.empty_text, 4);
    }

    @NonNull
    public final LinearLayout mboundView0;
    public long mDirtyFlags = -1L;
    @Nullable
    private ClickHandler mVoucherOneKeyCollection;

    public ActivityVoucherAcquisitionBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityVoucherAcquisitionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The claim button (1) carries the click expression; the others are found by id.
        super(bindingComponent, root, 0
                , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[2]
                , (android.widget.Button) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        this.acquireButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.handlerId == variableId) {
            setVoucher((VoucherAcquisitionVM) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVoucher(@Nullable VoucherAcquisitionVM voucher) {
        this.mVoucher = voucher;
        synchronized (this) {
            // The OR keeps any bit already pending, so a pending invalidateAll is not lost when
            // the model is set before the rebind runs.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.handlerId);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        VoucherAcquisitionVM voucher = mVoucher;
        View.OnClickListener oneKeyCollection = null;
        // Mask 3 covers bit 1 from setVoucher and bit 2 from invalidateAll. After construction the
        // flags are 2 and no model is set, so the listener becomes null. After setVoucher(vm) they
        // include 1, and the button gets the handler bound to vm.
        if ((dirtyFlags & 3L) != 0) {
            if (voucher != null) {
                // One handler is created on first need and rebound on later passes instead of
                // allocating a new listener each time.
                if (mVoucherOneKeyCollection == null) mVoucherOneKeyCollection = new ClickHandler();
                oneKeyCollection = mVoucherOneKeyCollection.bind(voucher);
            }
            this.acquireButton.setOnClickListener(oneKeyCollection);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending bit 1 is replaced. executeBindings treats
            // either bit the same, so the button is still rebound.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    public static class ClickHandler implements View.OnClickListener {
        private VoucherAcquisitionVM value;

        public ClickHandler bind(VoucherAcquisitionVM value) {
            this.value = value;
            // Returns null for a null model, so the button gets no listener rather than a handler
            // with nothing to call.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View view) {
            value.oneKeyCollection(view);
        }
    }
}
