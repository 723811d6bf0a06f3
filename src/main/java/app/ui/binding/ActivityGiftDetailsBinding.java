/*
 * Maps a thirty-slot array from activity_gift_details straight into its own fields: slot 0 is the
 * root, and the ids keyed 1 to 29 each name one view. The public constructor has mapBindings walk
 * the view tree. The private one casts each slot to its field in slot order, clears the root's
 * tag, tags the root with this binding and marks it dirty. invalidateAll and executeBindings set
 * and clear dirtyFlags, the only state, and hasPendingBindings reads it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/**
 * Binds activity_gift_details: the gift's rules and contents, its stock and validity, the child
 * account and the codes received, the per-account list and the claim button. It has no variables,
 * so running the bindings only clears the flag.
 */
public class ActivityGiftDetailsBinding extends ViewDataBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each key picks the slot that mapBindings fills; for example R.id.tv_cdk puts that view
        // at slot 24, which the constructor casts into tvCdk.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.ll_require, 3);
        sViewsWithIds.put(R.id.tv_require, 4);
        sViewsWithIds.put(R.id.tv_introduction_label, 5);
        sViewsWithIds.put(R.id.tv_introduction, 6);
        sViewsWithIds.put(R.id.tv_remain_label, 7);
        sViewsWithIds.put(R.id.tv_remain_num, 8);
        sViewsWithIds.put(R.id.tv_validity_label, 9);
        sViewsWithIds.put(R.id.tv_validity, 10);
        sViewsWithIds.put(R.id.tv_remark_label, 11);
        sViewsWithIds.put(R.id.tv_remark, 12);
        sViewsWithIds.put(R.id.ll_child_user, 13);
        sViewsWithIds.put(R.id.tv_child_user_name, 14);
        sViewsWithIds.put(R.id.tv_switch_trumpet, 15);
        sViewsWithIds.put(R.id.tv_not_received, 16);
        sViewsWithIds.put(R.id.view_line, 17);
        sViewsWithIds.put(R.id.ll_received_info, 18);
        sViewsWithIds.put(R.id.ll_trumpet_cdk, 19);
        sViewsWithIds.put(R.id.tv_trumpet_cdk, 20);
        sViewsWithIds.put(R.id.tv_copy_trumpet_cdk, 21);
        sViewsWithIds.put(R.id.tv_no_trumpet, 22);
        sViewsWithIds.put(R.id.ll_cdk, 23);
        sViewsWithIds.put(R.id.tv_cdk, 24);
        sViewsWithIds.put(R.id.tv_copy_cdk, 25);
        sViewsWithIds.put(R.id.recycler_view, 26);
        sViewsWithIds.put(R.id.ll_receive_gift, 27);
        sViewsWithIds.put(R.id.iv_price_icon, 28);
        // The highest slot is 29, so the array passed to mapBindings needs 30 entries; a new id
        // here needs a larger count there and a new cast in the constructor.
        sViewsWithIds.put(R.id.tv_receive_gift, 29);
    }

    /**
     * Fields are declared in slot order, 1 through 29, the same order the constructor assigns
     * them.
     */
    @NonNull
    public final com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar actionBar;
    @NonNull
    public final android.widget.LinearLayout llContent;
    @NonNull
    public final android.widget.LinearLayout llRequire;
    @NonNull
    public final android.widget.TextView tvRequire;
    @NonNull
    public final android.widget.TextView tvIntroductionLabel;
    @NonNull
    public final android.widget.TextView tvIntroduction;
    @NonNull
    public final android.widget.TextView tvRemainLabel;
    @NonNull
    public final android.widget.TextView tvRemainNum;
    @NonNull
    public final android.widget.TextView tvValidityLabel;
    @NonNull
    public final android.widget.TextView tvValidity;
    @NonNull
    public final android.widget.TextView tvRemarkLabel;
    @NonNull
    public final android.widget.TextView tvRemark;
    @NonNull
    public final android.widget.LinearLayout llChildUser;
    @NonNull
    public final android.widget.TextView tvChildUserName;
    @NonNull
    public final android.widget.TextView tvSwitchTrumpet;
    @NonNull
    public final android.widget.TextView tvNotReceived;
    /**
     * A plain View, so the layout may use any view type at this id.
     */
    @NonNull
    public final android.view.View viewLine;
    @NonNull
    public final android.widget.LinearLayout llReceivedInfo;
    @NonNull
    public final android.widget.LinearLayout llTrumpetCdk;
    @NonNull
    public final android.widget.TextView tvTrumpetCdk;
    @NonNull
    public final android.widget.TextView tvCopyTrumpetCdk;
    @NonNull
    public final android.widget.TextView tvNoTrumpet;
    @NonNull
    public final android.widget.LinearLayout llCdk;
    @NonNull
    public final android.widget.TextView tvCdk;
    @NonNull
    public final android.widget.TextView tvCopyCdk;
    /**
     * Slot 26: the only list in this binding; its adapter and items are set elsewhere, not by this
     * binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.LinearLayout llReceiveGift;
    /**
     * Slot 28: the only ImageView field; the cast requires an ImageView or a subclass at this id.
     */
    @NonNull
    public final android.widget.ImageView ivPriceIcon;
    @NonNull
    public final android.widget.TextView tvReceiveGift;

    /**
     * All bits start set; the initializer runs right after super(...), so the constructor's
     * invalidateAll then lowers it to 1.
     */
    public long dirtyFlags = -1L;

    public ActivityGiftDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots: slot 0 for the root plus ids 1 to 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ActivityGiftDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is registered, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the view at that id has another type, so the
        // layout and these field types must change together.
        this.actionBar = (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1];
        this.llContent = (android.widget.LinearLayout) bindings[2];
        this.llRequire = (android.widget.LinearLayout) bindings[3];
        this.tvRequire = (android.widget.TextView) bindings[4];
        this.tvIntroductionLabel = (android.widget.TextView) bindings[5];
        this.tvIntroduction = (android.widget.TextView) bindings[6];
        this.tvRemainLabel = (android.widget.TextView) bindings[7];
        this.tvRemainNum = (android.widget.TextView) bindings[8];
        this.tvValidityLabel = (android.widget.TextView) bindings[9];
        this.tvValidity = (android.widget.TextView) bindings[10];
        this.tvRemarkLabel = (android.widget.TextView) bindings[11];
        this.tvRemark = (android.widget.TextView) bindings[12];
        this.llChildUser = (android.widget.LinearLayout) bindings[13];
        this.tvChildUserName = (android.widget.TextView) bindings[14];
        this.tvSwitchTrumpet = (android.widget.TextView) bindings[15];
        this.tvNotReceived = (android.widget.TextView) bindings[16];
        this.viewLine = (android.view.View) bindings[17];
        this.llReceivedInfo = (android.widget.LinearLayout) bindings[18];
        this.llTrumpetCdk = (android.widget.LinearLayout) bindings[19];
        this.tvTrumpetCdk = (android.widget.TextView) bindings[20];
        this.tvCopyTrumpetCdk = (android.widget.TextView) bindings[21];
        this.tvNoTrumpet = (android.widget.TextView) bindings[22];
        this.llCdk = (android.widget.LinearLayout) bindings[23];
        this.tvCdk = (android.widget.TextView) bindings[24];
        this.tvCopyCdk = (android.widget.TextView) bindings[25];
        this.recyclerView = (androidx.recyclerview.widget.RecyclerView) bindings[26];
        this.llReceiveGift = (android.widget.LinearLayout) bindings[27];
        this.ivPriceIcon = (android.widget.ImageView) bindings[28];
        this.tvReceiveGift = (android.widget.TextView) bindings[29];
        ((View) bindings[0]).setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the root returns it.
        setRootTag(root);
        // Leaves the binding pending until the requested rebind runs executeBindings and clears
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending; 1 is the single bit in use.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings use to write the
            // flag.
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        // False for every id, because the layout declares no variables.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so clearing the flag ends the pending state.
            dirtyFlags = 0L;
        }
    }
}
