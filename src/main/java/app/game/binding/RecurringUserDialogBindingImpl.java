/*
 * Fills the recurring-user dialog binding. sViewsWithIds gives seven view ids the indexes 1 to 7,
 * and the two-argument constructor gathers an eight-slot array with mapBindings. The array
 * constructor casts each slot to the superclass's parameter type and keeps slot 0 as the root
 * RelativeLayout. No variables exist, so executeBindings only resets dirtyFlags and setVariable
 * stores nothing.
 */
package app.game.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.btgame.R;

public class RecurringUserDialogBindingImpl extends RecurringUserDialogBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Numbering starts at 1 because slot 0 holds the root.
        sViewsWithIds.put(R.id.title_tv, 1);
        sViewsWithIds.put(R.id.content_tv, 2);
        sViewsWithIds.put(R.id.recycler_view, 3);
        sViewsWithIds.put(R.id.btn_go_voucher, 4);
        sViewsWithIds.put(R.id.rl_img, 5);
        sViewsWithIds.put(R.id.relative_recurring, 6);
        sViewsWithIds.put(R.id.iv_close, 7);
    }
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * The initial -1 sets every bit, so the binding counts as pending until executeBindings first
     * runs.
     */
    public long dirtyFlags = -1L;

    public RecurringUserDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 8 is the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8,
                sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public RecurringUserDialogBindingImpl(DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // The slot order 4, 2, 7, 3, 6, 5, 1 follows the superclass parameters: btn_go_voucher,
        // content_tv, iv_close, recycler_view, relative_recurring, rl_img, title_tv.
        super(bindingComponent, root, 0
        , (Button) bindings[4]
        , (TextView) bindings[2]
        , (ImageView) bindings[7]
        , (RecyclerView) bindings[3]
        , (ImageView) bindings[6]
        , (RelativeLayout) bindings[5]
        , (TextView) bindings[1]
        );
        // The root comes from slot 0 of the same array; its tag is cleared before setRootTag
        // stores this binding on root.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 1 and requests a rebind, so a first pass is scheduled.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
// Every id is reported as accepted, though no value is kept.
return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
return false;
    }
}
