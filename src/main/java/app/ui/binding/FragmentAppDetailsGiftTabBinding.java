/*
 * Extends ViewDataBinding directly, so it declares all fourteen view fields itself rather than
 * passing them to a base class. mapBindings fills a fifteen-slot array from the root, slot 0 being
 * the root. The constructor copies slots 1 to 14 into the fields, clears the root's tag and
 * registers the binding on it. Dirty tracking is one long: invalidateAll sets it to 1 and
 * schedules a rebind, executeBindings clears it, and hasPendingBindings tests it.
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
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.torvenix.pellanix.appcenter.R;

/**
 * Binding of fragment_app_details_gift_tab, the detail page's gift tab: the three sub-tab buttons
 * (gifts, recharge gifts, VIP gifts) with their titles and counts, the dividers between them,
 * "my gifts" with its red dot, and the frame the sub-pages go into. The root is slot 0.
 */
public class FragmentAppDetailsGiftTabBinding extends ViewDataBinding {

    @Nullable
    public static final IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Slots are grouped by sub-tab: 1 to 3 are gifts (button, title, count), 5 to 7 recharge
        // gifts, 9 to 11 VIP gifts, with dividers at 4 and 8; 12 and 13 are my gifts and its red
        // dot, and 14 is the frame.
        viewsWithIds.put(R.id.linear_ordinary_gift, 1);
        viewsWithIds.put(R.id.tv_ordinary_gift, 2);
        viewsWithIds.put(R.id.tv_ordinary_gift_count, 3);
        viewsWithIds.put(R.id.view_line_one, 4);
        viewsWithIds.put(R.id.linear_recharge_gift, 5);
        viewsWithIds.put(R.id.tv_recharge_gift, 6);
        viewsWithIds.put(R.id.tv_recharge_gift_count, 7);
        viewsWithIds.put(R.id.view_line_two, 8);
        viewsWithIds.put(R.id.linear_vip_gift, 9);
        viewsWithIds.put(R.id.tv_vip_gift, 10);
        viewsWithIds.put(R.id.tv_vip_gift_count, 11);
        viewsWithIds.put(R.id.tv_my_gift, 12);
        viewsWithIds.put(R.id.my_gift_redPoint, 13);
        viewsWithIds.put(R.id.frame_layout, 14);
    }

    /**
     * Each field is final and set once in the constructor from the slot of the same position in
     * viewsWithIds.
     */
    @NonNull
    public final LinearLayout llGift;
    @NonNull
    public final TextView tvGiftTitle;
    @NonNull
    public final TextView tvGiftCount;
    @NonNull
    public final View dividerGiftRecharge;
    @NonNull
    public final LinearLayout llRechargeGift;
    @NonNull
    public final TextView tvRechargeGiftTitle;
    @NonNull
    public final TextView tvRechargeGiftCount;
    @NonNull
    public final View dividerRechargeVip;
    @NonNull
    public final LinearLayout llVipGift;
    @NonNull
    public final TextView tvVipGiftTitle;
    @NonNull
    public final TextView tvVipGiftCount;
    @NonNull
    public final TextView tvMyGift;
    @NonNull
    public final ImageView ivRedDot;
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Starts at -1, every bit set, and is replaced with 1 by invalidateAll before the constructor
     * returns.
     */
    public long dirtyFlags = -1;

    public FragmentAppDetailsGiftTabBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the fourteen ids; slots 1 to 14 must all fit inside it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }

    public FragmentAppDetailsGiftTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing in this layout is observed, which is why
        // onFieldChange never has work.
        super(bindingComponent, root, 0);
        // Each cast takes the slot whose number viewsWithIds gave the id, for example
        // tv_vip_gift_count at 11 becomes tvVipGiftCount; a layout widget of another type throws
        // ClassCastException.
        this.llGift = (LinearLayout) bindings[1];
        this.tvGiftTitle = (TextView) bindings[2];
        this.tvGiftCount = (TextView) bindings[3];
        this.dividerGiftRecharge = (View) bindings[4];
        this.llRechargeGift = (LinearLayout) bindings[5];
        this.tvRechargeGiftTitle = (TextView) bindings[6];
        this.tvRechargeGiftCount = (TextView) bindings[7];
        this.dividerRechargeVip = (View) bindings[8];
        this.llVipGift = (LinearLayout) bindings[9];
        this.tvVipGiftTitle = (TextView) bindings[10];
        this.tvVipGiftCount = (TextView) bindings[11];
        this.tvMyGift = (TextView) bindings[12];
        this.ivRedDot = (ImageView) bindings[13];
        // The frame at slot 14 is where the sub-pages go.
        this.frameLayout = (FrameLayout) bindings[14];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // The layout has no expressions, so a rebind just marks the binding clean.
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True until executeBindings has run once after the last invalidateAll.
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
