/*
 * Concrete binding of dialog_bargain_detail with no variables and no observed fields. mapBindings
 * fills four slots: the root at 0 and the content box, list and close icon at 1 to 3, which go to
 * the base in that order. invalidateAll sets flag 0x1 and requests a rebind. executeBindings only
 * clears the flags, so no view is changed by binding.
 */
package accounttransaction.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;

/**
 * Binding of dialog_bargain_detail. It declares no variables; the dialog fills the list.
 */
public class DialogBargainDetailBinding extends BargainDetailBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // The slot numbers here must line up with the bindings indices cast in the second
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_content, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        sViewsWithIds.put(R.id.iv_close, 3);
    }

    /**
     * Replaced by 0x1 through invalidateAll at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public DialogBargainDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public DialogBargainDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[1], (RecyclerView) bindings[2], (ImageView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // The root tag is cleared and then reset to this binding, so a later bind on the root can
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // There are no variables, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings false; nothing else needs updating.
            mDirtyFlags = 0;
        }
    }
}
