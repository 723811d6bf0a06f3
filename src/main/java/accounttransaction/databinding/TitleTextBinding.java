/*
 * Keeps one title TextView in step with the reason text of an observable object, which it fetches
 * from the view model with getViewObservable. Two types share the name TransactionDetailViewModel:
 * the bound variable comes from the com.torvenix package, and the observable it returns comes from
 * accounttransaction.detail. setViewModel and the observable's change callback set dirty bits and
 * request a rebind. executeBindings then re-reads the observable, re-registers it as local field 0
 * and writes the text.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.trade.config.BindingVariables;
import com.torvenix.accounttransaction.viewModel.TransactionDetailViewModel;

/**
 * Binds a single title text to the reason text of the view model's detail view data.
 */
public class TitleTextBinding extends TransactionClosedHeadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = null;

    /**
     * Bits: 1 observable changed, 2 new view model, 4 full rebind. It holds -1 until the
     * constructor's invalidateAll sets 4.
     */
    public long mDirtyFlags = -1;
    @NonNull
    public final LinearLayoutCompat mboundView0;

    public TitleTextBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any variable other than viewModel is declined with false.
        if (BindingVariables.viewModel != variableId) {
            variableSet = false;
        } else {
            setViewModel((TransactionDetailViewModel) variable);
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Id 0 is the detail view data registered in executeBindings.
        if (localFieldId == 0) {
            return onChangeTitleModel((accounttransaction.detail.TransactionDetailViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
        }
        requestRebind();
    }

    public TitleTextBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field. Slot 1, an AppCompatTextView, goes to the base class, and slot
        // 0, the root LinearLayoutCompat, is kept in mboundView0.
        super(bindingComponent, root, 1, (AppCompatTextView) bindings[1]);
        this.mboundView0 = (LinearLayoutCompat) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        String reasonText = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        TransactionDetailViewModel viewModel = this.viewModel;

        // 7 covers all three bits, so any dirty state re-reads the whole chain. Example:
        // setViewModel(null) sets bit 2, titleModel stays null, field 0 is registered with null
        // and the title is set to a null text.
        if ((dirtyFlags & 7) != 0) {
            accounttransaction.detail.TransactionDetailViewModel titleModel = null;
            if (viewModel != null) {
                titleModel = viewModel.getViewObservable();
            }
            updateRegistration(0, titleModel);
            if (titleModel != null) {
                reasonText = titleModel.getReasonText();
            }
        }
        // Same mask as above, so the text is written whenever reasonText was recomputed, even when
        // it is null.
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.titleText, reasonText);
        }
    }

    @Override
    public void setViewModel(@Nullable TransactionDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Bit 2 alone satisfies mask 7, so a new view model re-reads and re-registers the
            // observable.
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    private boolean onChangeTitleModel(accounttransaction.detail.TransactionDetailViewModel TitleModel, int fieldId) {
        // Only a whole-object change (BindingVariables._all) marks the title dirty.
        if (fieldId != BindingVariables._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}
