/*
 * Builds the score summary header: a score text, a rating count and a container holding five
 * included progress-row bindings, passed as typed objects to ViewCommentHeaderBinding. The
 * included bindings are the only observed fields. A change in any of them sets its own bit in
 * mDirtyFlags, and invalidateAll adds a further bit of its own. hasPendingBindings, invalidateAll,
 * setLifecycleOwner and executeBindings all fan out to the five child bindings, so the header
 * counts as dirty whenever any row is. executeBindings clears the header's flags and then flushes
 * each child's pending bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.torvenix.pellanix.appcenter.R;

import app.core.modules.appcenter.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ScoreSummaryBinding extends ViewCommentHeaderBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: 0 is the root, 1 is the container of the includes, 2 to 6 hold the included
        // bindings and 7 to 9 hold the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Registers five includes inside the view at slot 1; the three arrays line up by position,
        // so the first tag name goes to slot 2 with the first layout id, and so on.
        sIncludes.setIncludes(1, 
            new String[] {"item_score_five_progress", "item_score_four_progress", "item_score_three_progress", "item_score_two_progress", "item_score_progress"},
            new int[] {2, 3, 4, 5, 6},
            new int[] {R.layout.item_score_five_progress, R.layout.item_score_four_progress, R.layout.item_score_three_progress, R.layout.item_score_two_progress, R.layout.item_score_progress});
        // Ids start at slot 7 because slots 0 to 6 are taken by the root, the container and the
        // includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear_score, 7);
        sViewsWithIds.put(R.id.tv_score, 8);
        sViewsWithIds.put(R.id.tv_participate_rating_count, 9);
    }
    /**
     * Bits 0x1 to 0x10 track the five includes and 0x20 is the full-invalidate bit; -1 sets all
     * bits, so a fresh binding is pending.
     */
    public long mDirtyFlags = -1L;

    public ScoreSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 matches the slot count described for sIncludes.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public ScoreSummaryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 reserves one observable slot per included binding, matching the five cases of
        // onFieldChange.
        super(bindingComponent, root, 5
            , (ItemScoreFiveProgressBinding) bindings[2]
            , (ItemScoreFourProgressBinding) bindings[3]
            , (IncludeTabsBinding) bindings[6]
            , (ScoreThreeProgressBinding) bindings[4]
            , (ItemScoreTwoProgressBinding) bindings[5]
            , (LinearLayoutCompat) bindings[1]
            , (RelativeLayout) bindings[7]
            , (LinearLayoutCompat) bindings[0]
            , (AppCompatTextView) bindings[9]
            , (AppCompatTextView) bindings[8]
            );
        // Clears the tags on both views before setRootTag tags the root with this binding.
        this.scoreDetail.setTag(null);
        this.bottomBar.setTag(null);
        setRootTag(root);
        // rebind variables
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean header still reports pending work if any included row has unexecuted bindings.
        if (fiveStar.hasPendingBindings()) {
            return true;
        }
        if (fourStar.hasPendingBindings()) {
            return true;
        }
        if (threeStar.hasPendingBindings()) {
            return true;
        }
        if (twoStar.hasPendingBindings()) {
            return true;
        }
        if (oneStar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 32 is 0x20, the bit above the five include bits; a later change in the four-star row
            // would OR in 0x2, giving 34.
            mDirtyFlags = 32;
        }
        // Each included binding is invalidated too, so a full refresh reaches every row and not
        // only this header.
        fiveStar.invalidateAll();
        fourStar.invalidateAll();
        threeStar.invalidateAll();
        twoStar.invalidateAll();
        oneStar.invalidateAll();
        // Requested after the children are invalidated, so the scheduled pass sees all of them
        // dirty.
        requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to every include, so each row observes with the same lifecycle as
        // the header.
        super.setLifecycleOwner(lifecycleOwner);
        fiveStar.setLifecycleOwner(lifecycleOwner);
        fourStar.setLifecycleOwner(lifecycleOwner);
        threeStar.setLifecycleOwner(lifecycleOwner);
        twoStar.setLifecycleOwner(lifecycleOwner);
        oneStar.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observable slot index from the base class; each case casts the
        // object to the binding type expected in that slot and ids outside 0 to 4 return false.
        switch (localFieldId) {
            case 0 :
                return onChangeScoreProgress((IncludeTabsBinding) object, fieldId);
            case 1 :
                return onChangeScoreFourProgress((ItemScoreFourProgressBinding) object, fieldId);
            case 2 :
                return onChangeScoreThreeProgress((ScoreThreeProgressBinding) object, fieldId);
            case 3 :
                return onChangeScoreFiveProgress((ItemScoreFiveProgressBinding) object, fieldId);
            case 4 :
                return onChangeScoreTwoProgress((ItemScoreTwoProgressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScoreProgress(IncludeTabsBinding ScoreProgress, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) marks this slot dirty; any other fieldId leaves
            // the flags unchanged.
            case BR._all: {
                synchronized(this) {
                        // Sets bit 0x1 under the lock that guards the flags; returning true
                        // reports the change as handled.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeScoreFourProgress(ItemScoreFourProgressBinding ScoreFourProgress, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x2 belongs to slot 1.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeScoreThreeProgress(ScoreThreeProgressBinding ScoreThreeProgress, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x4 belongs to slot 2.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeScoreFiveProgress(ItemScoreFiveProgressBinding ScoreFiveProgress, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x8 belongs to slot 3.
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeScoreTwoProgress(ItemScoreTwoProgressBinding ScoreTwoProgress, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Bit 0x10 belongs to slot 4.
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The header has no expressions of its own, so clearing its flags is all it needs
            // before flushing the children.
            mDirtyFlags = 0;
        }
        // Runs each include's pending bindings right away, in the same order used by
        // invalidateAll.
        ViewDataBinding.executeBindingsOn(fiveStar);
        ViewDataBinding.executeBindingsOn(fourStar);
        ViewDataBinding.executeBindingsOn(threeStar);
        ViewDataBinding.executeBindingsOn(twoStar);
        ViewDataBinding.executeBindingsOn(oneStar);
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the value is not stored and true is returned for every id.
        boolean variableSet = true;
        return variableSet;
    }


}
