/*
 * Keeps the search box and the view model's keyword LiveData in step. A keyword change rebinds the
 * box text, and each edit in the box is written back to the keyword through searchEditChanged.
 * Bits in mDirtyFlags record what changed. executeBindings re-registers the keyword observer and
 * sets the text for any bit, but attaches the text watcher only on a full rebind. The action bar,
 * refresh layout and list are only looked up by id.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.accounttransaction.viewModel.AddGameViewModel;
import com.torvenix.pellanix.accounttransaction.R;
import com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.trade.config.BindingVariables;

/**
 * Binds the game picker (activity_add_game) to an AddGameViewModel: the search box is two-way with
 * the view model's keyword.
 */
public class ActivityAddGameBinding extends ViewDataBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Only slots 2 to 5 are listed. The root and search box at slots 0 and 1 are found through
        // their binding tags, which the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.actionBar, 2);
        sViewsWithIds.put(R.id.content_view, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    @NonNull
    public final BamenActionBar actionBar;
    @NonNull
    public final EditText searchEdit;
    @NonNull
    public final FrameLayout contentView;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final LinearLayout rootLayout;
    @Nullable
    public AddGameViewModel viewModel;

    /** Writes the typed text into the view model's keyword. */
    public InverseBindingListener searchEditChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Without a view model the typed text is not stored anywhere.
            AddGameViewModel viewModel = ActivityAddGameBinding.this.viewModel;
            if (viewModel != null) {
                // Setting the keyword fires the observer, which rebinds the box.
                // TextViewBindingAdapter.setText skips text that is already shown, so this round
                // trip does not loop.
                viewModel.getKeyword().setValue(TextViewBindingAdapter.getTextString(searchEdit));
            }
        }
    };

    // 0x1: keyword changed, 0x2: view model set, 0x4: one-time bindings
    public long mDirtyFlags = -1L;

    public ActivityAddGameBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityAddGameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One locally observed field, the keyword LiveData in slot 0.
        super(bindingComponent, root, 1);
        this.rootLayout = (LinearLayout) bindings[0];
        this.searchEdit = (EditText) bindings[1];
        this.actionBar = (BamenActionBar) bindings[2];
        this.contentView = (FrameLayout) bindings[3];
        this.refreshLayout = (SmartRefreshLayout) bindings[4];
        this.recyclerView = (RecyclerView) bindings[5];
        this.rootLayout.setTag(null);
        this.searchEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 also falls inside the 0x7 mask, so a full rebind both sets the text and attaches
            // the watcher.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BindingVariables.viewModel == variableId) {
            this.viewModel = (AddGameViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // LiveData updates arrive with fieldId _all, and anything else is ignored.
        if (localFieldId == 0 && fieldId == BindingVariables._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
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
        AddGameViewModel viewModel = this.viewModel;
        // Any of the three bits rebinds the text. If the view model was replaced (0x2), the
        // registration in slot 0 moves to the new keyword before its value is shown.
        if ((dirtyFlags & 0x7L) != 0) {
            MutableLiveData<String> keyword = viewModel != null ? viewModel.getKeyword() : null;
            updateLiveDataRegistration(0, keyword);
            TextViewBindingAdapter.setText(this.searchEdit, keyword != null ? keyword.getValue() : null);
        }
        // Runs only on the first pass after construction or after invalidateAll. Ordinary keyword
        // changes leave the watcher in place.
        if ((dirtyFlags & 0x4L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged) null,
                    (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, searchEditChanged);
        }
    }
}
