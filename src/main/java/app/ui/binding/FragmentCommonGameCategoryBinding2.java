/*
 * Maps the game category layout's nineteen views into one array and hands slots 1 to 18 to the
 * superclass in slot order. Only the LinearLayout root in slot 0 is kept here. The slot numbers in
 * sViewsWithIds are the indices the array constructor reads, so the two must change together.
 * There are no variables or observable fields: invalidateAll sets the dirty-flag word to 0x1,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.appcenter.R;

/** Binds R.layout.fragment_common_game_category for FragmentCommonGameCategoryBinding. No variables. */
public class FragmentCommonGameCategoryBinding2 extends FragmentCommonGameCategoryBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Each put gives a view id its slot. Slots 1 to 18 are consecutive with none reused, so
        // the array needs 19 entries once the root is counted.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.rule_tag_scroll_view, 3);
        sViewsWithIds.put(R.id.category_indicator, 4);
        sViewsWithIds.put(R.id.characteristic_indicator, 5);
        sViewsWithIds.put(R.id.size_indicator, 6);
        sViewsWithIds.put(R.id.rule_indicator, 7);
        sViewsWithIds.put(R.id.filter_bar_layout, 8);
        sViewsWithIds.put(R.id.category_filter_layout, 9);
        sViewsWithIds.put(R.id.characteristic_filter_layout, 10);
        sViewsWithIds.put(R.id.size_filter_layout, 11);
        sViewsWithIds.put(R.id.rule_filter_layout, 12);
        sViewsWithIds.put(R.id.rule_tag_container, 13);
        sViewsWithIds.put(R.id.game_tag_recycler_view, 14);
        sViewsWithIds.put(R.id.category_text, 15);
        sViewsWithIds.put(R.id.characteristic_text, 16);
        sViewsWithIds.put(R.id.size_text, 17);
        sViewsWithIds.put(R.id.rule_text, 18);
    }
    @NonNull
    public final android.widget.LinearLayout rootLayout;

    public FragmentCommonGameCategoryBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 must cover the highest mapped slot, 18, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public FragmentCommonGameCategoryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast to the type expected for its slot, for example bindings[14] to
        // RecyclerView for R.id.game_tag_recycler_view. A view of another type makes construction
        // throw ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.HorizontalScrollView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with 0x1, which keeps hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, so a variable set on this binding is accepted
        // and then dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered zero observable fields, so there is never a change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing is bound, so a pass only resets the word to 0 and makes hasPendingBindings
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
