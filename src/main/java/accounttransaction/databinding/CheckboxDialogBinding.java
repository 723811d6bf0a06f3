/*
 * Concrete binding for a dialog layout that has a checkbox row. mapBindings collects the inflated
 * tree into an index array, and each view, cast to its type, goes to the DialogShowTipBinding
 * constructor. Only the root LinearLayout is kept in a field of this class. No variables or
 * observable fields are bound, so the dirty-flag bookkeeping only records whether the first
 * binding pass has run.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.accounttransaction.R;

public class CheckboxDialogBinding extends DialogShowTipBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slot 0 is the root and slots 1 to 15 come from
     * this table, which is why mapBindings is asked for 16 slots.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.dialog_bar, 2);
        sViewsWithIds.put(R.id.dialog_title, 3);
        sViewsWithIds.put(R.id.dialog_intro, 4);
        sViewsWithIds.put(R.id.dialog_img, 5);
        sViewsWithIds.put(R.id.dialog_tv_one, 6);
        sViewsWithIds.put(R.id.dialog_tv_two, 7);
        sViewsWithIds.put(R.id.dialog_tv_three, 8);
        sViewsWithIds.put(R.id.dialog_tv_four, 9);
        sViewsWithIds.put(R.id.dialog_notes, 10);
        sViewsWithIds.put(R.id.contentlayout, 11);
        sViewsWithIds.put(R.id.checkboxLayout, 12);
        sViewsWithIds.put(R.id.dialog_select, 13);
        sViewsWithIds.put(R.id.dialog_check_tv, 14);
        sViewsWithIds.put(R.id.dialog_btn, 15);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public CheckboxDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once and collects the root and the id-matched views into a
        // 16-element array; the next constructor reads fixed indexes, so this table, the count and
        // those indexes must change together.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    public CheckboxDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields because nothing observable is tracked; the casts follow the
        // superclass constructor's parameter order, not slot order, so for example slot 12 comes
        // before slot 11.
        super(bindingComponent, root, 0
            , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.Button) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag marks root as belonging to this
        // binding; invalidateAll then schedules the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class uses; it replaces the all-ones initial value and
                // keeps hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            // No variable ids are handled here, so every id is reported as set and nothing is
            // stored.
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to views, so a pass only clears the flags under the lock, which
            // turns hasPendingBindings false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
