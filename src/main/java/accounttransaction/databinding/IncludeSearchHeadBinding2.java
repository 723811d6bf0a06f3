/*
 * Binds a search header whose clear button and search text forward their clicks to a
 * ViewClickListener stored as the view model. setViewModel sets flag 0x1, notifies observers of
 * the viewModel property and asks for a rebind. executeBindings then hands the current listener,
 * possibly null, to setClickEvent for both views whenever either of its two flags is set.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

import account.verify.viewmodel.ViewClickListener;
import app.trade.config.BindingVariables;
import app.util.BindingAdaptersKt;

/**
 * Binds the search header (include_search_head): the clear button and the search text hand their
 * clicks to the listener set as viewModel.
 */
public class IncludeSearchHeadBinding2 extends IncludeSearchHeadBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 and 2 have no id entry here, so mapBindings finds those views through their
        // binding tags; slot 0 is the root.
        sViewsWithIds.put(R.id.search_icon, 3);
        sViewsWithIds.put(R.id.search_input, 4);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public IncludeSearchHeadBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, the two tagged views and the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public IncludeSearchHeadBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 1, then slots 4, 3
        // and 2.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (EditText) bindings[4]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        // Clearing the tags of the two tagged views removes their binding markers after mapping.
        this.clearButton.setTag(null);
        this.searchText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, so a pending 0x1 is dropped, but 0x2 alone still
                // passes the 0x3 test in executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingVariables.viewModel == variableId) {
            setViewModel((ViewClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable ViewClickListener viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BindingVariables.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ViewClickListener viewModel = mViewModel;
        // 0x3 covers both flags: for example, 0x1 after setViewModel and 0x2 after invalidateAll
        // both rebind the two views, and only 0 skips them.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdaptersKt.setClickEvent(this.clearButton, viewModel, null);
            BindingAdaptersKt.setClickEvent(this.searchText, viewModel, null);
        }
    }
    // dirty flag: 0x1 viewModel, 0x2 rebind all
    public long mDirtyFlags = 0xffffffffffffffffL;
}
