/*
 * Fills the coupon row binding. sViewsWithIds maps three view ids to slots 1 to 3, the
 * two-argument constructor gathers four slots with mapBindings, and the array constructor passes
 * them to the superclass with slot 0 kept as the root LinearLayout. setVariable sends id 5 to
 * setAward and rejects every other id. executeBindings only clears dirtyFlags and writes nothing
 * to the views.
 */
package app.game.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.bean.AwardBean;
import com.torvenix.btgame.R;

public class VipCustomerServiceItemBindingImpl extends VipCustomerServiceItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_coupon, 1);
        sViewsWithIds.put(R.id.tv_amount, 2);
        sViewsWithIds.put(R.id.tv_instructions, 3);
    }
    @NonNull
    public final LinearLayout rootLayout;

    /**
     * Starts at -1 so hasPendingBindings is true before the first pass.
     */
    public long dirtyFlags = -1L;

    public VipCustomerServiceItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 4 is the root plus three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4,
                sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // 5 is the id of the award variable
        if (5 == variableId) {
            setAward((AwardBean) value);
        }
        else {
            // Returning false tells the caller this binding has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the flags with 0x2 before scheduling a rebind.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public VipCustomerServiceItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 3 follow the superclass order: iv_coupon, tv_amount, tv_instructions.
        super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[3]
        );
        // The root is slot 0; its tag is cleared before setRootTag stores this binding on root.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAward(@Nullable AwardBean mAward) {
        // Stores the award so getAward returns it; no dirty bit is set and no rebind is requested
        // here.
        this.mAward = mAward;
    }
}
