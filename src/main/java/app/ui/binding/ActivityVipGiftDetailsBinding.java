/*
 * Maps seventeen views of the gift-details layout into the superclass and keeps a single dirty
 * bit. The public constructor has mapBindings fill eighteen slots by the ids in sViewsWithIds and
 * passes them to the private one. That constructor casts slot n to the n-th view parameter of the
 * superclass, clears the root's tag and calls invalidateAll. The first rebind only clears the
 * flag, since executeBindings reads nothing from the stored view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;
import com.torvenix.pellanix.appcenter.vm.appdetails.VipGiftDetailsVM;

/**
 * Binding for activity_vip_gift_details: the price, contents, stock, issue note, validity, the
 * received code with its copy button and the buy button, inside a scroll view. The vipGift
 * variable is kept but binds nothing.
 */
public class ActivityVipGiftDetailsBinding extends VipGiftDetailsBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slot numbers run 1 to 17 in the same order as the superclass's view parameters. A new id
        // needs the next number, a larger count in mapBindings and a matching cast.
        sViewsWithIds.put(R.id.action_bar, 1);
        sViewsWithIds.put(R.id.confirm_button, 2);
        sViewsWithIds.put(R.id.title_text, 3);
        sViewsWithIds.put(R.id.first_layout, 4);
        sViewsWithIds.put(R.id.second_layout, 5);
        sViewsWithIds.put(R.id.scroll_view, 6);
        sViewsWithIds.put(R.id.label_one, 7);
        sViewsWithIds.put(R.id.label_two, 8);
        sViewsWithIds.put(R.id.label_three, 9);
        sViewsWithIds.put(R.id.label_four, 10);
        sViewsWithIds.put(R.id.label_five, 11);
        sViewsWithIds.put(R.id.label_six, 12);
        sViewsWithIds.put(R.id.label_seven, 13);
        sViewsWithIds.put(R.id.label_eight, 14);
        sViewsWithIds.put(R.id.label_nine, 15);
        sViewsWithIds.put(R.id.label_ten, 16);
        sViewsWithIds.put(R.id.label_eleven, 17);
    }

    public long mDirtyFlags = -1L;

    public ActivityVipGiftDetailsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityVipGiftDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.torvenix.pellanix.basecommons.view.actionbar.BamenActionBar) bindings[1]
                , (android.widget.Button) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (androidx.core.widget.NestedScrollView) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[17]
        );
        ((View) bindings[0]).setTag(null);
        // setRootTag ties the root view to this binding, so DataBindingUtil lookups on that view
        // find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setVipGift(@Nullable VipGiftDetailsVM vipGift) {
        // Stores the view model in the inherited field without touching the dirty flag or
        // requesting a rebind.
        this.mVipGift = vipGift;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns false for every id, so the model reaches this binding only through setVipGift.
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
