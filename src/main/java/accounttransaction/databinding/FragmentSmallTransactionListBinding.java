/*
 * Keeps a header row above a list in step with a SaleListViewModel. Three ObservableFields and two
 * LiveData values become the choice and sort texts, the sort colour, the filter text and whether
 * the filter clear icon shows, and four view-model methods become click handlers. Each observed
 * value has its own dirty bit (0 to 4) and the view model has bit 5. setViewModel or a field
 * change sets a bit and requests a rebind, and executeBindings takes and clears the bits under the
 * lock. Any set bit refreshes every text, but click listeners are rewired only when bit 5 is among
 * the bits.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;

import accounttransaction.viewmodel.SaleListViewModel;
import app.trade.config.BindingVariables;

/**
 * The binding of fragment_small_transaction_list: the list kind (latest on sale or latest deals),
 * the sort and the game filter of the view model above the list.
 */
public class FragmentSmallTransactionListBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot 0 is the root layout, which mapBindings finds without an id; these five slot
        // numbers must match the casts in the private constructor.
        sViewsWithIds.put(R.id.tv_choice, 1);
        sViewsWithIds.put(R.id.tv_sort, 2);
        sViewsWithIds.put(R.id.tv_game_filter, 3);
        sViewsWithIds.put(R.id.iv_filter_clean, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView choiceText;
    @NonNull
    public final TextView sortText;
    @NonNull
    public final TextView filterText;
    @NonNull
    public final ImageView filterClean;
    @NonNull
    public final RecyclerView recyclerView;
    @Nullable
    public SaleListViewModel mViewModel;
    /**
     * Starts as all ones, but the constructor's invalidateAll replaces it with the six bits this
     * binding uses.
     */
    public long mDirtyFlags = -1L;

    public FragmentSmallTransactionListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids mapped above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private FragmentSmallTransactionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observed-field ids, matching registrations 0 to 4 in
        // executeBindings.
        super(bindingComponent, root, 5);
        this.rootLayout = (LinearLayout) bindings[0];
        this.choiceText = (TextView) bindings[1];
        this.sortText = (TextView) bindings[2];
        this.filterText = (TextView) bindings[3];
        this.filterClean = (ImageView) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void setViewModel(@Nullable SaleListViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 5 marks only the view model; the field bits are set by onFieldChange.
            mDirtyFlags |= 1L << 5;
        }
        requestRebind();
    }

    @Nullable
    public SaleListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId == BindingVariables.viewModel) {
            setViewModel((SaleListViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SaleListViewModel viewModel = mViewModel;
        // Nothing has changed since the last pass, so the views and the registrations stay as they
        // are.
        if (dirtyFlags == 0) {
            return;
        }
        // A null view model gives null for every source, which clears all texts and hides the
        // clear icon below.
        ObservableField<String> choiceLabel = viewModel != null ? viewModel.getChoiceLabel() : null;
        ObservableField<String> sortLabel = viewModel != null ? viewModel.getSortLabel() : null;
        ObservableField<Integer> sortColor = viewModel != null ? viewModel.getSortColor() : null;
        MutableLiveData<String> filterLabel = viewModel != null ? viewModel.getFilterLabel() : null;
        MutableLiveData<Boolean> filterActive = viewModel != null ? viewModel.getFilterActive() : null;
        // Registering under ids 0 to 4 makes each source's changes reach onFieldChange with that
        // id; a null source drops the earlier registration, so replacing the view model stops
        // watching the old fields.
        updateRegistration(0, choiceLabel);
        updateRegistration(1, sortLabel);
        updateRegistration(2, sortColor);
        updateLiveDataRegistration(3, filterLabel);
        updateLiveDataRegistration(4, filterActive);
        choiceText.setText(choiceLabel != null ? choiceLabel.get() : null);
        sortText.setText(sortLabel != null ? sortLabel.get() : null);
        // A null colour leaves the text colour from the last pass in place rather than resetting
        // it.
        Integer color = sortColor != null ? sortColor.get() : null;
        if (color != null) {
            sortText.setTextColor(color);
        }
        filterText.setText(filterLabel != null ? filterLabel.getValue() : null);
        // Only a LiveData value equal to Boolean.TRUE shows the icon; null, false or a missing
        // LiveData all give GONE.
        boolean active = filterActive != null && Boolean.TRUE.equals(filterActive.getValue());
        filterClean.setVisibility(active ? View.VISIBLE : View.GONE);
        // Listeners depend only on the view model object, so field changes alone skip this step:
        // for example, flags 0b001000 from the filter label refresh the texts but keep the old
        // listeners.
        if ((dirtyFlags & (1L << 5)) != 0) {
            if (viewModel == null) {
                choiceText.setOnClickListener(null);
                sortText.setOnClickListener(null);
                filterText.setOnClickListener(null);
                filterClean.setOnClickListener(null);
            } else {
                choiceText.setOnClickListener(viewModel::showSortDialog);
                sortText.setOnClickListener(viewModel::refreshSortMode);
                filterText.setOnClickListener(viewModel::openGameFilter);
                filterClean.setOnClickListener(viewModel::resetFilter);
            }
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // (1L << 6) - 1 is 63, binary 111111: bits 0 to 4 for the observed fields and bit 5
            // for the view model, so the next pass also rewires the listeners.
            mDirtyFlags = (1L << 6) - 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // localFieldId is the registration id from executeBindings (0 to 4), so the bit names
            // the source that changed; returning true makes the base class schedule a rebind.
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }
}
