/*
 * Supplies the concrete binding for dialog_vip_customer_service. Four ids are mapped to slots 1
 * through 4. The library fills a five-slot array from the inflated tree, and the array constructor
 * casts each slot to the parent's field types. The layout holds no variables, so the only state is
 * a dirty-flag long under this object's monitor: invalidateAll sets it, executeBindings clears it,
 * and hasPendingBindings reads it.
 */
package app.game.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.btgame.R;

public class DialogVipCustomerServiceBindingImpl extends DialogVipCustomerServiceBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * The start value of -1 sets all bits, so a pass is pending from construction.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayoutCompat mboundView0;

    static {
        // The slot numbers set here are the indexes the array constructor reads. Changing one
        // without the other would put the wrong view in a field or fail the cast.
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.tv_qq_contact, 2);
        sViewsWithIds.put(R.id.tv_wechat_contact, 3);
        sViewsWithIds.put(R.id.iv_close_dialog, 4);
    }

    public DialogVipCustomerServiceBindingImpl(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The count of 5 is the root at slot 0 plus four ids.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, INCLUDES, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Called after leaving the synchronized block, so scheduling runs without the monitor
        // held.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Accepts every id but keeps nothing, because no field holds a value.
        return true;
    }

    public DialogVipCustomerServiceBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Slot 4 (iv_close_dialog) becomes ivClose and slot 1 (tv_content) becomes tvTitle. Slots
        // 2 and 3 (tv_qq_contact and tv_wechat_contact) are cast to LinearLayoutCompat and become
        // layoutQq and layoutWechat.
        super(dataBindingComponent, view, 0, (AppCompatImageView) objArr[4], (AppCompatTextView) objArr[1], (LinearLayoutCompat) objArr[2], (LinearLayoutCompat) objArr[3]);
        this.mboundView0 = (LinearLayoutCompat) objArr[0];
        // Clears the root's tag, stores this binding on the root and queues the first pass.
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}
