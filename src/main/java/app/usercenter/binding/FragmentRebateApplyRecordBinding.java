/*
 * Binds the rebate application record fragment. It maps four views by id and, when a
 * RebateApplyRecordViewModel is set, routes clicks on the gift-code text to that model's
 * tvGiftCode method. setViewModel and setVariable store the model, mark a flag and ask for a
 * rebind. executeBindings later reads the stored model under the lock and installs the listener.
 * The list and the refresh layout are only exposed as fields.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.torvenix.pellanix.usercenter.R;

import app.rebate.viewmodel.RebateApplyRecordViewModel;
import app.usercenter.config.BindingVariables;

/**
 * The binding of fragment_rebate_apply_record (the rebate application records tab): the gift-code
 * row goes to the view model; the list and its refresh layout are found by id.
 */
public class FragmentRebateApplyRecordBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_gift_code, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
    }

    /**
     * Starts with every bit set. The constructor's invalidateAll replaces it with 2, and
     * setViewModel then adds bit 1, so after both calls the value is 3.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final TextView tvGiftCode;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public RebateApplyRecordViewModel viewModel;

    public FragmentRebateApplyRecordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 plus the three ids registered above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public FragmentRebateApplyRecordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.tvGiftCode = (TextView) bindings[1];
        this.refreshLayout = (SmartRefreshLayout) bindings[2];
        this.recyclerView = (RecyclerView) bindings[3];
        // Clears the root's tag after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable RebateApplyRecordViewModel viewModel) {
        // The model is stored outside the lock; executeBindings reads it inside the lock.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        requestRebind();
    }

    @Nullable
    public RebateApplyRecordViewModel getViewModel() {
        return viewModel;
    }

    @Override
    public void executeBindings() {
        RebateApplyRecordViewModel handler;
        synchronized (this) {
            // Reading the model and clearing the flags under one lock means a model set after this
            // point raises the flags again and gets its own pass.
            handler = this.viewModel;
            mDirtyFlags = 0;
        }
        // With no model the listener is removed and taps on the gift-code text do nothing;
        // otherwise the method reference passes the clicked view on to the model.
        tvGiftCode.setOnClickListener(handler == null ? null : handler::tvGiftCode);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True whenever any bit is left, for example 2 after invalidateAll or 1 after
            // setViewModel.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only the viewModel id is accepted. The value is cast, so an object of another type
        // throws ClassCastException, while null is stored as is.
        if (BindingVariables.viewModel == variableId) {
            setViewModel((RebateApplyRecordViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
