/*
 * Concrete binding for a layout with a root LinearLayout and four child views. mapBindings finds
 * them once and the constructor passes them up to BasePriceDropBinding. No variables are bound, so
 * setVariable stores nothing, onFieldChange reports no change and executeBindings only clears
 * dirtyFlags. invalidateAll sets the flag and requests a rebind. hasPendingBindings stays true
 * until that rebind runs executeBindings.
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
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.torvenix.pellanix.accounttransaction.R;

public class PriceDropBinding extends BasePriceDropBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewIds;

    // 视图 id 到绑定数组下标的映射
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tv_price_drop_count, 1);
        viewIds.put(R.id.lv_goods_content, 2);
        viewIds.put(R.id.tv_confirm, 3);
        viewIds.put(R.id.iv_close, 4);
    }
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts at -1 but the constructor's invalidateAll sets it to 1; any nonzero value counts as
     * pending.
     */
    public long dirtyFlags = -1;

    public PriceDropBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings puts the root at slot 0 and the viewIds entries at 1 to 4, so the array size
        // 5 is one past the largest index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, viewIds));
    }
    public PriceDropBinding(DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag left on the root so it is not mistaken for another binding's
        // marker.
        this.rootLayout.setTag(null);
        // Stores this binding on the root view, so DataBindingUtil.getBinding(root) can find it
        // later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // dirtyFlags is read and written under this object's lock, so hasPendingBindings and
        // executeBindings see a consistent value.
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted, though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
