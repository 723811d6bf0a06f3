/*
 * Binds one AwardBean to a reward row: an icon, a number text and a name text. setAward stores the
 * award, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock, reads the award's num, name and icon,
 * then writes them to the three views. The constructor casts the mapBindings slots to view types,
 * clears their tags and calls invalidateAll, so the first pass always runs.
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

import com.torvenix.pellanix.bean.AwardBean;
import com.torvenix.btgame.R;

import app.util.BindingAdaptersKt;

public class UpgradeRewardItemBindingImpl extends UpgradeRewardItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only slots 4 and 5 have id entries; the constructor still reads slots 1 to 3 as the icon
        // and the two text views.
        sViewsWithIds.put(R.id.view, 4);
        sViewsWithIds.put(R.id.view_bg, 5);
    }
    @NonNull
    public final LinearLayoutCompat rootLayout;
    @NonNull
    public final AppCompatImageView iconImage;

    /**
     * Bit 0x1 means the award changed and bit 0x2 means a full rebind was requested; the initial
     * -1 holds both.
     */
    public long dirtyFlags = -1L;

    public UpgradeRewardItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 6 covers the root plus slots 1 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6,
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
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setAward during the view
            // updates sets a fresh bit and schedules another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AwardBean award = this.mAward;
        String num = null;
        java.lang.String awardnameToString = null;
        int awardGetNum = 0;
        String awardIcon = null;

        // The mask 0x3 covers both bits: after invalidateAll alone the flags are 0x2, after
        // setAward they are 0x1 or 0x3, and each case passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null award, the icon and name stay null while num becomes "0", since
                // awardGetNum keeps its default; an award with num 12 gives "12".
                if (award != null) {
                    // read award.num
                    awardGetNum = award.getNum();
                    // read award.name
                    awardnameToString = award.getName();
                    // read award.icon
                    awardIcon = award.getIcon();
                }


                // read (award.num)+('')
                num = (java.lang.String.valueOf(awardGetNum));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Passes the icon string, with null for the two last arguments.
            BindingAdaptersKt.bindGlideImage(this.iconImage, awardIcon, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numText, num);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, awardnameToString);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with 0x2 only, which the 0x3 mask still accepts.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public UpgradeRewardItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 2 and 3 are the number and name texts, and slots 4 and 5 are the id-mapped views.
        super(bindingComponent, root, 0
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[3]
        , (View) bindings[4]
        , (View) bindings[5]
        );
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        // The icon exists only here, not in the superclass, so executeBindings reaches it through
        // this field.
        this.iconImage = (AppCompatImageView) bindings[1];
        this.iconImage.setTag(null);
        this.numText.setTag(null);
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setAward(@Nullable AwardBean mAward) {
        // The field is written before the dirty bit, so the pass that sees the bit also reads the
        // new award.
        this.mAward = mAward;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 5; requestRebind then schedules executeBindings.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
}
