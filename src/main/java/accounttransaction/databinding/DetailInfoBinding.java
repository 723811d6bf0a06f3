/*
 * Binds a transaction detail bean, obtained from the view model's getViewObservable, to three text
 * views under a linear root. Setters and change callbacks OR bits into mDirtyFlags under the
 * object's lock and request a rebind. executeBindings then takes the flags, re-registers the bean
 * as local field 0 and writes its order number, amount and create time. Any set bit rewrites all
 * three texts, so the bits only decide whether a pass runs.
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
import com.torvenix.pellanix.accounttransaction.R;
import app.trade.config.BindingVariables;

public class DetailInfoBinding extends BaseDetailBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final LinearLayoutCompat rootLayout;

    // dirty flags: 0x1 details bean, 0x2 view model, 0x4 all
    public long mDirtyFlags = -1L;

    public DetailInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's four views into the array that the other constructor
        // indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DetailInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field is observed; onFieldChange handles only its id 0, the detail.
        super(bindingComponent, root, 1
                , (AppCompatTextView) bindings[2]
                , (AppCompatTextView) bindings[3]
                , (AppCompatTextView) bindings[1]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        this.orderNoText.setTag(null);
        this.amountText.setTag(null);
        this.createTimeText.setTag(null);

        setRootTag(root);
        // Marks everything dirty so the first pass writes the texts even before a view model is
        // set; with no view model, all three are written as null.
        invalidateAll();
    }

    /**
     * Returns whether any of the dirty flags is still set.
     */
    @Override
    public boolean hasPendingBindings() {
        // mDirtyFlags starts at -1L and the constructor sets it to 4L, so this is true until the bindings
        // first runs.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks all binding expressions dirty and requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR is enough here, because 0x4 alone lies inside the 7L mask
            // used in executeBindings().
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    /**
     * Executes the pending bindings and writes the detail texts.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are swapped out under the lock, so a change that arrives while the views are
            // being written sets a fresh bit and gets its own pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TransactionDetailViewModel vm = this.viewModel;
        // Keeps the three known bits; for example, after setViewModel the flags are 0x2, and 2 & 7
        // = 2, so the bean is re-read.
        long dirtyFlagsLocal = dirtyFlags & (7L);
        String detailsBeanOderNoTransactionDetailBeanString = null;
        String detailsBeanAmountTransactionDetailBeanString = null;
        String detailsBeanCreateTimeTransactionDetailBeanString = null;

        if (dirtyFlagsLocal != 0) {
            accounttransaction.detail.TransactionDetailViewModel detailsBean = null;
            if (vm != null) {
                detailsBean = vm.getViewObservable();
            }
            // observe the details bean for field changes
            updateRegistration(0, detailsBean);
            if (detailsBean != null) {
                detailsBeanOderNoTransactionDetailBeanString = detailsBean.getOrderNo();
                detailsBeanAmountTransactionDetailBeanString = detailsBean.getAmount();
                detailsBeanCreateTimeTransactionDetailBeanString = detailsBean.getCreateTime();
            }
        }
        if ((dirtyFlagsLocal) != 0) {
            TextViewBindingAdapter.setText(this.orderNoText, detailsBeanOderNoTransactionDetailBeanString);
            TextViewBindingAdapter.setText(this.amountText, detailsBeanAmountTransactionDetailBeanString);
            TextViewBindingAdapter.setText(this.createTimeText, detailsBeanCreateTimeTransactionDetailBeanString);
        }
    }

    /**
     * variable setter.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only BindingVariables.viewModel is accepted; an object of another type makes the cast
        // throw ClassCastException, and any other id returns false.
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((TransactionDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable TransactionDetailViewModel viewModel) {
        // The field is written before the lock is taken; the 0x2 bit makes the next
        // executeBindings re-read the bean from this model.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A true result makes ViewDataBinding request a rebind; the cast expects field 0 to hold
        // the detail bean type.
        switch (localFieldId) {
            case 0:
                return this.onChangeViewModelInfo((accounttransaction.detail.TransactionDetailViewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelInfo(accounttransaction.detail.TransactionDetailViewModel object, int fieldId) {
        // Only a notification for BindingVariables._all sets bit 0x1; one naming a single property
        // returns false and leaves the flags as they were.
        if (fieldId == BindingVariables._all) {
            {
                synchronized (DetailInfoBinding.this) {
                    mDirtyFlags |= 1L;
                }
            }
            return true;
        }
        return false;
    }
}
