/*
 * Binds one achievement level row as a view holder. The root and five views are mapped by id, the
 * five go to the superclass in put order, and no data is bound. The dirty flag only records
 * whether a pass has run since the last invalidateAll.
 */
package app.usercenter.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torvenix.pellanix.usercenter.R;

/**
 * Binds item_all_achievement_way: one achievement level row (title, state button, reward, level icon).
 */
public class ItemAllAchievementWayBinding extends AllAchievementWayItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root.
        sViewsWithIds.put(R.id.title_text, 1);
        sViewsWithIds.put(R.id.value_text, 2);
        sViewsWithIds.put(R.id.description_text, 3);
        sViewsWithIds.put(R.id.reward_text, 4);
        sViewsWithIds.put(R.id.divider, 5);
    }

    @NonNull
    public final android.widget.LinearLayout rootView;
    /**
     * Starts at -1, is set to 1 by the constructor and goes back to 0 after each pass.
     */
    public long mDirtyFlags = -1L;

    public ItemAllAchievementWayBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 and the five ids at 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ItemAllAchievementWayBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 4 are cast to TextView and slot 5 to a plain View, so the divider can be any
        // view type.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (View) bindings[5]);
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping.
        this.rootView.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, and the value is not kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object _innerObj, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions, so a pass only clears the flag.
            mDirtyFlags = 0;
        }
    }
}
