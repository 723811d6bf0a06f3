/*
 * Binds the gift tab layout under a constraint layout root. It holds a card with ordinary,
 * recharge and VIP gift rows, each with a name and count text, plus a my-gift text with a
 * red-point image. The only variable id accepted is BR.handlerId, whose gift model setVariable
 * passes to setGiftInfo for storage. executeBindings writes no view and only clears the dirty flag
 * that invalidateAll sets.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.core.modules.appcenter.BR;
import app.appdetails.comment.GiftTabViewModel;

import com.torvenix.pellanix.appcenter.R;

public class GiftListBindingImpl extends AppDetailsGiftTabBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 through 15 and slot 0 is the root, giving the 16 passed to mapBindings.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final ConstraintLayout mboundView0;
    /**
     * All bits are set initially, so a binding is reported pending until the first
     * executeBindings.
     */
    public long mDirtyFlags = -1L;

    public GiftListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 serves as the invalidation bit here; nothing in this class sets bit 0.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }

    public GiftListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order: for example, slot 15, the frame
        // layout, is passed second, right after the card from slot 1.
        super(bindingComponent, root, 0, (CardView) bindings[1], (FrameLayout) bindings[15], (LinearLayout) bindings[2], (LinearLayout) bindings[6], (LinearLayout) bindings[10], (ImageView) bindings[14], (TextView) bindings[13], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[8], (TextView) bindings[11], (TextView) bindings[12], (View) bindings[5], (View) bindings[9]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag((Object) null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setGiftInfo(@Nullable GiftTabViewModel giftInfo) {
        // Stores the model in mGiftInfo without changing mDirtyFlags or calling requestRebind.
        this.mGiftInfo = giftInfo;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller knows the variable is not handled here. A
        // value of the wrong type under handlerId throws ClassCastException at the cast, while
        // null is stored as is.
        if (BR.handlerId == variableId) {
            this.setGiftInfo((GiftTabViewModel) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view_gift, 1);
        sViewsWithIds.put(R.id.linear_ordinary_gift, 2);
        sViewsWithIds.put(R.id.tv_ordinary_gift, 3);
        sViewsWithIds.put(R.id.tv_ordinary_gift_count, 4);
        sViewsWithIds.put(R.id.view_line_one, 5);
        sViewsWithIds.put(R.id.linear_recharge_gift, 6);
        sViewsWithIds.put(R.id.tv_recharge_gift, 7);
        sViewsWithIds.put(R.id.tv_recharge_gift_count, 8);
        sViewsWithIds.put(R.id.view_line_two, 9);
        sViewsWithIds.put(R.id.linear_vip_gift, 10);
        sViewsWithIds.put(R.id.tv_vip_gift, 11);
        sViewsWithIds.put(R.id.tv_vip_gift_count, 12);
        sViewsWithIds.put(R.id.tv_my_gift, 13);
        sViewsWithIds.put(R.id.my_gift_redPoint, 14);
        sViewsWithIds.put(R.id.frame_layout, 15);
    }
}
